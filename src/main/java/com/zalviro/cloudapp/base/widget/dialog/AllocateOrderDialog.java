/*
 * Shows a list of CurrentOrgShopsTable entries in a RecyclerView, with a move checkbox. On confirm
 * it passes the dialog and the adapter's selected position to an OnCancelReasonListener. The
 * adapter is created in the constructor, so setOrders can be called at any time after it. Callers
 * read the checkbox state through isMoveChecked.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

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

public class AllocateOrderDialog extends BaseDialog{
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.isMove)
    public CheckBox mIsMove;
    public OrgShopAdapter2 adapter;
    public OnCancelReasonListener listener;

    public AllocateOrderDialog(Context context) {
        super(context);
        initView();
    }

    public void setOrders(List<CurrentOrgShopsTable> orders) {
        adapter.setData(orders);
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_allocate_order,null);
        ButterKnife.bind(this,view);
        // setCustomView, titleView, confirmView and context are inherited. Binding runs before the
        // layout manager is attached, so mRecyclerView is already set when it is used.
        setCustomView(view);
        titleView.setText("订单分单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrgShopAdapter2(context);
        mRecyclerView.setAdapter(adapter);

        // Confirm doesn't dismiss the dialog here, and with no listener set a tap does nothing.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( listener!=null){
                    listener.onClick(AllocateOrderDialog.this,adapter.getSelectedPosition());
                }
            }
        });
    }

    public void setOnAllocateListener(OnCancelReasonListener listener) {
        this.listener = listener;
    }

    public boolean isMoveChecked() {
        return mIsMove.isChecked();
    }
}
