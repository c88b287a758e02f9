/*
 * Shows an order's details as a list whose first item uses OrderDetailHolder, the second
 * OrderInfoHolder, and every later item the BottleTestViewHolder defined here, each bound with its
 * item cast to OrderListBean.DataBean.RowsBean. The bottle test row shows either a prompt to fill
 * in a user self-check or a summary of an existing check result. Its clicks either open the host's
 * check-table dialog or start UserCheckProjectActivity and finish the detail screen, casting the
 * context to OrderDetailsActivity in both cases.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.CheckTableListDialog;
import com.zalviro.cloudapp.mvp.detection.activity.UserCheckProjectActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.order.detail.OrderDetailHolder;
import app.order.detail.OrderInfoHolder;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

/**
 * The element type is left raw, so each holder casts its item when bound.
 */
public class OrderDetailsAdapter extends BaseRecyclerAdapter {
    public OrderDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items, so nothing is bound in that case.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map to view types as 0 to 101, 1 to 102 and 2 onward to 103; with null or
        // empty data the base type is returned.
        if (data != null && data.size() > 0) {
            if (position == 0) {
                return 101;
            } else if (position == 1) {
                return 102;
            } else {
                return 103;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OrderDetailHolder) {
            OrderDetailHolder orderDetailHolder = (OrderDetailHolder) holder;
            orderDetailHolder.bindData(position, (OrderListBean.DataBean.RowsBean) data.get(position));
        }

        if (holder instanceof OrderInfoHolder) {
            OrderInfoHolder orderInfoHolder = (OrderInfoHolder) holder;
            orderInfoHolder.bindData(position, (OrderListBean.DataBean.RowsBean) data.get(position));
        }


        if (holder instanceof BottleTestViewHolder) {
            BottleTestViewHolder bottleTestViewHolder = (BottleTestViewHolder) holder;
            bottleTestViewHolder.bindData(position, (OrderListBean.DataBean.RowsBean) data.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 101 and 102, the base type included, gets the bottle test layout.
        if (viewType == 101) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_details_distribution_method, parent, false);
            return new OrderDetailHolder(view, context, this);
        } else if (viewType == 102) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_details_order_info, parent, false);
            return new OrderInfoHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_bottle_test, parent, false);
            return new BottleTestViewHolder(view, context, this);
        }

    }


    public class BottleTestViewHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
        public TextView userCheckView;
        public LinearLayout normalLayout, inspectLayout;
        public TextView tableNameView, orgNameView, userNameView, stateView;

        public BottleTestViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, final OrderListBean.DataBean.RowsBean bean) {

            //用户自检已有结果，则进入已有
            if (bean.getCheckResultId() != null) {
                // A non-null check result id selects the summary layout even when the nested check
                // result is null; that case is left to the catch below.
                inspectLayout.setVisibility(View.VISIBLE);
                normalLayout.setVisibility(View.GONE);

                // The table, org, user and state views are cleared first, so any exception while
                // filling, such as a null check result or a null rectify status in the switch, is
                // swallowed without leaving a previous row's values.
                tableNameView.setText("");
                orgNameView.setText("");
                userNameView.setText("");
                stateView.setText("");
                try {
                    CheckResultBean.DataBean userCheckBean = bean.getUserCheckResult();
                    //表格名
                    tableNameView.setText(String.valueOf(userCheckBean.getTableName()));
                    //机构名称
                    orgNameView.setText(String.valueOf(userCheckBean.getOrgName()));
                    //用户名称
                    userNameView.setText(String.valueOf(userCheckBean.getUserName()));
                    //整改状态                    //0无需整改，1待整改，2已整改
                    switch (userCheckBean.getRectifyStatus()) {
                        // Statuses other than "0", "1" and "2" leave the state blank.
                        case "0":
                            stateView.setText("无需整改");
                            break;
                        case "1":
                            stateView.setText("待整改");
                            break;
                        case "2":
                            stateView.setText("已整改");
                            break;
                    }

                } catch (Exception e) {
                }

            } else {
                //未填写任何项
                stateView.setText("");
                // Without a check result id the fill-in prompt is shown and the summary is hidden.
                inspectLayout.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);
            }


            //填写自检
            userCheckView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog opens only when the order has a customer id; the order id is
                    // passed only when set, and show is skipped while the dialog is visible, so
                    // repeated taps do not stack it.
                    CheckTableListDialog listDialog = ((OrderDetailsActivity) context).getCheckTableDialog();

                    if (bean.getCustomerId() != null) {
                        listDialog.setOrderUserCheck(bean.getCustomerId());
                        if (bean.getId() != null)
                            listDialog.setOrderId(bean.getId());

                        //如果未显示，则显示出来
                        if (!listDialog.isShowing())
                            listDialog.show();
                    }
                }
            });


            //已有项，点进去
            inspectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops the last space-separated part of the customer address and joins the
                    // rest with no spaces, e.g. "City District Room" becomes "CityDistrict", then
                    // stores it on the check result before it is sent.
                    if (bean.getCustAddr() != null && bean.getUserCheckResult() != null) {
                        String[] custAddr = bean.getCustAddr().split(" ");
                        StringBuilder custAddrHead = new StringBuilder();
                        for (int i = 0; i < (custAddr.length - 1); i++)
                            custAddrHead.append(custAddr[i]);
                        bean.getUserCheckResult().setAddress(String.valueOf(custAddrHead.toString()));
                    }
                    // The check result is passed as an extra even when it is null, and the detail
                    // screen finishes right after starting the project screen.
                    Intent intent = new Intent(context, UserCheckProjectActivity.class);
                    intent.putExtra("CheckResultBean", bean.getUserCheckResult());
                    context.startActivity(intent);
                    ((OrderDetailsActivity) context).finish();
                }
            });

        }

        @Override
        public void initViews(View itemView) {
            normalLayout = (LinearLayout) itemView.findViewById(R.id.is_normal);
            userCheckView = itemView.findViewById(R.id.user_check_tv);
            inspectLayout = itemView.findViewById(R.id.inspect_info);
            tableNameView = itemView.findViewById(R.id.check_table_Name);
            userNameView = itemView.findViewById(R.id.check_user_name);
            orgNameView = itemView.findViewById(R.id.check_name);
            stateView = itemView.findViewById(R.id.check_state);
        }
    }


}
