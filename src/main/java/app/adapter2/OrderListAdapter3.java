/*
 * Shows a list of order rows, each row carrying its own selection box, status badge, action
 * buttons and payment colouring. A null list shows no rows, an empty list shows one placeholder
 * row, and any other list shows one order row per item. The adapter builds each row holder through
 * onCreateViewHolder, and onBindViewHolder then calls the holder's bindData. Because rows are
 * recycled, bindData first hides or resets what a previous order may have set and then fills every
 * view again. All rows share the adapter's selection counter, which caps how many orders the "送气工"
 * role can tick.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.main.activity.BarCodeActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderListActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;
import app.util.PhoneUtil;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;
import app.util2.FormatUtil;
import app.util2.PrefsHelper;

import java.util.List;

/**
 * Item type 101 is the empty placeholder and type 102 is an order row; getItemViewType and
 * onCreateViewHolder must agree on these two numbers.
 */
public class OrderListAdapter3 extends BaseRecyclerAdapter<OrderListBean.DataBean.RowsBean> {

    /**
     * Counts ticked rows across the whole list rather than per row, so every holder's checkbox
     * listener reads and changes this same number; outside code can read it or set it back with
     * the two accessors at the end.
     */
    private int selectedCount = 0;


    /**
     * data starts null, so the list shows no rows at all, not even the empty placeholder,
     * until a list is set.
     */
    public OrderListAdapter3(Context context) {
        super(context);
        data = null;
    }

    /**
     * Returns 1 for an empty list so that the placeholder row gets a slot, and returns 0 only
     * while data is null.
     */
    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        } else if (data.size() == 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    /**
     * The type depends only on whether the list is empty, not on the position, because an empty
     * list has just the one placeholder slot.
     */
    @Override
    public int getItemViewType(int position) {
        if (data == null || data.size() == 0) {
            return 101;
        } else {
            return 102;
        }
    }

    /**
     * An order row gets its data and a click listener, while any other holder is taken to be the
     * placeholder and shows the "没有相关记录" text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder) holder).bindData(position, data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row is bound, so a
                    // row that has since moved reports where it is now; NO_POSITION means the row
                    // is being removed, and then the click is dropped.
                    int pos = holder.getAdapterPosition();
                    if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(pos, data.get(pos));
                    }
                }
            });
        } else {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
        }
    }

    /**
     * Any view type other than 102 builds the placeholder, so it matches the 101 that
     * getItemViewType returns for a null or empty list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 102) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_select, parent, false);
            return new OrderViewHolder(itemView, context, this);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(itemView, context, this);
        }

    }

    /**
     * Row holder for one order; initViews looks up the views once, and bindData fills them again
     * on each bind.
     */
    public class OrderViewHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {

        private CheckBox selectCheckBox;
        private TextView orderNoView;
        private TextView customerNameView;
        private TextView createTimeView;
        private TextView addressView;
        private TextView stateView;
        private TextView deliverButton;
        private TextView greenButton;
        private TextView allocateButton;
        private TextView phoneView;
        private LinearLayout buttonLayout;
        private TextView payStatusView;
        private TextView appointmentTimeView;
        private TextView productInfoView;
        private ImageView buyInsImage;
        private TextView heavyBottleNoView;
        private TextView emptyBottleNoView;
        private LinearLayout emptyBottleNoLayout;
        private LinearLayout heavyBottleNoLayout;
        private TextView redButton;
        private TextView feeView;
        private TextView shopView;
        private TextView remarkView;
        /**
         * The pay status text as it came from the layout, kept so that every bind can restore it
         * after the paid branch has overwritten it.
         */
        private CharSequence payStatusLabel;

        public OrderViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            selectCheckBox = itemView.findViewById(R.id.is_check);
            orderNoView = itemView.findViewById(R.id.order_order_no_tv);
            customerNameView = itemView.findViewById(R.id.order_customer_name_tv);
            createTimeView = itemView.findViewById(R.id.order_create_time_tv);
            addressView = itemView.findViewById(R.id.order_customer_address_tv);
            stateView = itemView.findViewById(R.id.order_order_state);
            deliverButton = itemView.findViewById(R.id.order_task_deliver);
            greenButton = itemView.findViewById(R.id.orderGreenBtn);
            allocateButton = itemView.findViewById(R.id.allocate);
            phoneView = itemView.findViewById(R.id.customer_phone_tv);
            buttonLayout = itemView.findViewById(R.id.button_ll);
            payStatusView = itemView.findViewById(R.id.order_pay_status);
            appointmentTimeView = itemView.findViewById(R.id.appointmentTime);
            productInfoView = itemView.findViewById(R.id.product_info);
            buyInsImage = itemView.findViewById(R.id.isBuyIns);
            heavyBottleNoView = itemView.findViewById(R.id.heavyBottleNo);
            emptyBottleNoView = itemView.findViewById(R.id.emptyBottleNo);
            LinearLayout bottleNoLayout = itemView.findViewById(R.id.bottleNoLl);
            emptyBottleNoLayout = itemView.findViewById(R.id.emptyBottleNoLl);
            heavyBottleNoLayout = itemView.findViewById(R.id.heavyBottleNoLl);
            redButton = itemView.findViewById(R.id.orderRedBtn);
            feeView = itemView.findViewById(R.id.orderFee);
            shopView = itemView.findViewById(R.id.shop);
            remarkView = itemView.findViewById(R.id.remark);
            // Captured here, before any bind has changed the view's text.
            payStatusLabel = payStatusView.getText();
        }

        /**
         * Every visibility and colour that a branch below can change is set again on each bind,
         * because a recycled row still holds the previous order's state.
         */
        @Override
        public void bindData(final int position, final OrderListBean.DataBean.RowsBean bean) {
            updateBuyInsVisibility(bean);
            updateProductInfo(bean);
            selectCheckBox.setChecked(bean.isSelect());
            // The role is read from prefs when the box is clicked, not when the row is bound, so a
            // role change takes effect on the next click without a rebind.
            final PrefsHelper prefs = new PrefsHelper();
            selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = bean.isSelect();
                    String role = prefs.getString("currentRoleName");
                    // Only this role is held to the five-row limit; any other role toggles the row
                    // freely and leaves selectedCount as it is.
                    if ("送气工".equalsIgnoreCase(role)) {
                        if (isSelect) {
                            selectedCount--;
                        } else {
                            selectedCount++;
                        }
                        // The count is changed first and checked afterwards. With 5 rows ticked,
                        // ticking a sixth raises it to 6, which is over 5, so the row is unticked
                        // again and the count goes back to 5; unticking only lowers the count, so
                        // that path always reaches the else branch.
                        if (getSelectedCount() > 5) {
                            showToast("批量结单最多五条");
                            bean.setSelect(false);
                            selectCheckBox.setChecked(false);
                            selectedCount--;
                        } else {
                            bean.setSelect(!isSelect);
                            selectCheckBox.setChecked(!isSelect);
                        }
                    } else {
                        bean.setSelect(!isSelect);
                        selectCheckBox.setChecked(!isSelect);
                    }
                }
            });

            bindCustomerInfo(bean);
            bindRemark(bean);

            // For role type six the shop line shows a grey "配送单位:" label followed by the shop, and
            // it is hidden when the shop is empty; every other role hides it.
            if (OrgSession.isRoleTypeSix()) {
                shopView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getShop())) {
                    shopView.setVisibility(View.GONE);
                } else {
                    String shopText = "<font color='#666666'>配送单位:</font>" + bean.getShop();
                    shopView.setText(Html.fromHtml(shopText));
                }
            } else {
                shopView.setVisibility(View.GONE);
            }

            createTimeView.setText(bean.getPlaceOrderTime() == null ? "" : bean.getPlaceOrderTime());

            String statusCode = bean.getCurrentStatus().getStatusCode();
            // Both are hidden before the status branches run, so only status "2" shows the red
            // button and only statuses "2" and "4" show the button row.
            redButton.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);

            // The start keeps everything after its first five characters and the end keeps
            // everything from index 11 on. For a "yyyy-MM-dd HH:mm:ss" shape, that gives "MM-dd
            // HH:mm:ss ~ HH:mm:ss". A missing side becomes a single space, and a non-null value
            // must be at least that long.
            String appointmentTime = (bean.getAppointmentStartTime() == null ? " " : bean.getAppointmentStartTime().substring(5))
                    + " ~ " + (bean.getAppointmentEndTime() == null ? " " : bean.getAppointmentEndTime().substring(11, bean.getAppointmentEndTime().length()));
            appointmentTimeView.setText(appointmentTime);

            // Status "4": for a valid role type all three buttons are hidden and only the green
            // button's id is passed to addClick; any other role gets a visible "交付" button whose
            // click goes through bindDeliverClick.
            if ("4".equalsIgnoreCase(statusCode)) {
                buttonLayout.setVisibility(View.VISIBLE);
                if (OrgSession.isValidRoleType()) {
                    deliverButton.setVisibility(View.GONE);
                    allocateButton.setVisibility(View.GONE);
                    greenButton.setVisibility(View.GONE);
                    addClick(R.id.orderGreenBtn);
                } else {
                    deliverButton.setVisibility(View.VISIBLE);
                    deliverButton.setText("交付");
                    allocateButton.setVisibility(View.GONE);
                    bindDeliverClick(bean);
                }
            } else if ("2".equalsIgnoreCase(statusCode)) {
                // Status "2": deliver shows "派送", and the allocate button "分单" stays visible only
                // when getCanTransferOrder() is 1.
                buttonLayout.setVisibility(View.VISIBLE);
                deliverButton.setVisibility(View.VISIBLE);
                allocateButton.setVisibility(View.VISIBLE);
                deliverButton.setText("派送");
                if (OrgSession.getCanTransferOrder() == 1) {
                    allocateButton.setVisibility(View.VISIBLE);
                    allocateButton.setText("分单");
                } else {
                    allocateButton.setText("分单");
                    allocateButton.setVisibility(View.GONE);
                }
                // Role type six hides the deliver button and skips passing its id to addClick.
                if (OrgSession.isRoleTypeSix()) {
                    deliverButton.setVisibility(View.GONE);
                } else {
                    addClick(R.id.order_task_deliver);
                }
                // The red button and the allocate id go to addClick here whether or not allocate
                // ended up visible.
                redButton.setVisibility(View.VISIBLE);
                addClick(R.id.orderRedBtn);
                addClick(R.id.allocate);
            } else {
                // Other statuses leave buttonLayout hidden from the reset above, so the deliver
                // button is hidden as well.
                deliverButton.setVisibility(View.GONE);
            }

            // Source "2", "1" and "3" each get their own icon; any other value, null included,
            // gets the app icon, because equalsIgnoreCase on the constant accepts null.
            if ("2".equalsIgnoreCase(bean.getOrderSource())) {
                //微信下单
                setSourceIcon(R.mipmap.order_source_wechat);
            } else if ("1".equalsIgnoreCase(bean.getOrderSource())) {
                //PC 后台下单
                setSourceIcon(R.mipmap.order_source_pc);
            } else if ("3".equalsIgnoreCase(bean.getOrderSource())) {
                setSourceIcon(R.mipmap.order_source_store);
            } else {
                //APP下单
                setSourceIcon(R.mipmap.order_source_app);
            }
            // The phone id is passed to addClick on every bind, whatever the status.
            addClick(R.id.customer_phone_tv);

            // A missing fee shows as "¥ 0.00" with a small currency sign; any other fee goes
            // through FormatUtil.formatMoney.
            String feeText = bean.getBusinessFee() == null ? "<font><small>¥</small></font> 0.00" :
                    "<font><small>¥</small></font> " + FormatUtil.formatMoney(bean.getBusinessFee());
            feeView.setText(Html.fromHtml(feeText));
            // Restored first, so that a row that was paid before being recycled does not keep the
            // "微信支付" text.
            payStatusView.setText(payStatusLabel);
            // Status "4" with a valid role type is tested first, so it turns blue even when the
            // order is also paid.
            if ("4".equalsIgnoreCase(statusCode) && OrgSession.isValidRoleType()) {
                payStatusView.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
                feeView.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
            } else if ("已支付".equalsIgnoreCase(bean.getPayStatus())) {
                payStatusView.setText(bean.getWxPayOrderCode() == null ? bean.getPayStatus() : "微信支付");
                payStatusView.setTextColor(ContextCompat.getColor(context, R.color.GREEN_40BC08));
                feeView.setTextColor(ContextCompat.getColor(context, R.color.GREEN_40BC08));
            } else {
                payStatusView.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
                feeView.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
            }
        }

        /**
         * Fills phone, name, order code, status badge and address.
         */
        private void bindCustomerInfo(OrderListBean.DataBean.RowsBean bean) {
            phoneView.setText(bean.getRecPhone() == null ? "" : bean.getRecPhone());
            phoneView.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));

            customerNameView.setText("" + (bean.getCustomerName() == null ? "" : bean.getCustomerName()));

            // The order code and the placement time go into one view: the code, a line break, then
            // the time in small grey type.
            String orderCodeText = (bean.getOrderCode() == null ? "" : bean.getOrderCode()) + "<br>";
            orderCodeText += "<font color='#999999'><small><small>" + (bean.getPlaceOrderTime() == null ? "" : bean.getPlaceOrderTime()) + "</small></small></font>";
            orderNoView.setText(Html.fromHtml(orderCodeText));

            stateView.setText(bean.getCurrentStatus() == null || bean.getCurrentStatus().getStatusName() == null ? "" : bean.getCurrentStatus().getStatusName());
            stateView.setTextColor(ContextCompat.getColor(context, R.color.white));
            final String statusCode = bean.getCurrentStatus().getStatusName();

            // The badge colour is chosen by status name; a name not listed here leaves the
            // background unchanged.
            switch (statusCode == null ? "" : statusCode) {
                case "自提":
                    stateView.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_orange));
                    break;
                case "配送中":
                    stateView.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_blue));
                    break;
                case "待结单":
                    stateView.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_cyan));
                    break;
                case "已完成":
                    stateView.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_green));
                    break;
                case "已取消":
                    stateView.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_red));
                    break;
                case "待确认":
                    stateView.setBackground(ContextCompat.getDrawable(context, R.drawable.order_state_bg_yellow));
                    break;
            }

            // The address is split on single spaces and any token that PhoneUtil treats as a phone
            // number is dropped. For example, "A B C" where C is a phone number becomes "A B ",
            // trailing space included.
            if (bean.getCustAddr() != null) {
                String[] address = bean.getCustAddr().split(" ");
                final StringBuilder addr = new StringBuilder();
                for (int i = 0; i < address.length; i++) {
                    // leave phone numbers out of the shown address
                    if (!PhoneUtil.isPhoneNumber(address[i])) {
                        addr.append(address[i]);
                        addr.append(" ");
                    }
                }
                this.addressView.setText(addr.toString());
            } else {
                this.addressView.setText("");
            }
        }

        /**
         * Builds the product line and the heavy and empty bottle-number lists;
         * getOrderProductInfoVos must not return null, because the loop reads its size directly.
         */
        private void updateProductInfo(OrderListBean.DataBean.RowsBean bean) {
            List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> orderProductInfoVos = bean.getOrderProductInfoVos();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < orderProductInfoVos.size(); i++) {
                OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean orderProductInfoVosBean = orderProductInfoVos.get(i);
                sb.append(orderProductInfoVosBean.getName());
                sb.append("-");
                sb.append(orderProductInfoVosBean.getAttributes());
                sb.append("*");
                sb.append(orderProductInfoVosBean.getQuantity());
                sb.append(",");
            }
            // Each product is written as "name-attributes*quantity" followed by a comma, and the
            // last comma is cut here, so two products give "A-x*2,B-y*1".
            String product = sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
            List<OrderListBean.DataBean.HeavyBottleListBean> heavyBottleListBeanList = bean.getHeavyBottleList();
            if (heavyBottleListBeanList != null && heavyBottleListBeanList.size() > 0) {
                heavyBottleNoLayout.setVisibility(View.VISIBLE);
                sb.setLength(0);
                // A newline follows the comma after index 2, 4, 6 and so on, unless that is the
                // last item. So six numbers a to f give "a,b,c,\nd,e,\nf": three on the first line
                // and two on each line after it.
                for (int i = 0; i < heavyBottleListBeanList.size(); i++) {
                    sb.append(heavyBottleListBeanList.get(i).getBottleNo());
                    sb.append(",");
                    if (i != heavyBottleListBeanList.size() - 1) {
                        if (i % 2 == 0 && i != 0) {
                            sb.append("\n");
                        }
                    }
                }
                // The last item never gets a newline, so the final character is always its comma,
                // and this cuts it.
                String s = sb.substring(0, sb.length() - 1);
                heavyBottleNoView.setText(s);
            } else {
                heavyBottleNoLayout.setVisibility(View.GONE);
            }
            // Same layout as the heavy bottles, with its own layout shown or hidden.
            List<OrderListBean.DataBean.EmptyBottleListBean> emptyBottleListBeanList = bean.getEmptyBottleList();
            if (emptyBottleListBeanList != null && emptyBottleListBeanList.size() > 0) {
                emptyBottleNoLayout.setVisibility(View.VISIBLE);
                sb.setLength(0);
                for (int i = 0; i < emptyBottleListBeanList.size(); i++) {
                    sb.append(emptyBottleListBeanList.get(i).getBottleNo());
                    sb.append(",");
                    if (i != emptyBottleListBeanList.size() - 1) {
                        if (i % 2 == 0 && i != 0) {
                            sb.append("\n");
                        }
                    }
                }
                String s = sb.substring(0, sb.length() - 1);
                emptyBottleNoView.setText(s);
            } else {
                emptyBottleNoLayout.setVisibility(View.GONE);
            }
            productInfoView.setText(product.toString());
        }

        /**
         * Only the first remark is shown, with a "备注:" prefix; the view is hidden when there are
         * no remarks or the first one is empty.
         */
        private void bindRemark(OrderListBean.DataBean.RowsBean bean) {
            List<OrderListBean.DataBean.RowsBean.RemarksBean> remarks = bean.getRemarks();
            if (remarks != null && remarks.size() > 0) {
                OrderListBean.DataBean.RowsBean.RemarksBean remarksBean = remarks.get(0);
                if (!TextUtils.isEmpty(remarksBean.getOptContent())) {
                    remarkView.setVisibility(View.VISIBLE);
                    remarkView.setText("备注:" + remarksBean.getOptContent());
                } else {
                    remarkView.setVisibility(View.GONE);
                }
            } else {
                remarkView.setVisibility(View.GONE);
            }
        }

        /**
         * setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to
         * its minimum size first; without them the icon would have zero size.
         */
        private void setSourceIcon(int resId) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.orderNoView.setCompoundDrawables(drawable, null, null, null);
        }

        /**
         * Opens the given scan screen with scan type 3, select method 15 and the order, and starts
         * it for result code 15. The context has to be an OrderListActivity, which then receives
         * the result.
         */
        private void startScanActivity(OrderListBean.DataBean.RowsBean bean, Class clazz) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("ScanType", 3);
            intent.putExtra("bottleDeliverSelectMethod", 15);
            intent.putExtra("orderRowsBean", bean);
            ((OrderListActivity) context).startActivityForResult(intent, 15);
        }

        /**
         * Orders whose isCode is 0 go to a scan screen; any other value asks for confirmation in a
         * dialog whose two buttons only show a toast.
         */
        private void bindDeliverClick(OrderListBean.DataBean.RowsBean bean) {
            deliverButton.setOnClickListener(v -> {
                if (bean.getIsCode() == 0) {
                    if (DeviceUtils.isSpecialDeviceEnabled()) {
                        // On the special device, pdaScan 0 opens ContinuityScanActivity and 1
                        // opens BarCodeActivity; any other value does nothing when tapped.
                        int pdaScan = UserSession.getPdaScan();
                        if (pdaScan == 0) {
                            startScanActivity(bean, ContinuityScanActivity.class);
                        } else if (pdaScan == 1) {
                            startScanActivity(bean, BarCodeActivity.class);
                        }
                    } else {
                        startScanActivity(bean, ContinuityScanActivity.class);
                    }

                } else {
                    // Inside the lambda, this still refers to the enclosing OrderViewHolder, which
                    // is what the itemClickListener expects.
                    DialogUtils.showDialog(context, "确定", "取消", "是否确定交付", new ConfirmClickListener(this),
                            (dialog, which) -> adapter.showToast("取消"));
                }
            });
        }

        /**
         * The insurance icon shows only when getIsBuyIns is "1", ignoring case.
         */
        private void updateBuyInsVisibility(OrderListBean.DataBean.RowsBean bean) {
            if ("1".equalsIgnoreCase(bean.getIsBuyIns())) {
                buyInsImage.setVisibility(View.VISIBLE);
            } else {
                buyInsImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The number of rows currently ticked, as counted by the checkbox listeners.
     */
    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Overwrites the shared counter without changing any row's isSelect flag, so the caller must
     * keep the two consistent.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}
