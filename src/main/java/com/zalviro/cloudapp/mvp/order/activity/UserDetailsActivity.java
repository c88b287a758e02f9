/*
 * Shows one customer's details, read from the launching Intent, and starts a barcode-scanning
 * screen to deliver to that customer. The int extra "bottleDeliverSelectMethod" selects the mode:
 * 15 fills the fields from an order row and lists its bottles, and 16 fills them from a user card
 * and shows the deliver button. initView stores the chosen bean in a field, and the click handler
 * later reads the same extra again to choose the matching delivery path. Both paths pick the scan
 * screen the same way, from the device flag and the session's scan setting, and then launch it
 * with ScanType 3 and the mode repeated.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CustomerBottleInfoView;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.main.activity.BarCodeActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import androidx.core.content.ContextCompat;
import app.util.ScreenUtil;
import app.base.UserSession;
import app.base.BasePresenter;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;

import java.util.List;

public class UserDetailsActivity extends BaseActivity {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.user_details_customer_name_tv)
    public TextView mUserDetailsCustomerNameTv;
    @BindView(R.id.user_details_customer_phone_tv)
    public TextView mUserDetailsCustomerPhoneTv;
    @BindView(R.id.user_details_customer_number_tv)
    public TextView mUserDetailsCustomerNumberTv;
    @BindView(R.id.user_details_customer_address_tv)
    public TextView mUserDetailsCustomerAddressTv;
    @BindView(R.id.user_details_user_card_number_tv)
    public TextView mUserDetailsUserCardNumberTv;
    @BindView(R.id.user_details_user_type_tv)
    public TextView mUserDetailsUserTypeTv;
    @BindView(R.id.user_details_deliver_tv)
    public TextView mUserDetailsDeliverTv;
    @BindView(R.id.child_title)
    public TextView mChildTitle;
    @BindView(R.id.customer_bottle_container_ll)
    public LinearLayout mCustomerBottleContainerLl;

    /**
     * Set only in mode 15, and only if the "orderListBean" extra is present; startOrderDelivery
     * sends this field rather than its own parameter.
     */
    public OrderListBean.DataBean.RowsBean orderRows;
    /**
     * Set only in mode 16; chooseDeliveryAddress and startCardDelivery read it without a null
     * check.
     */
    public UserCardInfoBean.DataBean userCardInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initComponents() {
        // Binding has to run first, because mTitleTv and the other view fields stay null until it
        // does.
        ButterKnife.bind(this);
        mTitleTv.setText("用户详情");
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The default of 0 matches neither branch, so a missing extra leaves every field unset and
        // the deliver button keeps the visibility it has in the layout.
        int jumpType = intent.getIntExtra("bottleDeliverSelectMethod", 0);
        if (15== jumpType) {//订单数据
            orderRows = (OrderListBean.DataBean.RowsBean) intent.getSerializableExtra("orderListBean");
            if (orderRows!=null){//数据防止空指针
                if (orderRows.getCustAddr()!=null){
                    // The last space-separated token is taken as the phone number and the tokens
                    // before it are joined with no separator to form the address, so "A B 555"
                    // shows the address "AB" and the phone "555".
                    String[] street = orderRows.getCustAddr().split(" ");
                    StringBuilder s = new StringBuilder();
                    for (int i = 0; i <street.length-1; i++) {
                            s.append(street[i]);
                    }
                    mUserDetailsCustomerAddressTv.setText(String.valueOf(s.toString()));
                    mUserDetailsCustomerPhoneTv.setText(String.valueOf(street[street.length - 1]));
                }

                // Each null value is replaced with an empty string so that the TextView never
                // shows the text "null".
                mUserDetailsCustomerNameTv.setText(String.valueOf(orderRows.getCustomerName()==null?"":orderRows.getCustomerName()));
                mUserDetailsCustomerNumberTv.setText(String.valueOf(orderRows.getCustomerCode()==null?"":orderRows.getCustomerCode()));
                mUserDetailsUserCardNumberTv.setText(String.valueOf(orderRows.getMembercardNum()==null?"":orderRows.getMembercardNum()));
                mUserDetailsUserTypeTv.setText(String.valueOf(orderRows.getCustclassName()==null?"":orderRows.getCustclassName()));
                List<CustomerDetailBean.DataBean.CustBottleBean> custBottleBeanList = orderRows.getCustBottles();
                // A null or empty bottle list hides the child title and adds no views.
                if (custBottleBeanList != null && custBottleBeanList.size() > 0) {
                    mChildTitle.setVisibility(View.VISIBLE);
                    //设置分隔条样式
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(this, 5));
                    //遍历钢瓶数据列表，在视图中生成信息
                    for (int i = 0; i < custBottleBeanList.size(); i++) {
                        CustomerDetailBean.DataBean.CustBottleBean custBottleBean = custBottleBeanList.get(i);
                        // One info view is added per bottle, and the bottles keep their list
                        // order.
                        CustomerBottleInfoView bottleInfoView = new CustomerBottleInfoView(this);
                        bottleInfoView.setBottleInfo(
                                custBottleBean.getEnterpriseSteelNo(),
                                custBottleBean.getLableNo(),
                                custBottleBean.getStandard().getEnumerVaName(),
                                custBottleBean.getFillingStatus().getEnumerVaName(),
                                custBottleBean.getFlowStatus().getEnumerVaName(),
                                custBottleBean.getNature().getEnumerVaName(),
                                custBottleBean.getEntOrgName());
                        mCustomerBottleContainerLl.addView(bottleInfoView);
                        //如果钢瓶数量大于1并不是最后一个，就需要生成分隔条
                        if (custBottleBeanList.size() > 1 && i != custBottleBeanList.size() - 1) {
                            // A 5dp gray strip goes between bottles but not after the last one, so
                            // three bottles give bottle, strip, bottle, strip, bottle.
                            View view = new View(this);
                            view.setLayoutParams(layoutParams);
                            view.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_f5));
                            mCustomerBottleContainerLl.addView(view);
                        }
                    }
                    //没有钢瓶数据时不显示标签
                } else {
                    mChildTitle.setVisibility(View.GONE);
                }
            }

            // Order mode hides the deliver button even when orderRows is null.
            mUserDetailsDeliverTv.setVisibility(View.GONE);
        } else if (16== jumpType) {//用户卡数据
            userCardInfo = (UserCardInfoBean.DataBean) intent.getSerializableExtra("userCardInfoBean");
            if (userCardInfo!=null){//数据防止空指针
                mUserDetailsCustomerAddressTv.setText(userCardInfo.getDefaultAddress()==null?"":userCardInfo.getDefaultAddress());
                mUserDetailsUserCardNumberTv.setText(userCardInfo.getMemberCardNum()==null?"":userCardInfo.getMemberCardNum());
                mUserDetailsCustomerNumberTv.setText(userCardInfo.getCustomerCode()==null?"":userCardInfo.getCustomerCode());
                mUserDetailsCustomerPhoneTv.setText(userCardInfo.getCustomerPhone()==null?"":userCardInfo.getCustomerPhone());
                mUserDetailsUserTypeTv.setText(userCardInfo.getCustomerTypeName()==null?"":userCardInfo.getCustomerTypeName());
                mUserDetailsCustomerNameTv.setText(userCardInfo.getCustomerName()==null?"":userCardInfo.getCustomerName());
            }

            // Card mode shows the deliver button whether or not the card extra was present.
            mUserDetailsDeliverTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.left_break_tv, R.id.user_details_deliver_tv})
    public void onViewClicked(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left_break_tv:
                this.finish();
                break;
            case R.id.user_details_deliver_tv:
                // The mode is read again from the Intent here, not kept from initView; in mode 15
                // a null orderRows makes the click do nothing.
                int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
                if (15 == bottleDeliverSelectMethod) {
                    if (null!=orderRows){
                        deliverOrder(orderRows);
                    }
                } else if (16 == bottleDeliverSelectMethod) {
                    chooseDeliveryAddress();
                }
                break;
            default:
                break;
        }
    }

    //订单交付
    public final void deliverOrder(OrderListBean.DataBean.RowsBean orderListBean) {
        // On a device with the special flag enabled, a session scan value of 0 opens
        // ContinuityScanActivity and 1 opens BarCodeActivity, and any other value starts nothing;
        // on any other device ContinuityScanActivity always opens.
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            switch (UserSession.getPdaScan()) {
                case 0:
                    startOrderDelivery(orderListBean, ContinuityScanActivity.class);
                    break;
                case 1:
                    startOrderDelivery(orderListBean, BarCodeActivity.class);
                    break;
            }
        } else {
            startOrderDelivery(orderListBean, ContinuityScanActivity.class);
        }
    }


    //用户卡交付
    public final void deliverToAddress(String addressId) {
        // This picks the scan screen the same way deliverOrder does, but passes an address id
        // instead of an order row.
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            switch (UserSession.getPdaScan()) {
                case 0:
                    startCardDelivery(addressId, ContinuityScanActivity.class);
                    break;
                case 1:
                    startCardDelivery(addressId, BarCodeActivity.class);
                    break;
            }
        } else {
            startCardDelivery(addressId, ContinuityScanActivity.class);
        }
    }



    public final void startOrderDelivery(OrderListBean.DataBean.RowsBean orderListBean, Class<?> cls) {
        Intent intent = new Intent(UserDetailsActivity.this, cls);
        intent.putExtra("ScanType", 3);
        // The row sent is the orderRows field, and the orderListBean argument is not read.
        intent.putExtra("orderRowsBean", orderRows);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        startActivity(intent);
    }



    public final void startCardDelivery(String addressId, Class<?> cls) {
        Intent intent = new Intent(UserDetailsActivity.this, cls);
        intent.putExtra("ScanType", 3);
        // The card's customer id and the chosen address id go to the scan screen as separate
        // extras, with mode 16 repeated.
        intent.putExtra("userCardId", userCardInfo.getCustomerId());
        intent.putExtra("userAddressId", addressId);
        intent.putExtra("bottleDeliverSelectMethod", 16);
        startActivity(intent);
    }

    //选择收货地址
    public final void chooseDeliveryAddress() {
        // A null address list stops delivery and shows a toast, while a list of one or zero
        // entries skips the dialog and uses the card's default address id.
        List<UserCardInfoBean.DataBean.AddressListBean> addressList = userCardInfo.getAddressList();
        if (addressList != null) {
            if (addressList.size() > 1) {
                String[] addressStrs = new String[addressList.size()];
                final String[] addressIds = new String[addressList.size()];
                // This stays -1 when no address id matches the default address id, ignoring case.
                int chosedIndex = -1;
                for (int i = 0; i < addressList.size(); i++) {
                    addressStrs[i] = addressList.get(i).getAddress();
                    addressIds[i] = addressList.get(i).getAddressId();
                    // If several ids match, the last matching index wins.
                    if (addressList.get(i).getAddressId().equalsIgnoreCase(userCardInfo.getDefaultAddressId())) {//如果地址id等于默认地址id选中它
                        chosedIndex = i;
                    }
                }
                // The parallel arrays map the dialog's "which" position back to an address id, and
                // the dialog is closed after delivery has started.
                DialogUtils.showSingleChoiceDialogIfAlive(UserDetailsActivity.this, "请选择交付地址", (dialog, which) -> {
                    onAddressSelected(String.valueOf(addressIds[which]));
                    dialog.dismiss();
                }, chosedIndex, addressStrs);
            } else {
                onAddressSelected(String.valueOf(userCardInfo.getDefaultAddressId()));
            }
        } else {
            showToast("请在云平台添加地址后再进行交付");
        }
    }

    //地址选择后交付
    public final void onAddressSelected(String addressId) {
        // This is the shared end point for the dialog choice and for the single-address path.
        deliverToAddress(addressId);
    }


}
