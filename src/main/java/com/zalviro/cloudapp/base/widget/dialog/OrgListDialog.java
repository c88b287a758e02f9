/*
 * Shows organization shop rows for the user to pick one. When the base dialog's confirm view is
 * clicked, it reports the adapter's selected position to the listener. Row selection is handled
 * inside OrgShopAdapter2; this dialog only supplies data through setData and reads the position
 * back.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;

import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;
import app.adapter2.OrgShopAdapter2;

import java.util.List;

public class OrgListDialog extends BaseDialog  {

    public OnCancelReasonListener listener;
    public OrgShopAdapter2 adapter;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public OrgListDialog(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rv, null);
        ButterKnife.bind(this, view);
        setCustomView(view);
        titleView.setText("订单分单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrgShopAdapter2(context);
        mRecyclerView.setAdapter(adapter);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog is not dismissed here; the listener receives this dialog so it
                    // can close it after reading the position. Without a listener, confirm does
                    // nothing.
                    listener.onClick(OrgListDialog.this,adapter.getSelectedPosition());
                }
            }
        });
    }

    public void setData(List<CurrentOrgShopsTable> items) {
        adapter.setData(items);
    }

    public void setListener(OnCancelReasonListener listener) {
        this.listener = listener;
    }
}
