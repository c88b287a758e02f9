/*
 * Binds one order row of a RecyclerView list to its views and wires the actions of that row.
 * bindData fills in the product summary, the bottle numbers, the address, the appointment window
 * and the payment colours. It uses the status code and the order source to choose which buttons
 * appear and what they say. The buttons lead to scanning for delivery, the assignment screen, a
 * reason dialog that cancels or returns the order, or a shop dialog that splits it. Each request
 * builds a one-element jsonArr of the order's status fields plus an optCode, sends it through
 * OrderModel while the shared progressDialog shows, and on success posts "refreshOrderList" on
 * RxBus.
 */
package app.order.detail;

import com.orhanobut.logger.Logger;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.DataCodeListDialog;
import com.zalviro.cloudapp.base.widget.dialog.OrgListDialog;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.login.model.db.CurrentOrgShopsDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.main.activity.BarCodeActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderAssignmentActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderListActivity;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.google.gson.Gson;

import app.api.impl.OrderModel;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;
import app.util2.FormatUtil;
import app.util2.PrefsHelper;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.listener.OnCancelReasonListener;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
    public TextView customerNameText;
    public TextView orderNoText;
    public TextView createTimeText;
    public TextView addressText;
    public TextView customerPhoneText;
    public TextView shopText;
    public CheckBox selectCheckBox;
    public TextView orderStateText;
    public TextView deliverButton;
    public TextView returnButton;
    public LinearLayout buttonLayout;
    public TextView allocateButton;
    public TextView payStatusText;
    public TextView appointmentTimeText;
    public TextView productInfoText;
    public ImageView isBuyInsImage;
    public TextView heavyBottleNoText;
    public TextView emptyBottleNoText;
    public LinearLayout emptyBottleNoLayout;
    public LinearLayout heavyBottleNoLayout;
    public TextView feeText;
    /**
     * Shared by submitCancelOrder, submitOrderAction and the shop split request. It stays null
     * until showCancelReasonDialog or showAllocateShopDialog creates it, so those requests can
     * only run after one of them.
     */
    public ProgressDialog progressDialog;
    /**
     * Created on the first split request and reused after that; each call to
     * showAllocateShopDialog replaces its data and its listener.
     */
    public OrgListDialog shopListDialog;
    public OrderListHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void bindData(int position, final OrderListBean.DataBean.RowsBean bean) {
        // Only the value "1" shows the isBuyIns icon. Null or any other value hides it, because
        // "1".equalsIgnoreCase(null) is false.
        if ("1".equalsIgnoreCase(bean.getIsBuyIns())) {
            isBuyInsImage.setVisibility(View.VISIBLE);
        } else {
            isBuyInsImage.setVisibility(View.GONE);
        }
        //商品名称-规格*数量
        String orderText;
        List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> orderProductInfoVos = bean.getOrderProductInfoVos();
        StringBuilder productBuilder = new StringBuilder();
        // Each product is written as name-attributes*quantity followed by a comma. For example,
        // products A (attributes 5kg, quantity 2) and B (15kg, 1) give "A-5kg*2,B-15kg*1," before
        // the trim below.
        for (int i = 0; i < orderProductInfoVos.size(); i++) {
            OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean orderProductInfoVosBean = orderProductInfoVos.get(i);
            productBuilder.append(orderProductInfoVosBean.getName());
            productBuilder.append("-");
            productBuilder.append(orderProductInfoVosBean.getAttributes());
            productBuilder.append("*");
            productBuilder.append(orderProductInfoVosBean.getQuantity());
            productBuilder.append(",");
        }
        // Drops the trailing comma. An empty product list gives "" instead of calling substring
        // with an end index of -1.
        orderText = productBuilder.length() == 0 ? "" : productBuilder.substring(0, productBuilder.length() - 1);
        List<OrderListBean.DataBean.HeavyBottleListBean> heavyBottleList = bean.getHeavyBottleList();
        if (heavyBottleList != null && heavyBottleList.size() > 0) {
            heavyBottleNoLayout.setVisibility(View.VISIBLE);
            // The builder is reused, so it is cleared before the bottle numbers go into it.
            productBuilder.setLength(0);
            for (int i = 0; i < heavyBottleList.size(); i++) {
                productBuilder.append(heavyBottleList.get(i).getBottleNo());
                productBuilder.append(",");
                // A line break goes in after indexes 2, 4, 6 and so on, but never after the last
                // entry. Five bottles a to e give "a,b,c,\nd,e,": three on the first line, then at
                // most two per line.
                if (i != heavyBottleList.size() - 1 && i % 2 == 0 && i != 0) {
                    productBuilder.append("\n");
                }
            }
            // No break ever follows the last entry, so the final character is always a comma, and
            // this removes it.
            String bottleNoText = productBuilder.substring(0, productBuilder.length() - 1);
            heavyBottleNoText.setText(bottleNoText);
        } else {
            heavyBottleNoLayout.setVisibility(View.GONE);
        }
        List<OrderListBean.DataBean.EmptyBottleListBean> emptyBottleList = bean.getEmptyBottleList();
        if (emptyBottleList != null && emptyBottleList.size() > 0) {
            emptyBottleNoLayout.setVisibility(View.VISIBLE);
            // Same formatting and line breaking as the heavy bottle list above.
            productBuilder.setLength(0);
            for (int i = 0; i < emptyBottleList.size(); i++) {
                productBuilder.append(emptyBottleList.get(i).getBottleNo());
                productBuilder.append(",");
                if (i != emptyBottleList.size() - 1 && i % 2 == 0 && i != 0) {
                    productBuilder.append("\n");
                }
            }
            String bottleNoText = productBuilder.substring(0, productBuilder.length() - 1);
            emptyBottleNoText.setText(bottleNoText);
        } else {
            emptyBottleNoLayout.setVisibility(View.GONE);
        }
        productInfoText.setText(String.valueOf(orderText));


        //订单标记，隐藏
        selectCheckBox.setChecked(bean.isSelect());
        // The checked state still follows bean.isSelect(). INVISIBLE keeps the checkbox's space in
        // the row, where GONE would collapse it.
        selectCheckBox.setVisibility(View.INVISIBLE);
        new PrefsHelper();


        //客户电话
        customerPhoneText.setText(String.valueOf((bean.getRecPhone() == null ? "" : bean.getRecPhone())));
        customerPhoneText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue_29A1F8));

        //客户名称
        customerNameText.setText(String.valueOf(""
                + (bean.getCustomerName() == null ? "" : bean.getCustomerName())));

        //订单编号
        orderText = String.valueOf((bean.getOrderCode() == null ? "" : bean.getOrderCode())
                + "<br><font color='#999999'><small><small>" + (bean.getPlaceOrderTime() == null ? "" : bean.getPlaceOrderTime()) + "</small></small></font>");
        // Renders the order code, then a line break, then the order time in grey at a
        // twice-reduced size. A null code or time shows as an empty part.
        orderNoText.setText(Html.fromHtml(orderText));
        //订单状态
        orderStateText.setText(String.valueOf(bean.getCurrentStatus() == null || bean.getCurrentStatus().getStatusName() == null ? "" : bean.getCurrentStatus().getStatusName()));


        //客户地址
        if (bean.getCustAddr() != null) {
            // Splits on single spaces and drops every token that PhoneUtil.isPhoneNumber accepts.
            // Each token that is kept is followed by one space, so the shown address ends with a
            // space. Consecutive spaces give empty tokens, and each of these still adds a space.
            String[] addr = bean.getCustAddr().split(" ");
            StringBuilder addressBilder = new StringBuilder();
            for (int i = 0; i < addr.length; i++) {
                if (!PhoneUtil.isPhoneNumber(addr[i])) {
                    addressBilder.append(addr[i]);
                    addressBilder.append(" ");
                }
            }
            addressText.setText(String.valueOf("" + addressBilder.toString()));
        } else {
            addressText.setText("");
        }


        //创建时间
        createTimeText.setText((bean.getPlaceOrderTime() == null ? "" : bean.getPlaceOrderTime()));

        // The branches below compare this code against string literals with
        // "4".equalsIgnoreCase(...), so a null code matches none of them and falls to the final
        // else.
        String statusCode = bean.getCurrentStatus().getStatusCode();
        // Holders are recycled, so each bind first hides the return button, the allocate button,
        // the shop line and the button row. The status branches below show them again.
        returnButton.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        allocateButton.setVisibility(View.GONE);
        shopText.setVisibility(View.GONE);

        //预约时间
        appointmentTimeText.setText(String.valueOf((""
                + (bean.getAppointmentStartTime() == null ? " " : bean.getAppointmentStartTime().substring(5)) + " ~ " + (bean.getAppointmentEndTime() == null ? " " : bean.getAppointmentEndTime().substring(11, bean.getAppointmentEndTime().length())))));
        //判断订单状态
        if ("4".equalsIgnoreCase(statusCode)) {
            buttonLayout.setVisibility(View.VISIBLE);
            if (OrgSession.isValidRoleType()) {
                deliverButton.setVisibility(View.GONE);
            } else {
                deliverButton.setVisibility(View.VISIBLE);
                bindDeliverClick(bean);
            }
        } else if ("2".equalsIgnoreCase(statusCode)) {
            buttonLayout.setVisibility(View.VISIBLE);
            deliverButton.setVisibility(View.VISIBLE);
            allocateButton.setVisibility(View.VISIBLE);
            deliverButton.setText("派送");
            allocateButton.setText("分单");
            deliverButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, OrderAssignmentActivity.class);
                intent.putExtra("orderRowsBean", bean);
                context.startActivity(intent);
            });
            returnButton.setVisibility(View.VISIBLE);
            returnButton.setOnClickListener(view -> showCancelReasonDialog(bean));
            allocateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAllocateShopDialog(bean);
                }
            });

            // The shop line appears only for OrgSession.isRoleTypeSix() and a non-empty shop; it
            // reads 配送单位： followed by the shop.
            if (OrgSession.isRoleTypeSix()) {
                shopText.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getShop())) {
                    shopText.setVisibility(View.GONE);
                } else {
                    shopText.setText("配送单位：" + bean.getShop());
                }
            } else {
                shopText.setVisibility(View.GONE);
            }
        } else {
            // Any other status keeps the button row hidden, as the reset above left it, and hides
            // deliver as well.
            deliverButton.setVisibility(View.GONE);
        }

        //订单来源
        if ("2".equalsIgnoreCase(bean.getOrderSource())) {
            setOrderSourceIcon(R.mipmap.order_source_wechat);
            returnButton.setText("取消");
        } else if ("1".equalsIgnoreCase(bean.getOrderSource())) {
            if ("2".equals(statusCode)) {
                returnButton.setText("退回");
            } else {
                returnButton.setText("取消");
            }
            setOrderSourceIcon(R.mipmap.order_source_pc);
        } else if ("3".equalsIgnoreCase(bean.getOrderSource())) {
            setOrderSourceIcon(R.mipmap.order_source_store);
        } else {
            setOrderSourceIcon(R.mipmap.order_source_app);
        }

        customerPhoneText.setOnClickListener(view -> {
            // The dial action needs no permission, so the dialer opens on every API level.
            String phone = bean.getRecPhone();
            // A null or empty number shows a toast instead of opening the dialer with a bare tel:
            // URI.
            if (TextUtils.isEmpty(phone)) {
                showToast("该订单无电话");
            } else {
                callPhone(phone);
            }
        });

        //金额
        feeText.setText(String.valueOf((bean.getBusinessFee() == null ? "金额:¥" + " " + "0.00" : "金额:¥ " + FormatUtil.formatMoney(bean.getBusinessFee()))));
        // Cleared on every bind because only the paid branch below writes new text, and a recycled
        // row would otherwise keep the old label.
        payStatusText.setText("");
        // Status "4" with a valid role type shows blue with no payment label. Otherwise "已支付"
        // shows green, with 微信支付 only when the WeChat pay order code is non-null, and any other
        // pay status shows orange.
        if ("4".equalsIgnoreCase(statusCode)
                && OrgSession.isValidRoleType()
        ) {
            payStatusText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue_29A1F8));
            feeText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue_29A1F8));
        } else {
            if ("已支付".equalsIgnoreCase(bean.getPayStatus())) {
                payStatusText.setText(bean.getWxPayOrderCode() != null ? "微信支付" : "");
                payStatusText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.GREEN_40BC08));
                feeText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.GREEN_40BC08));
            } else {
                payStatusText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.orange_FF5000));
                feeText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.orange_FF5000));
            }
        }
    }

    /**
     * Picks the scan screen for delivery. On a special device, the saved PDA scan mode 0 gives
     * continuous scanning and 1 gives single scanning. Any other value starts nothing. Other
     * devices always use continuous scanning.
     */
    public final void openScanForDelivery(OrderListBean.DataBean.RowsBean bean) {
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            int value = UserSession.getPdaScan();
            switch (value) {
                case 0:
                    //连续扫描
                    startOrderScanActivity(bean, ContinuityScanActivity.class);
                    break;
                case 1:
                    //单次扫描
                    startOrderScanActivity(bean, BarCodeActivity.class);
                    break;
            }
        } else {
            //非特殊设备，进来默认连续扫码
            startOrderScanActivity(bean, ContinuityScanActivity.class);
        }
    }

    /**
     * Sends the order with optCode "9" through confirmOrder. The dialog passed in is the confirm
     * dialog, and both callbacks dismiss it along with progressDialog.
     */
    public final void submitCancelOrder(OrderListBean.DataBean.RowsBean bean, String reasonCode, String other, BaseDialog dialog) {
        Map<String, String> mapParams = new HashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> stringMap = new HashMap<>();
        // jsonArr is a JSON array holding exactly one object with the four status fields. A
        // HashMap gives no fixed key order, so the server must not depend on the order of the
        // keys.
        stringMap.put("orderTypeCode", String.valueOf(bean.getCurrentStatus().getOrderTypeCode()));
        stringMap.put("statusCode", String.valueOf(bean.getCurrentStatus().getStatusCode()));
        stringMap.put("statusChangeId", String.valueOf(bean.getCurrentStatus().getStatusChangeId()));
        stringMap.put("orderId", String.valueOf(bean.getId()));
        list.add(stringMap);
        mapParams.put("jsonArr", new Gson().toJson(list));
        // reasonCode is left out when it is null. reason is always sent and is "" when the
        // free-text box was hidden.
        if (reasonCode != null) {
            mapParams.put("reasonCode", reasonCode);
        }
        mapParams.put("reason", other);
        mapParams.put("optCode", "9");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(mapParams));
        // Needs progressDialog to be non-null. In this class it is reached only through
        // showCancelConfirm, which runs after showCancelReasonDialog has created the dialog.
        progressDialog.show();
        OrderModel orderModel = new OrderModel();
        orderModel.confirmOrder(mapParams, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                // Both outcomes close the progress and reason dialogs. Only success posts
                // refreshOrderList, and failure shows the error message.
                progressDialog.dismiss();
                RxBus.getInstance().post("refreshOrderList", "");
                dialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                progressDialog.dismiss();
                dialog.dismiss();
            }
        });
    }

    /**
     * Called only for status "4" rows without a valid role type. An isCode of 0 goes straight to
     * scanning. Any other value first asks 是否确定交付, and both dialog buttons only show a toast.
     */
    public final void bindDeliverClick(OrderListBean.DataBean.RowsBean bean) {
        deliverButton.setOnClickListener(view -> {
            if (bean.getIsCode() == 0) {
                openScanForDelivery(bean);
            } else {
                DialogUtils.showDialog(context, "确定", "取消", "是否确定交付", new ConfirmClickListener(this), (dialog, which) -> {
                    showToast("取消");
                });
            }
        });
    }

    /**
     * 弹出取消订单的确认对话框
     *
     * @param bean 订单实体类
     */
    public final void showCancelConfirm(DataCodeListDialog dialogCancel, OrderListBean.DataBean.RowsBean bean, List<DataCodeBean> data, int which) {
        // Asks once more before acting on the reason chosen at index which. The same list that
        // filled the reason dialog is passed in, so which maps back to its code.
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContent("是否确认取消订单");
        dialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog baseDialog) {
                // Free text is sent only when the reason dialog shows its other box; otherwise
                // reason is "".
                boolean otherVisible = dialogCancel.isOtherVisible();
                //微信订单取消
                if ("2".equalsIgnoreCase(bean.getOrderSource())) {
                    submitCancelOrder(bean, data.get(which).getCode(), otherVisible ? dialogCancel.getInputText() : "", baseDialog);
                } else if ("2".equals(bean.getCurrentStatus().getStatusCode())) {
                    //退回接口
                    submitOrderAction(bean, data.get(which).getCode(), baseDialog);
                } else {
                    submitCancelOrder(bean, data.get(which).getCode(), otherVisible ? dialogCancel.getInputText() : "", baseDialog);
                }

                // Both dialogs close right after the request starts and do not wait for the
                // result. The request callbacks later dismiss baseDialog a second time.
                if (dialogCancel != null) {
                    dialogCancel.dismiss();
                }
                baseDialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * 拨打电话
     */
    public final void callPhone(String phoneNumber) {
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    @Override
    public void initViews(View v) {
        // Every view that bindData touches is looked up here. A missing id leaves its field null,
        // and bindData would then throw when it binds.
        selectCheckBox = v.findViewById(R.id.is_check);
        orderNoText = v.findViewById(R.id.order_order_no_tv);
        customerNameText = v.findViewById(R.id.order_customer_name_tv);
        createTimeText = v.findViewById(R.id.order_create_time_tv);
        addressText = v.findViewById(R.id.order_customer_address_tv);
        orderStateText = v.findViewById(R.id.order_order_state);
        deliverButton = v.findViewById(R.id.order_task_deliver);
        returnButton = v.findViewById(R.id.order_return_tv);
        TextView greenButton = v.findViewById(R.id.orderGreenBtn);
        shopText = v.findViewById(R.id.shop);
        allocateButton = v.findViewById(R.id.allocate);
        customerPhoneText = v.findViewById(R.id.customer_phone_tv);
        buttonLayout = v.findViewById(R.id.button_ll);
        payStatusText = v.findViewById(R.id.order_pay_status);
        appointmentTimeText = v.findViewById(R.id.appointmentTime);
        productInfoText = v.findViewById(R.id.product_info);
        isBuyInsImage = v.findViewById(R.id.isBuyIns);
        heavyBottleNoText = v.findViewById(R.id.heavyBottleNo);
        emptyBottleNoText = v.findViewById(R.id.emptyBottleNo);
        emptyBottleNoLayout = v.findViewById(R.id.emptyBottleNoLl);
        heavyBottleNoLayout = v.findViewById(R.id.heavyBottleNoLl);
        feeText = v.findViewById(R.id.orderFee);
    }

    /**
     * 退回弹窗
     *
     * @param bean
     */
    public final void showCancelReasonDialog(OrderListBean.DataBean.RowsBean bean) {
        // A new ProgressDialog replaces the shared field on every call, and the submit methods
        // show and dismiss this one.
        progressDialog = new ProgressDialog(context);

        List<OrderReasonTable> dataList;
        List<DataCodeBean> codeBeans = new ArrayList<>();
        DataCodeListDialog dialog = new DataCodeListDialog(context);
        // Source "2" orders get the cancel title and the reason list stored under the cancel key.
        // All other orders get the return title and the return reason list.
        if ("2".equalsIgnoreCase(bean.getOrderSource())) {
            dialog.setTitle("订单取消");
            dataList = OrderReasonTableDaoOpen.queryAll("/cloudApp/order/orderCancelDisplay");
        } else {
            dialog.setTitle("订单退回");
            dataList = OrderReasonTableDaoOpen.queryAll("/cloudApp/order/orderBackReason");
        }

        // Copies each stored reason into a DataCodeBean of code and name, in the same order, so a
        // list index picked in the dialog indexes codeBeans directly.
        for (int i = 0; i < dataList.size(); i++) {
            OrderReasonTable reasonTable = dataList.get(i);
            codeBeans.add(new DataCodeBean(reasonTable.getCode(), reasonTable.getName()));
        }
        dialog.setDataList(codeBeans);
        dialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog baseDialog, int which) {
                // -1 means no reason was picked. The toast matches the dialog title, and the
                // dialog stays open.
                if (-1 == which) {
                    if ("2".equalsIgnoreCase(bean.getOrderSource())) {
                        showToast("请选择取消原因");
                    } else {
                        showToast("请选择退回原因");
                    }
                } else {
                    showCancelConfirm(dialog, bean, codeBeans, which);
                }
            }
        });
        dialog.show();
    }

    /**
     * Returns the order with optCode "4" through closeOrder. Unlike submitCancelOrder it sends no
     * reason text, only the optional reasonCode.
     */
    public final void submitOrderAction(OrderListBean.DataBean.RowsBean bean, String reasonCode, BaseDialog dialog) {
        Map<String, String> mapParams = new HashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("orderTypeCode", String.valueOf(bean.getCurrentStatus().getOrderTypeCode()));
        stringMap.put("statusCode", String.valueOf(bean.getCurrentStatus().getStatusCode()));
        stringMap.put("statusChangeId", String.valueOf(bean.getCurrentStatus().getStatusChangeId()));
        stringMap.put("orderId", String.valueOf(bean.getId()));
        list.add(stringMap);
        mapParams.put("jsonArr", new Gson().toJson(list));
        if (reasonCode != null) {
            mapParams.put("reasonCode", reasonCode);
        }
        mapParams.put("optCode", "4");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(mapParams));
        progressDialog.show();
        OrderModel orderModel = new OrderModel();
        orderModel.closeOrder(mapParams, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                progressDialog.dismiss();
                RxBus.getInstance().post("refreshOrderList", "");
                dialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                progressDialog.dismiss();
                dialog.dismiss();
            }
        });
    }

    public final void setOrderSourceIcon(int resId) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size first; zero bounds would draw nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Places the icon at the start of the order number, with nothing on the other three sides.
        orderNoText.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 分单功能
     *
     * @param bean 点击的订单
     */
    public final void showAllocateShopDialog(OrderListBean.DataBean.RowsBean bean) {
        // The shops come from the local table, filtered by the current employee id and the org
        // name saved under currentOrgName. A null or empty result shows 无可分单门店 and opens no
        // dialog.
        PrefsHelper pHelper = PrefsHelper.getInstance();
        String currentOrgName = pHelper.getString("currentOrgName");
        List<CurrentOrgShopsTable> shops = CurrentOrgShopsDaoOpen.queryShopsByEmpCard(UserSession.getUserEmpId(), currentOrgName);
        if (shops != null && shops.size() > 0) {
            // Both dialogs are created lazily and then kept on the holder, so later clicks reuse
            // them.
            if (shopListDialog == null) {
                shopListDialog = new OrgListDialog(context);
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
            }
            shopListDialog.setData(shops);
            // The listener is replaced on every call, so it captures the bean and the shops list
            // of the row that was clicked last.
            shopListDialog.setListener(new OnCancelReasonListener() {
                @Override
                public void onClick(BaseDialog baseDialog, int which) {
                    // -1 means no shop was picked. The return skips the dismiss at the end, so the
                    // dialog stays open.
                    if (which == -1) {
                        showToast("请选择门店");
                        return;
                    } else {
                        Map<String, String> mapParams = new HashMap<>();
                        List<Map<String, String>> list = new ArrayList<>();
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("orderTypeCode", String.valueOf(bean.getCurrentStatus().getOrderTypeCode()));
                        stringMap.put("statusCode", String.valueOf(bean.getCurrentStatus().getStatusCode()));
                        stringMap.put("statusChangeId", String.valueOf(bean.getCurrentStatus().getStatusChangeId()));
                        stringMap.put("orderId", String.valueOf(bean.getId()));
                        // which indexes the same shops list given to setData, and the chosen
                        // shop's code is sent as shopCode with optCode "1".
                        stringMap.put("shopCode", String.valueOf(shops.get(which).getCode()));
                        list.add(stringMap);
                        mapParams.put("jsonArr", new Gson().toJson(list));
                        mapParams.put("optCode", "1");
                        progressDialog.show();
                        OrderModel orderModel = new OrderModel();
                        orderModel.signOrder(mapParams, new ResultListener<ApiResult>() {
                            @Override
                            public void onNext(ApiResult result) {
                                // Success shows the server's message and posts the list refresh.
                                // This dialog has already closed, so the callbacks only dismiss
                                // progressDialog.
                                showToast(result.getMsg());
                                RxBus.getInstance().post("refreshOrderList", "");
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                                progressDialog.dismiss();
                            }
                        });
                    }
                    // Runs right after the request starts, so the shop dialog closes without
                    // waiting for the result.
                    baseDialog.dismiss();
                }
            });
            // Shows the dialog only when it is not already on screen, so it does not show twice.
            if (!shopListDialog.isShowing()) {
                shopListDialog.show();
            }
        } else {
            showToast("无可分单门店");
        }
    }

    /**
     * The context is cast to OrderListActivity when the activity starts, so this holder must be
     * created with that activity as its context. Request code 15 returns the scan result to that
     * activity.
     */
    public final void startOrderScanActivity(OrderListBean.DataBean.RowsBean bean, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        // ScanType 3 and bottleDeliverSelectMethod 15 are read by the scan screen. The bean goes
        // along under orderRowsBean, the same key the assignment screen uses.
        intent.putExtra("ScanType", 3);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        intent.putExtra("orderRowsBean", bean);
        ((OrderListActivity) context).startActivityForResult(intent, 15);
    }
}
