/*
 * Lets the user pick one code from a list and reports the selected position to the listener on
 * confirm. When the picked entry's name matches a fixed reason string, a free-text input is shown.
 * The selection lives in the adapter: a row tap stores the position and redraws the list, and
 * confirm reads it back. The listener can then use isOtherVisible and getInputText to decide
 * whether the typed text applies.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;

import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;
import app.res.listener.OnItemClickListener;
import app.adapter2.OrgShopAdapter;

import java.util.List;

public class DataCodeListDialog extends BaseDialog {

    public OnCancelReasonListener listener;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.input_et)
    public ClearEditTextView mInputEt;
    @BindView(R.id.other_ll)
    public LinearLayout mOtherLl;

    public OrgShopAdapter adapter;

    public void setListener(OnCancelReasonListener listener) {
        this.listener = listener;
    }

    public DataCodeListDialog(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rv_inpunt, null);
        ButterKnife.bind(this, view);
        setCustomView(view);
        titleView.setText("订单分单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrgShopAdapter(context);
        mRecyclerView.setAdapter(adapter);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports whatever position the adapter holds, even if no row was tapped. The
                    // dialog stays open so the listener can close it.
                    listener.onClick(DataCodeListDialog.this, adapter.getSelectedPosition());
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<DataCodeBean>() {
            @Override
            public void onItemClick(int position, DataCodeBean item) {
                adapter.setSelectedPosition(position);
                // Redraws the whole list so that the previously selected row loses its selected
                // look and the new one gains it.
                adapter.notifyDataSetChanged();
                // The comparison ignores case; a null name gives false, which hides the input.
                if ("其他原因".equalsIgnoreCase(item.getName())) {
                    setOtherVisible(true);
                } else {
                    setOtherVisible(false);
                }
            }
        });
    }

    public void setDataList(List<DataCodeBean> items) {
        adapter.setData(items);
    }

    /**
     * The text is trimmed, so an input of only spaces yields an empty string.
     */
    public String getInputText() {
        return mInputEt.getText().toString().trim();
    }

    public boolean isOtherVisible() {
        return mOtherLl.getVisibility() == View.VISIBLE;
    }


    public void setOtherVisible(boolean other) {
        if (other) {
            mOtherLl.setVisibility(View.VISIBLE);
        } else {
            mOtherLl.setVisibility(View.GONE);
        }
    }
}
