/*
 * Shows one row of item_worker per OrgDeliverListBean.DataBean. onBindViewHolder passes the
 * position and the item at that position to WorkerHolder.bindData. bindData loads the worker's
 * avatar, sets the name, the received count and the assignment text, and passes the assignment
 * view's id to the base holder's addClick. The data list and context are inherited from
 * BaseRecyclerAdapter.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import app.base.AppConstants;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class WorkerListAdapter extends BaseRecyclerAdapter<OrgDeliverListBean.DataBean> {

    public WorkerListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout
        // parameters without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_worker, parent, false);
        return new WorkerHolder(view, context, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The row index and the item taken from mData both come from the position argument, not
        // from getAdapterPosition().
        if (viewHolder instanceof WorkerHolder) {
            ((WorkerHolder) viewHolder).bindData(position, data.get(position));
        }

    }

    public class WorkerHolder extends BaseViewHolder<OrgDeliverListBean.DataBean> {

        @BindView(R.id.tx_iv)
        public ImageView mTxIv;
        @BindView(R.id.worker_name_tv)
        public TextView mWorkerNameTv;
        @BindView(R.id.worker_label)
        public TextView mWorkerLabel;
        @BindView(R.id.assignment_tv)
        public TextView mAssignmentTv;
        @BindView(R.id.receive_count_tv)
        public TextView mReceiveCountTv;

        public WorkerHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
            // ButterKnife.bind fills the five @BindView fields through
            // WorkerListAdapter$WorkerHolder_ViewBinding, and bindData relies on them being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void initViews(View itemView) {

        }

        @Override
        public void bindData(final int position, final OrgDeliverListBean.DataBean data) {

            // The avatar URL is the host returned by AppConstants.fixedHost, then the showUserLogo
            // path, with the worker's code as the userCode value.
            String head = AppConstants.fixedHost("http://www.gasplatform.example") + "/cloudplatform/PublicModule/showUserLogo?userCode=" + data.getCodeX();
            // icon_avatar shows while the image loads and remains if the load fails.
            Glide.with(context)
                    .load(head)
                    .placeholder(R.mipmap.icon_avatar)
                    .crossFade(1000)
                    .dontAnimate()
                    .error(R.mipmap.icon_avatar)
                    .into(mTxIv);

            mWorkerNameTv.setText(data.getName());
            // The label is followed directly by the count, so a receive count of 5 shows as
            // 接收瓶数：5.
            mReceiveCountTv.setText(String.valueOf("接收瓶数：" + data.getRecvCount()));
            mAssignmentTv.setText("分配");

            addClick(R.id.assignment_tv);
        }
    }
}
