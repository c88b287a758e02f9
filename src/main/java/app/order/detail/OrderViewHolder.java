/*
 * Fills one order row of a list from an OrderListBean RowsBean. initViews creates an
 * OrderPresenter attached to this holder and looks up every widget; it must run before bindData,
 * which uses those fields without null checks. bindData first fills the plain content: status
 * badge, address, products and bottle numbers, shop, fee colour, phone and appointment time. It
 * then chooses action buttons from the delivery type ("1" or "2"), the OrgSession role and the
 * status code. Later steps override visibility set by earlier ones, so the call order decides
 * which buttons end up shown. Most taps go through addClick ids, but the 交付 and deliverer 结单
 * buttons get direct listeners that start a scan activity or open the adapter's ImageDialog.
 */
package app.order.detail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util.PhoneUtil;
import lib.mvp.BaseView;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.DeviceUtils;
import app.util2.FormatUtil;
import ui.dialog.ImageDialog;
import app.adapter2.OrderListAdapter2;
import app.main.core.module.order.presenter.OrderPresenter;

import java.util.List;

/**
 * Implements BaseView so the OrderPresenter created in initViews can take this holder as its view.
 */
public class OrderViewHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> implements BaseView {


    /**
     * iconImg is a TextView. It shows the order code and placing time as HTML and carries the
     * order-source icon as its left compound drawable.
     */
    public TextView customerNameText, returnApplyButton, iconImg, timeText, customerAddrText, orderDeliverButton;

    /**
     * orderTimeText is the orderRedBtn view that offers 作废. downText shows the status name on a
     * coloured badge; bindDeliveryActions replaces it with 待交付 for some type "2" orders.
     */
    public TextView orderTimeText, downText, usuallyUsedText, receiverBottomText, orderCancelButton;

    /**
     * isMustCheckText holds the customer phone. unitName holds the shop line, which only admins
     * see.
     */
    public TextView securityCheckButton, isMustCheckText, unitName;
    public LinearLayout deliverInfoLl;//派送员信息
    public TextView deliverInfoLl1;//自提信息



    /**
     * totalFee shows the business fee and money_tv the pay-status label; setPayStatusColor colours
     * both.
     */
    public TextView totalFee, money_tv, heavyText, emptyText, remarkText;
    public ImageView isBuyIns;
    public LinearLayout emptyBottleNoLl, heavyBottleNoLl;

    /**
     * Created and attached in initViews each time that method runs.
     */
    public OrderPresenter businessUtil;



    /**
     * Hidden at the start of every bind. It is shown only for cancelled, paid, not-yet-refunded
     * orders viewed by an admin who is an enterprise refunder.
     */
    public TextView orderDullRedBtn;

    /**
     * The context and adapter used throughout come from BaseViewHolder. The adapter is later cast
     * to OrderListAdapter2 when a deliverer taps 结单.
     */
    public OrderViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
        super(view, context, adapter);
        new ProgressDialog(this.context);
    }

    /**
     * Only 已支付 turns both views green. Any other value, null included, makes them orange, since
     * equalsIgnoreCase on the literal returns false for null.
     */
    public final void setPayStatusColor(OrderListBean.DataBean.RowsBean order) {
        if ("已支付".equalsIgnoreCase(order.getPayStatus())) {
            totalFee.setTextColor(ContextCompat.getColor(context, R.color.GREEN_40BC08));
            money_tv.setTextColor(ContextCompat.getColor(context, R.color.GREEN_40BC08));
        } else {
            totalFee.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
            money_tv.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
        }
    }

    //视图显示
    public final void showDeliverActions( OrderListBean.DataBean.RowsBean order) {
        // Used for non-deliverers at status code "2". 作废 is always offered, the deliver button
        // reads 派送, and 分单 depends on the transfer setting below.
        orderDeliverButton.setVisibility(View.VISIBLE);
        orderCancelButton.setVisibility(View.VISIBLE);
        orderTimeText.setVisibility(View.VISIBLE);
        orderDeliverButton.setText("派送");
        // Only a value of 1 keeps 分单 visible; any other value hides it. The label is set in both
        // branches.
        if (OrgSession.getCanTransferOrder() == 1) {
            orderCancelButton.setVisibility(View.VISIBLE);
            orderCancelButton.setText("分单");
        } else {
            orderCancelButton.setText("分单");
            orderCancelButton.setVisibility(View.GONE);
        }

        // Admins get no deliver button and no click on it; every other role gets the
        // order_task_deliver click.
        if (OrgSession.isAdmin()) {
            orderDeliverButton.setVisibility(View.GONE);
        } else {
            addClick(R.id.order_task_deliver);
        }
        orderTimeText.setText("作废");
        addClick(R.id.orderRedBtn);
        addClick(R.id.order_task_recovery);
    }

    /**
     * Used for non-deliverers at status code "4". Non-admins get 结单 and no 作废; admins get the
     * reverse. The securityCheck click is registered in both cases.
     */
    public final void showSettleActions( OrderListBean.DataBean.RowsBean order) {
        securityCheckButton.setText("结单");
        securityCheckButton.setVisibility(View.VISIBLE);
        if (OrgSession.isAdmin()) {
            securityCheckButton.setVisibility(View.GONE);
        }
        addClick(R.id.securityCheck);
        if (OrgSession.isAdmin()) {
            orderTimeText.setVisibility(View.VISIBLE);
            orderTimeText.setText("作废");
            addClick(R.id.orderRedBtn);
        } else {
            orderTimeText.setVisibility(View.GONE);
        }
    }

    // 设置订单来源图标
    public final void setSourceDrawable(int resId) {
        // setBounds is needed because setCompoundDrawables draws with the drawable's current
        // bounds. Using the minimum width and height gives the drawable its natural size.
        Drawable orderSourceDrawable = ContextCompat.getDrawable(context, resId);
        orderSourceDrawable.setBounds(0, 0, orderSourceDrawable.getMinimumWidth(), orderSourceDrawable.getMinimumHeight());
        iconImg.setCompoundDrawables(orderSourceDrawable, null, null, null);
    }

    // 根据订单来源设置图标
    public final void bindOrderSource(OrderListBean.DataBean.RowsBean order, String statusCode) {
        // Any source other than "1", "2" or "3", null included, reaches the app-icon branch.
        if ("2".equalsIgnoreCase(order.getOrderSource())) {
            // 公众号
            setSourceDrawable(R.mipmap.order_source_wechat);
        } else if ("1".equalsIgnoreCase(order.getOrderSource())) {
            // PC
            setSourceDrawable(R.mipmap.order_source_pc);
        } else if ("3".equalsIgnoreCase(order.getOrderSource())) {
            // 线下
            setSourceDrawable(R.mipmap.order_source_store);
        } else {
            // APP
            setSourceDrawable(R.mipmap.order_source_app);
        }
    }

    // 设置订单状态背景
    public final void bindStatusBackground(OrderListBean.DataBean.RowsBean order) {
        // The text is always white and the background comes from the status name. A non-null
        // current status and name are required, since switching on a null String throws
        // NullPointerException. A name outside the six cases keeps whatever background the view
        // already had.
        downText.setTextColor(ContextCompat.getColor(context, R.color.white));
        switch (order.getCurrentStatus().getStatusName()) {
            case "待确认":
                downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_yellow));
                break;
            case "自提":
                downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_orange));
                break;
            case "配送中":
                downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_blue));
                break;
            case "待结单":
                downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_cyan));
                break;
            case "已完成":
                downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_green));
                break;
            case "已取消":
                downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_red));
                break;
        }
        // For deliverytype "2" the badge turns orange whatever the first switch chose, then goes
        // back to green for 已完成 or red for 已取消. For example, a type "2" order at 待确认 ends orange,
        // not yellow.
        if ("2".equals(order.getDeliverytype())) {
            downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_orange));
            switch (order.getCurrentStatus().getStatusName()) {
                case "已完成":
                    downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_green));
                    break;
                case "已取消":
                    downText.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_red));
                    break;
            }

        }
    }

    // 绑定客户电话
    public final void bindCustomerPhone(OrderListBean.DataBean.RowsBean order) {
        // A null phone shows 该订单无电话, while an empty string is shown as it is. The
        // customer_phone_tv click is registered in either case.
        isMustCheckText.setText(String.valueOf(order.getRecPhone() == null ? "该订单无电话" : order.getRecPhone()));
        isMustCheckText.setVisibility(View.VISIBLE);
        addClick(R.id.customer_phone_tv);
    }

    // 绑定作废按钮
    public final void bindCancelButton(OrderListBean.DataBean.RowsBean order) {
        if (OrgSession.isAdmin()) {
            orderTimeText.setVisibility(View.VISIBLE);
            orderTimeText.setText("作废");
            addClick(R.id.orderRedBtn);
        } else {
            orderTimeText.setVisibility(View.GONE);
        }
    }

    // 绑定商品信息
    public final void bindProducts(OrderListBean.DataBean.RowsBean order) {
        // The product list must be non-null, because its size is read without a check, unlike the
        // bottle lists below. Each product becomes name-attributes*quantity on its own line, for
        // example A-5L*2.
        List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> products = order.getOrderProductInfoVos();
        StringBuilder productBuilder = new StringBuilder();
        for (int x = 0; x < products.size(); x++) {
            OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean itemBean = products.get(x);
            productBuilder.append(itemBean.getName()).append("-").append(itemBean.getAttributes()).append("*").append(itemBean.getQuantity()).append("\n");
        }
        // Cutting the last character drops the trailing newline; no products give "".
        // productStr is taken here, before productBuilder is cleared and reused for the bottle
        // lists, and set at the end of the method.
        String productStr = productBuilder.length() == 0 ? "" : productBuilder.substring(0, productBuilder.length() - 1);

        List<OrderListBean.DataBean.HeavyBottleListBean> heavyBottleList = order.getHeavyBottleList();
        // Bottle numbers are joined with commas. A line break follows each item at an even index
        // above zero, except the last, so the first line holds three numbers and later lines two.
        // Six numbers b0 to b5 build "b0,b1,b2,\nb3,b4,\nb5," before trimming.
        if (null != heavyBottleList && heavyBottleList.size() > 0) {
            heavyBottleNoLl.setVisibility(View.VISIBLE);
            productBuilder.setLength(0);
            for (int x = 0; x < heavyBottleList.size(); x++) {
                productBuilder.append(heavyBottleList.get(x).getBottleNo()).append(",");
                if (x != heavyBottleList.size() - 1 && x % 2 == 0 && x != 0) {
                    productBuilder.append("\n");
                }
            }
            // No line break is added after the last number, so the final character is always its
            // comma and this cut leaves b0,b1,b2,\nb3,b4,\nb5. A null or empty list only hides the
            // layout and leaves the old text in heavyText.
            String heavyBtl = productBuilder.substring(0, productBuilder.length() - 1);
            heavyText.setText(heavyBtl);
        } else {
            heavyBottleNoLl.setVisibility(View.GONE);
        }

        // Uses the same grouping and trimming as the full-bottle list, written to emptyText.
        List<OrderListBean.DataBean.EmptyBottleListBean> emptyBottleList = order.getEmptyBottleList();
        if (null != emptyBottleList && emptyBottleList.size() > 0) {
            emptyBottleNoLl.setVisibility(View.VISIBLE);
            productBuilder.setLength(0);
            for (int x = 0; x < emptyBottleList.size(); x++) {
                productBuilder.append(emptyBottleList.get(x).getBottleNo()).append(",");

                if (x != emptyBottleList.size() - 1 && x % 2 == 0 && x != 0) {
                    productBuilder.append("\n");
                }
            }
            String heavyBtl = productBuilder.substring(0, productBuilder.length() - 1);
            emptyText.setText(heavyBtl);
        } else {
            emptyBottleNoLl.setVisibility(View.GONE);
        }
        usuallyUsedText.setText(String.valueOf(productStr));
    }

    // 绑定店铺信息
    public final void bindShop(OrderListBean.DataBean.RowsBean order) {

        // The shop line appears only for admins and only when getShop() is non-empty. The font tag
        // greys the label alone; the shop name keeps the default text colour.
        if (OrgSession.isAdmin()) {
            unitName.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(order.getShop())){
                unitName.setVisibility(View.GONE);
            }else {
                StringBuilder builder = new StringBuilder();
                builder.append("<font color='#666666'>配送单位:</font>");
                builder.append(order.getShop());
                String result = String.valueOf(builder);
                unitName.setText(Html.fromHtml(result));
            }
        } else {
            unitName.setVisibility(View.GONE);
        }
    }

    // 绑定客户地址
    public final void bindAddress(OrderListBean.DataBean.RowsBean order) {
        // The address is split on single spaces, and tokens that PhoneUtil.isPhoneNumber accepts
        // are dropped. Each kept token is written back followed by a space, so A B P, with P
        // judged a phone number, becomes "A B ". A null address clears the text.
        String regex = " ";
        if (null != order.getCustAddr()) {
            String[] custAddrArr = order.getCustAddr().split(regex);
            StringBuilder custAddrStr = new StringBuilder();
            for (int x = 0; x < custAddrArr.length; x++) {
                if (!PhoneUtil.isPhoneNumber(custAddrArr[x])) {
                    custAddrStr.append(custAddrArr[x]).append(" ");
                }
            }
            customerAddrText.setText(String.valueOf(custAddrStr.toString()));
        } else {
            customerAddrText.setText("");
        }
    }

    // 启动配送页面
    public final void startScanActivity(OrderListBean.DataBean.RowsBean order, Class activityClass) {
        // putExtra accepts the whole RowsBean, so the bean is Serializable or Parcelable; its id
        // is also sent separately as orderId. No FLAG_ACTIVITY_NEW_TASK is added, so the context
        // must be an Activity context for startActivity to work.
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("ScanType", 3);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        intent.putExtra("orderRowsBean", order);
        intent.putExtra("orderId", order.getId());
        context.startActivity(intent);
    }

    // 处理交付按钮点击
    public final void onDeliverClick( OrderListBean.DataBean.RowsBean order) {
        // 设备类型处理
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            // On special devices getPdaScan picks the screen: 0 starts ContinuityScanActivity, 1
            // starts OrderDeliverActivity, and any other value starts nothing. All other devices
            // use ContinuityScanActivity.
            switch (UserSession.getPdaScan()) {
                case 0:
                    startScanActivity(order, ContinuityScanActivity.class);
                    break;
                case 1:
                    startScanActivity(order, OrderDeliverActivity.class);
                    break;
            }
        } else {
            startScanActivity(order, ContinuityScanActivity.class);
        }
    }

    // 处理配送订单的按钮显示
    public final void bindSelfTakingActions(OrderListBean.DataBean.RowsBean order, String statusCode) {
        // Called for deliverytype "1". At status code "3" deliverers get 交付. Other roles get 转派,
        // with clicks on the button and the distributor name, plus 作废; admins then have both
        // hidden again. Any other code hides the remind and deliver buttons, which
        // bindStatusActions may show again at the end of bindData.
        if ("3".equalsIgnoreCase(statusCode)) {
            if (OrgSession.isDeliverer()) {
                orderDeliverButton.setVisibility(View.VISIBLE);
                orderDeliverButton.setText("交付");
                addClick(R.id.order_task_deliver);
            } else {
                orderDeliverButton.setVisibility(View.VISIBLE);
                orderDeliverButton.setText("转派");
                addClick(R.id.order_task_deliver);
                addClick(R.id.order_distribution_name);
                orderTimeText.setVisibility(View.VISIBLE);
                orderTimeText.setText("作废");
                addClick(R.id.orderRedBtn);
                if (OrgSession.isAdmin()) {
                    orderDeliverButton.setVisibility(View.GONE);
                    orderTimeText.setVisibility(View.GONE);
                }
            }
        } else {
            returnApplyButton.setVisibility(View.GONE);
            orderDeliverButton.setVisibility(View.GONE);

        }
    }

    // 处理自提订单的按钮显示
    public final void bindDeliveryActions(OrderListBean.DataBean.RowsBean order, String statusCode) {
        // Called for deliverytype "2". Codes "5" and "6" hide the deliver and 作废 buttons. Any
        // other code relabels the badge 待交付 over the status name set in bindData and offers 交付 to
        // non-admins.
        if ("5".equalsIgnoreCase(statusCode)) {
            orderDeliverButton.setVisibility(View.GONE);
            orderTimeText.setVisibility(View.GONE);
        } else if ("6".equalsIgnoreCase(statusCode)) {
            orderDeliverButton.setVisibility(View.GONE);
            orderTimeText.setVisibility(View.GONE);
        } else {
            downText.setText("待交付");

            if (OrgSession.isAdmin()) {
                orderDeliverButton.setVisibility(View.GONE);
            } else {
                orderDeliverButton.setVisibility(View.VISIBLE);
            }
            orderDeliverButton.setText("交付");
            // Gets a direct listener that captures this order, so a tap runs onDeliverClick
            // without addClick. A later bind replaces the listener, because a View keeps only one
            // OnClickListener.
            orderDeliverButton.setOnClickListener(view -> onDeliverClick(order));

            orderTimeText.setVisibility(View.VISIBLE);
            addClick(R.id.orderRedBtn);
            orderCancelButton.setVisibility(View.GONE);
        }
    }
    //订单按钮的显示和点击处理
    public final void bindStatusActions(OrderListBean.DataBean.RowsBean order, OrderListBean.DataBean.RowsBean.CurrentStatusBean currentStatus, String statusCode) {
        // Reads the code from currentStatus, not from the statusCode argument. Deliverers get the
        // 结单 code dialog only at code "4". Other roles get showDeliverActions at "2",
        // showSettleActions at "4" and bindCancelButton at "5"; any other code changes nothing
        // here.
        if (OrgSession.isDeliverer()) {
            if ("4".equalsIgnoreCase(currentStatus.getStatusCode())) {
                securityCheckButton.setText("结单");
                securityCheckButton.setVisibility(View.VISIBLE);
                // A View keeps one OnClickListener, so this replaces any listener set on
                // securityCheck earlier, including in previous binds.
                securityCheckButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter must be an OrderListAdapter2, or this cast throws
                        // ClassCastException on tap. The dialog always counts one order, uses the
                        // user's nickname as title, and shows getTotalFee rather than the business
                        // fee shown in the row.
                        ImageDialog imageDialog = ((OrderListAdapter2) adapter).getImageDialog();
                        StringBuilder builder = new StringBuilder();
                        builder.append(UserSession.getToken());
                        builder.append(";");
                        int totalScanNum = 1;
                        String feeNum = order.getTotalFee();
                        StringBuilder builder2 = new StringBuilder();
                        builder2.append(order.getId());
                        builder2.append(";");
                        imageDialog.setTitleBackgroundColor(R.color.blue_29A1F8);
                        imageDialog.setLeftText("订单数量\n" + totalScanNum + "单");
                        imageDialog.setTitle(UserSession.getUserNickName());
                        imageDialog.setRightText("合计金额\n¥" + feeNum);
                        // Code content is "token;orderId;": the deliverer's session token, which
                        // DeliverPresenter sends on as deliverToken. Token t1 and order o9 give
                        // "t1;o9;".
                        imageDialog.showBitmap(String.valueOf(builder) + String.valueOf(builder2));
                        imageDialog.show();
                    }
                });
            }
        } else {
            if ("2".equalsIgnoreCase(currentStatus.getStatusCode())) {
                showDeliverActions(order);
            } else if ("4".equalsIgnoreCase(currentStatus.getStatusCode())) {
                showSettleActions(order);
            } else if ("5".equals(currentStatus.getStatusCode())) {
                bindCancelButton(order);
            }
        }
    }

    @Override
    public Context getContext() {
        // Answers BaseView's getContext with the context the holder was built with.
        return context;
    }



    @Override
    public void bindData(int position,  OrderListBean.DataBean.RowsBean order) {

        // 判断是否是保险
        if ("1".equalsIgnoreCase(order.getIsBuyIns())) {
            // Only "1" shows the insurance icon; null or any other value hides it.
            isBuyIns.setVisibility(View.VISIBLE);
        } else {
            isBuyIns.setVisibility(View.GONE);
        }
        customerNameText.setText(String.valueOf(order.getCustomerName() == null ? "" : order.getCustomerName()));
        // iconImg gets the order code, then the placing time on a second line in grey,
        // twice-reduced type. Null parts become empty strings, so fromHtml never receives the text
        // null.
        StringBuilder builder = new StringBuilder();
        String orderCodeStr = order.getOrderCode() == null ? "" : order.getOrderCode();
        builder.append(orderCodeStr);
        builder.append("<br><font color='#999999'><small><small>");
        String timeStr = order.getPlaceOrderTime() == null ? "" : order.getPlaceOrderTime();
        builder.append(timeStr);
        builder.append("</small></small></font>");
        String result = String.valueOf(builder);
        iconImg.setText(Html.fromHtml(result));
        // A null status or name gives empty badge text here. bindStatusBackground and the status
        // reads below still need a non-null current status.
        downText.setText(String.valueOf(order.getCurrentStatus() == null || order.getCurrentStatus().getStatusName() == null ? "" : order.getCurrentStatus().getStatusName()));
        // 设置订单状态背景
        bindStatusBackground(order);
        // 绑定客户地址
        bindAddress(order);
        bindProducts(order);
        // 绑定店铺信息
        bindShop(order);
        //已支付的显示价格颜色
        setPayStatusColor(order);

        // 展示客户的电话
        bindCustomerPhone(order);
        StringBuilder appText = new StringBuilder();
        // The start time drops its first five characters and the end time keeps everything from
        // index 11. A value shorter than that throws StringIndexOutOfBoundsException. A null value
        // becomes a single space, so with both null the text is two spaces, a tilde and two
        // spaces.
        String startText = order.getAppointmentStartTime() == null ? " " : order.getAppointmentStartTime().substring(5);
        appText.append(startText);
        appText.append(" ~ ");
        String endText = order.getAppointmentEndTime() == null ? " " : order.getAppointmentEndTime().substring(11, order.getAppointmentEndTime().length());
        appText.append(endText);
        String appointmentTime = String.valueOf(appText);
        timeText.setText(String.valueOf(appointmentTime));
        //当前状态 订单派送方式
        OrderListBean.DataBean.RowsBean.CurrentStatusBean currentStatus = order.getCurrentStatus();
        // Only deliverytype "1" or "2" enters a branch below; any other value skips both branches
        // and keeps the resets that follow.
        String statusCode = currentStatus.getStatusCode();
        String deliverytype = order.getDeliverytype();//得到当前订单是配送还是自提
        // These resets come first so that the type branches, and showDeliverActions for 分单, decide
        // the final visibility.
        orderCancelButton.setVisibility(View.GONE);
        receiverBottomText.setVisibility(View.VISIBLE);
        customerAddrText.setVisibility(View.VISIBLE);

        //通过配送方式来判断
        if ("1".equalsIgnoreCase(deliverytype)) {
            //配送
            bindSelfTakingActions(order, statusCode);
            deliverInfoLl.setVisibility(View.VISIBLE);
            deliverInfoLl1.setVisibility(View.GONE);
        } else if ("2".equalsIgnoreCase(deliverytype)) {
            //自提
            bindDeliveryActions(order, statusCode);
            receiverBottomText.setVisibility(View.GONE);
            deliverInfoLl.setVisibility(View.GONE);
            deliverInfoLl1.setVisibility(View.VISIBLE);
            customerAddrText.setVisibility(View.GONE);
        }
        // Runs after the type branch and overrides it. A non-empty deliverer name shows
        // deliverInfoLl even for type "2" orders, and an empty name hides it for type "1" orders.
        if (TextUtils.isEmpty(order.getDeliverName())) {
            deliverInfoLl.setVisibility(View.GONE);
        } else {
            deliverInfoLl.setVisibility(View.VISIBLE);
            receiverBottomText.setText(String.valueOf(order.getDeliverName() == null ? "" : order.getDeliverName()));
        }
        // 根据订单来源设置图标
        bindOrderSource(order, statusCode);

        String currentStatusName = order.getCurrentStatus().getStatusName();
        OrgSession.isDeliverer();
        // 配送中的配送订单
        if ("1".equalsIgnoreCase(deliverytype) && OrgSession.isDeliverer() && "配送中".equalsIgnoreCase(currentStatusName)) {
            securityCheckButton.setVisibility(View.GONE);
            if (1 == order.getCustomerIsMustCheck()) {

                if (order.getCheckResultId() != null) {
                    securityCheckButton.setVisibility(View.GONE);
                    orderDeliverButton.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_edge_btn));
                    orderDeliverButton.setTextColor(ContextCompat.getColor(context, R.color.orange_FE6E26));
                } else {
                    orderDeliverButton.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_edge_btn));
                    orderDeliverButton.setTextColor(ContextCompat.getColor(context, R.color.orange_FE6E26));
                }
            } else {
                if (order.getCheckResultId() != null) {
                    securityCheckButton.setVisibility(View.GONE);
                    orderDeliverButton.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_edge_btn));
                    orderDeliverButton.setTextColor(ContextCompat.getColor(context, R.color.orange_FE6E26));
                } else {
                    orderDeliverButton.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_edge_btn));
                    orderDeliverButton.setTextColor(ContextCompat.getColor(context, R.color.orange_FE6E26));
                }
            }


            addClick(R.id.securityCheck);
        } else {

            // User type "5" on a type "1" order in 配送中 gets a 回单 button. All other cases keep
            // securityCheck hidden unless bindStatusActions shows 结单 at the end.
            securityCheckButton.setVisibility(View.GONE);
            // 配送中的配送订单显示回单
            if ("1".equalsIgnoreCase(deliverytype) && "5".equalsIgnoreCase(OrgSession.getUserType()) && "配送中".equalsIgnoreCase(currentStatusName)) {
                securityCheckButton.setVisibility(View.VISIBLE);
                securityCheckButton.setText("回单");
                addClick(R.id.securityCheck);
            }
        }

        // The order info block's click is registered on every bind, whatever the status.
        addClick(R.id.order_info_ll);
        //备注
        List<OrderListBean.DataBean.RowsBean.RemarksBean> remarks = order.getRemarks();
        // Only the first remark is shown, and only when its content is non-empty.
        if (null != remarks && remarks.size() > 0) {
            OrderListBean.DataBean.RowsBean.RemarksBean remarksBean = remarks.get(0);
            if (!TextUtils.isEmpty(remarksBean.getOptContent())) {
                remarkText.setVisibility(View.VISIBLE);
                remarkText.setText(String.valueOf("备注:" + remarksBean.getOptContent()));
            } else {
                remarkText.setVisibility(View.GONE);
            }

        } else {
            remarkText.setVisibility(View.GONE);
        }

        //支付 取消时要显示退款状态
        String payStatus = "";
        // A non-null WeChat pay order code makes the label 微信支付 regardless of getPayStatus().
        if (order.getWxPayOrderCode() != null) {
            //微信支付
            payStatus += "微信支付";
        } else {
            payStatus += order.getPayStatus();
        }
        StringBuilder builderFee = new StringBuilder();
        String businessFee;
        // A null business fee shows a small ¥ followed by 0.00; otherwise the value goes through
        // FormatUtil.formatMoney.
        if (order.getBusinessFee() == null) {
            builderFee.append("<font><small>¥</small></font>");
            builderFee.append(" 0.00");
        } else {
            businessFee = order.getBusinessFee();
            builderFee.append("<font><small>¥</small></font>");
            builderFee.append(" ");

            builderFee.append(FormatUtil.formatMoney(businessFee));
        }
        String totalFeeStr = String.valueOf(builderFee);
        totalFee.setText(Html.fromHtml(totalFeeStr));
        money_tv.setText(String.valueOf(payStatus));

        //已取消的订单显示退款状态
        orderDullRedBtn.setVisibility(View.GONE);
        // Cancelled orders hide the remind button. A paid order with a refund state replaces
        // money_tv with the pay label plus that state in parentheses. With no WeChat code, 已支付 and
        // 未退款 give (已支付未退款).
        if ("已取消".equalsIgnoreCase(currentStatusName)) {
           returnApplyButton.setVisibility(View.GONE);
           orderDullRedBtn.setVisibility(View.GONE);
            if ("已支付".equalsIgnoreCase(order.getPayStatus()) && order.getRefundStateName() != null) {
                payStatus += order.getRefundStateName();
                money_tv.setText(String.valueOf("(" + payStatus + ")"));
                // The 退款 button needs a refund state of exactly 未退款, an admin, and
                // OrgSession.isEntRefunder().
                if ("未退款".equals(order.getRefundStateName()) && OrgSession.isAdmin()) {
                    if (OrgSession.isEntRefunder()) {
                        if (OrgSession.isEntRefunder()) {
                            orderDullRedBtn.setVisibility(View.VISIBLE);
                            orderDullRedBtn.setText("退款");
                            addClick(R.id.orderDullRedBtn);

                        } else {
                            orderDullRedBtn.setVisibility(View.GONE);
                        }

                    }
                }
            }

        }

        //当前订单是配送还是自提
        if ("1".equalsIgnoreCase(deliverytype)) {
            // 配送订单的按钮显示
            bindStatusActions(order, currentStatus, statusCode);
        }
    }

    @Override
    public void initViews(View v) {
        // A new presenter is created and attached each time initViews runs. Every field below must
        // be set before bindData, which uses them without null checks.
        businessUtil = new OrderPresenter();
        businessUtil.attachView(this);

        iconImg = v.findViewById(R.id.order_order_no_tv);//订单编码
        downText = v.findViewById(R.id.order_order_state);//待确认 完成颜色区分
        receiverBottomText = v.findViewById(R.id.order_distribution_name);//配送人员和 自提
        timeText = v.findViewById(R.id.appointmentTime);// 预约时间显示
        customerNameText = v.findViewById(R.id.order_customer_name_tv);//客户名字
        isMustCheckText=v.findViewById(R.id.customer_phone_tv);//客户电话
        customerAddrText = v.findViewById(R.id.order_customer_address_tv);//客户地址
        remarkText=v.findViewById(R.id.remark);
        LinearLayout orderInfo=v.findViewById(R.id.order_info_ll);//动态订单信息

        totalFee = v.findViewById(R.id.order_order_fee);//订单费用
        // The ids of orderDeliverButton and orderCancelButton match the addClick calls for
        // order_task_deliver and order_task_recovery in the bind methods.
        orderDeliverButton = v.findViewById(R.id.order_task_deliver);
        orderCancelButton= v.findViewById(R.id.order_task_recovery);//分单
        returnApplyButton = v.findViewById(R.id.order_task_remind);
        securityCheckButton = v.findViewById(R.id.securityCheck);
        deliverInfoLl=v.findViewById(R.id.customer_name_ll);//配送人员的信息
        deliverInfoLl1=v.findViewById(R.id.selfTakingName);//自提信息展示
        isBuyIns = v.findViewById(R.id.isBuyIns);       //是否为保险订单
        money_tv = v.findViewById(R.id.order_pay_status);//根据状态显示价格的颜色
        usuallyUsedText = v.findViewById(R.id.product_info);//商品信息
        heavyText = v.findViewById(R.id.heavyBottleNo);//满桶桶号
        emptyText = v.findViewById(R.id.emptyBottleNo);//空桶桶号
        LinearLayout bottleNoLl=v.findViewById(R.id.bottleNoLl);
        // orderTimeText is the orderRedBtn view, so the addClick(R.id.orderRedBtn) calls and the
        // 作废 text both target it.
        orderTimeText=v.findViewById(R.id.orderRedBtn);
        emptyBottleNoLl=v.findViewById(R.id.emptyBottleNoLl);
        heavyBottleNoLl=v.findViewById(R.id.heavyBottleNoLl);
        unitName=v.findViewById(R.id.shop);
        orderDullRedBtn=v.findViewById(R.id.orderDullRedBtn);
    }


}
