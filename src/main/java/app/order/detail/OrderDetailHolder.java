/*
 * Binds one order row to a list item. initViews looks up seven text views in the item layout.
 * bindData fills them from the row bean, showing "-" or blanks for missing fields. bindData also
 * attaches two click handlers that capture the bean: one opens UserDetailsActivity with the row,
 * the other dials the displayed phone number or shows a toast when it is empty. initViews must run
 * before bindData, because bindData writes to those fields without null checks.
 */
package app.order.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.UserDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class OrderDetailHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
    public TextView deliveryMethodView, customerNameView, customerNumberView, customerAddressView,
            customerPhoneView, cardNumberView, deliveryTimeView;

    public OrderDetailHolder(View view, Context context, BaseRecyclerAdapter baseRecyclerAdapter) {
        super(view, context, baseRecyclerAdapter);
    }

    @Override
    public void bindData(int position, final OrderListBean.DataBean.RowsBean bean) {
        // A null row returns before anything is written, so the views keep the text and listeners
        // from their earlier binding.
        if (null == bean) {
            return;
        }

        // 配送方式：类型为2时自提，其余为配送
        if ("2".equalsIgnoreCase(bean.getDeliverytype())) {
            deliveryMethodView.setText("自提");
        } else {
            deliveryMethodView.setText("配送");
        }

        customerNameView.setText(String.valueOf(bean.getCustomerName() == null ? "-" : bean.getCustomerName()));
        customerNumberView.setText(String.valueOf(bean.getCustomerCode() == null ? "-" : bean.getCustomerCode()));

        if (null != bean.getCustAddr()) {
            // Splits on single spaces and joins every segment but the last with no separator, so
            // "A B C" becomes "AB". An address with no space has one segment and gives an empty
            // string.
            String[] custAddr = bean.getCustAddr().split(" ");
            StringBuilder customerAddress = new StringBuilder();
            // 拼接地址中除最后一段以外的部分
            for (int i = 0; i < custAddr.length - 1; i++) {
                customerAddress.append(custAddr[i]);
            }
            customerAddressView.setText(String.valueOf(customerAddress.toString()));
        } else {
            customerAddressView.setText("");
        }
        // A missing phone becomes "", which the click handler treats as no phone.
        customerPhoneView.setText(String.valueOf(bean.getRecPhone() == null ? "" : bean.getRecPhone()));
        cardNumberView.setText(String.valueOf(bean.getMembercardNum() == null ? "-" : bean.getMembercardNum()));

        // 配送时间
        String deliveryTime = String.valueOf(
                (bean.getAppointmentStartTime() == null ? " " : bean.getAppointmentStartTime())
                        + " ~ "
                        + (bean.getAppointmentEndTime() == null ? " " : bean.getAppointmentEndTime()
                                .substring(11, bean.getAppointmentEndTime().length())));
        // The start time is shown whole, but the end time only from index 11 on, so a non-null end
        // time must have at least 11 characters. A missing start or end becomes a single space
        // around " ~ ".
        deliveryTimeView.setText(String.valueOf(deliveryTime));

        // 用户编号点击跳转详细信息界面
        customerNumberView.setOnClickListener(v -> {
            // The listener uses the bean captured at this binding and passes it whole as the
            // orderListBean extra.
            Intent intent = new Intent(context, UserDetailsActivity.class);
            intent.putExtra("orderListBean", bean);
            intent.putExtra("bottleDeliverSelectMethod", 15);
            context.startActivity(intent);
        });

        customerPhoneView.setOnClickListener(view -> {
            // The dial action needs no permission, so the dialer opens on every API level.
            String telephone = customerPhoneView.getText().toString();
            // The number is read back from the view, so this dials exactly the text bindData set,
            // and an empty string means the bean had no phone.
            if ("".equalsIgnoreCase(telephone)) {
                showToast("该订单无电话");
            } else {
                callPhone(telephone);
            }
        });

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
     * call.
     */
    public final void callPhone(String phonenum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phonenum);
        intent.setData(data);
        context.startActivity(intent);
    }

    @Override
    public void initViews(View view) {
        // Each view is found by id inside the item view passed in, and an id absent from that
        // layout leaves its field null.
        deliveryMethodView = (TextView) view.findViewById(R.id.order_detail_dispatcher_method_tv);
        customerNameView = (TextView) view.findViewById(R.id.order_detail_customer_name_tv);
        customerNumberView = (TextView) view.findViewById(R.id.order_detail_customer_number_tv);
        customerAddressView = (TextView) view.findViewById(R.id.order_detail_customer_address_tv);
        customerPhoneView = (TextView) view.findViewById(R.id.order_detail_customer_phone_tv);
        cardNumberView = (TextView) view.findViewById(R.id.order_detail_customer_card_number_tv);
        deliveryTimeView = (TextView) view.findViewById(R.id.delivery_time);
    }
}
