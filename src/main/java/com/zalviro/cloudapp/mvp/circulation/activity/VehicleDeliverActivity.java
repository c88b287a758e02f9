/*
 * Runs the vehicle delivery screen for one transport batch that arrives in the launching intent.
 * The user picks a customer either from a customer list or by scanning a customer card. The card
 * path first needs a map-picked location, which the presenter reverse-geocodes into region codes
 * and an address. Bottle scanning happens in child activities that write rows to the local bottle
 * database, and the delivery and recovery panels are rebuilt from those rows. When the customer
 * must be checked, two signatures are captured and uploaded before a confirmation dialog commits
 * the handover. selectedCustomer, deliveryLocation, signImages, signResultId and signSubmitted
 * carry state between the click handlers, presenter callbacks and onActivityResult.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import app.base.AppConstants;

import com.orhanobut.logger.Logger;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.CheckTableListDialog;
import com.zalviro.cloudapp.base.widget.dialog.ConfirmSubmitDialog;
import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;
import com.zalviro.cloudapp.mvp.detection.activity.SignNameActivity;
import com.zalviro.cloudapp.mvp.detection.activity.UserCheckProjectActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.activity.BarCodeActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverScanActivity;
import com.zalviro.cloudapp.mvp.order.model.ChooseUserWayBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerListActivity1;

import com.bumptech.glide.Glide;
import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;
import app.util.DateUtil;
import app.util.ImageUtil;
import app.util.ScreenUtil;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import ui.dialog.ChooseDialog;
import mvp.view.contract.CheckOrderView;
import app.delivery.presenter.HandoverPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works as the view for HandoverPresenter: user actions call presenter methods, and the results
 * come back through the CheckOrderView callbacks below.
 */
public class VehicleDeliverActivity extends BaseActivity<HandoverPresenter> implements CheckOrderView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.scan)
    public TextView mScan;
    @BindView(R.id.add)
    public TextView mAdd;
    @BindView(R.id.title_right)
    public ImageView mTitleRightIv;
    @BindView(R.id.line)
    public View mLine;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.order_code_tv)
    public TextView mOrderCodeTv;
    @BindView(R.id.order_fee_tv)
    public TextView mOrderFeeTv;
    @BindView(R.id.order_state_tv)
    public TextView mOrderStateTv;
    @BindView(R.id.deliver_state_ll)
    public LinearLayout mDeliverStateLl;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.to_delivery_iv)
    public ImageView mToDeliveryIv;
    @BindView(R.id.to_recovery_iv)
    public ImageView mToRecoveryIv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.customer_icon)
    public ImageView mCustomerIcon;
    @BindView(R.id.customer_name_tv)
    public TextView mCustomerNameTv;
    @BindView(R.id.aspirated_worker_name_tv)
    public TextView mAspiratedWorkerNameTv;
    @BindView(R.id.address_info_tv)
    public TextView mAddressInfoTv;
    @BindView(R.id.delivery_user_ll)
    public LinearLayout mDeliveryUserLl;
    @BindView(R.id.view)
    public View mView;
    @BindView(R.id.deliver_worker_ll)
    public LinearLayout mDeliverWorkerLl;
    @BindView(R.id.leader_line_iv)
    public ImageView mLeaderLineIv;
    /**
     * 气瓶回收
     */
    @BindView(R.id.receive_bot_count)
    public TextView mReceiveBotCount;
    @BindView(R.id.bottle_recovery_contain)
    public LinearLayout mBottleRecoveryContain;
    @BindView(R.id.delivery_module_ll)
    public LinearLayout mDeliveryModuleLl;
    @BindView(R.id.deliver_bot_count)
    public TextView mDeliverBotCount;
    /**
     * 气瓶配送
     */
    @BindView(R.id.bottle_delivery_contain)
    public LinearLayout mBottleDeliveryContain;
    @BindView(R.id.check_single_hint_iv)
    public ImageView mCheckSingleHintIv;
    @BindView(R.id.check_single_hint_tv)
    public TextView mCheckSingleHintTv;
    @BindView(R.id.check_single)
    public ImageView mCheckSingle;
    @BindView(R.id.user_single_hint_iv)
    public ImageView mUserSingleHintIv;
    @BindView(R.id.user_single_hint_tv)
    public TextView mUserSingleHintTv;
    @BindView(R.id.user_single)
    public ImageView mUserSingle;
    @BindView(R.id.confirm_submit_bt)
    public Button mConfirmSubmitBt;
    @BindView(R.id.state_ll)
    public LinearLayout mStateLl;
    @BindView(R.id.is_need_single)
    public ConstraintLayout mIsNeedSingle;

    /**
     * Created on first use and reused; showConfirmSubmitDialog gives it fresh counts and a fresh
     * listener each time it opens.
     */
    public ConfirmSubmitDialog confirmSubmitDialog;
    public ChooseDialog customerChoiceDialog;
    /**
     * Read from the "SupplyCustomerTranOrdersBean" extra in initComponents. It supplies the batch
     * code, the vehicle number and the toid that is passed to the scan activities.
     */
    public SupplyCustomerTranOrdersBean.DataBean.RowsBean tranOrderRow;
    /**
     * Null until a customer is chosen from the list (request 18) or built from a card in
     * fillCustomerFromCard. Submission, scanning and the bottle queries all depend on it.
     */
    public CustomerListBean.DataBean.RowsBean selectedCustomer;
    /**
     * Created when the user accepts the location prompt and replaced with a new object when the
     * map returns. showLocation then fills in the region codes and address that the card lookup
     * sends to the presenter.
     */
    public ChooseUserWayBean deliveryLocation;
    // 百度地图定位数据
    public String longitude;
    public String latitude;


    // 签名上传成功Key
    public String signResultId;
    //签名是否提交成功，默认为false
    public boolean signSubmitted = false;
    /**
     * Built on the first showCheckConditions callback. Until then showCheckTableDialog returns
     * without showing anything.
     */
    public CheckTableListDialog checkTableDialog = null;


    /**
     * Holds at most two entries, "custSignImg" and "checkUserSignImg". Repeated signing overwrites
     * an entry, so size 2 means both signatures exist.
     */
    public Map<String, String> signImages = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.item_order_deliver;
    }

    /**
     * Callback for the signature upload. On success the upload is marked done and the confirmation
     * dialog opens; on failure the server message is shown and signSubmitted stays false.
     */
    @Override
    public void showStringData(StringDataBean result) {
        if (result.isSuccess()) {
            signSubmitted = true;
            showConfirmSubmitDialog();
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void showOrderError(String errorMsg) {
        dismissLoading();
        showToast(errorMsg);
    }

    /**
     * Appends one four-column row to the given container: the bottle standard, a scan count fixed
     * at "0", the real count from the grouped query in orange, and an invisible scan icon. The
     * weights are 1.5, 1, 1 and 1, so the standard column gets 1.5/4.5, a third of the width, and
     * each other column gets 2/9.
     */
    public final void addRecoveryBottleRow(GasBottleInfoTable bottle, LinearLayout container) {
        LinearLayout bottleContainer = new LinearLayout(this);
        bottleContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // layoutParams2 is shared by the three right-hand cells, so its centre gravity applies to
        // all of them.
        layoutParams2.gravity = Gravity.CENTER;


        // 标准
        LinearLayout statution_container = new LinearLayout(this);
        statution_container.setGravity(Gravity.CENTER);

        TextView standard = new TextView(this);
        standard.setTextSize(16);
        standard.setGravity(Gravity.CENTER);
        standard.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));
        standard.setPadding(ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5), ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5));

        standard.setText(bottle.getBottleStandard());

        statution_container.setLayoutParams(layoutParams1);

        statution_container.addView(standard);

        // 扫码数
        TextView scanCount = new TextView(this);
        scanCount.setTextSize(20);
        scanCount.setGravity(Gravity.CENTER);
        scanCount.setLayoutParams(layoutParams2);
        scanCount.setTextColor(ContextCompat.getColor(this, R.color.gray_99));
        scanCount.setText("0");

        // 实际数
        TextView realCount = new TextView(this);
        realCount.setTextSize(20);
        realCount.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
        realCount.setLayoutParams(layoutParams2);
        realCount.setGravity(Gravity.CENTER);
        realCount.setText(String.valueOf(bottle.getCount()));


        // 扫码按钮
        ImageView scan = new ImageView(this);
        scan.setImageResource(R.mipmap.scan_blue);
        scan.setPadding(ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1), ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1));
        scan.setLayoutParams(layoutParams2);
        // INVISIBLE rather than GONE keeps the icon's weighted share of the width, so this row
        // keeps four columns.
        scan.setVisibility(View.INVISIBLE);


        bottleContainer.addView(statution_container);
        bottleContainer.addView(scanCount);
        bottleContainer.addView(realCount);
        bottleContainer.addView(scan);
        // The cast needs the container to sit inside a LinearLayout. Each row is given those
        // params with 3 dp top and bottom margins.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(0, ScreenUtil.dp2px(this, 3), 0, ScreenUtil.dp2px(this, 3));
        bottleContainer.setLayoutParams(params);

        container.addView(bottleContainer);
    }


    /**
     * Same row layout as addRecoveryBottleRow, but always added to the delivery panel, with the
     * real count in blue and the centre gravity set on the standard column's params.
     */
    public final void addDeliveryBottleRow(GasBottleInfoTable bottle) {
        LinearLayout bottleContainer = new LinearLayout(this);
        bottleContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        layoutParams1.gravity = Gravity.CENTER;
        // 标准
        LinearLayout statution_container = new LinearLayout(this);
        statution_container.setGravity(Gravity.CENTER);

        TextView standard = new TextView(this);
        standard.setTextSize(16);
        standard.setGravity(Gravity.CENTER);
        standard.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));
        standard.setPadding(ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5), ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5));

        standard.setText(bottle.getBottleStandard());

        statution_container.setLayoutParams(layoutParams1);

        statution_container.addView(standard);

        // 扫码数
        TextView scanCount = new TextView(this);
        scanCount.setTextSize(20);
        scanCount.setGravity(Gravity.CENTER);
        scanCount.setLayoutParams(layoutParams2);
        scanCount.setTextColor(ContextCompat.getColor(this, R.color.gray_99));
        scanCount.setText("0");

        // 实际数
        TextView realCount = new TextView(this);
        realCount.setTextSize(20);
        realCount.setTextColor(ContextCompat.getColor(this, R.color.blue_29A1F8));
        realCount.setLayoutParams(layoutParams2);
        realCount.setGravity(Gravity.CENTER);
        realCount.setText(String.valueOf(bottle.getCount()));


        // 扫码按钮
        ImageView scan = new ImageView(this);
        scan.setImageResource(R.mipmap.scan_blue);
        scan.setPadding(ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1), ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1));
        scan.setLayoutParams(layoutParams2);
        scan.setVisibility(View.INVISIBLE);


        bottleContainer.addView(statution_container);
        bottleContainer.addView(scanCount);
        bottleContainer.addView(realCount);
        bottleContainer.addView(scan);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBottleDeliveryContain.getLayoutParams();
        params.setMargins(0, ScreenUtil.dp2px(this, 3), 0, ScreenUtil.dp2px(this, 3));
        bottleContainer.setLayoutParams(params);

        mBottleDeliveryContain.addView(bottleContainer);
    }


    @Override
    public void initData() {
    }

    @Override
    public void initComponents() {
        // Binding has to happen before any bound view is touched below.
        ButterKnife.bind(this);
        // The steps below dereference this batch, so the launching intent must carry it.
        tranOrderRow = (SupplyCustomerTranOrdersBean.DataBean.RowsBean) getIntent().getSerializableExtra("SupplyCustomerTranOrdersBean");

        mOrderFeeTv.setText("");
        mTitleTv.setText("车辆配送");
        mOrderStateTv.setText(String.valueOf("批次:" + tranOrderRow.getTranordercode()));
        mAspiratedWorkerNameTv.setText(UserSession.getUserNickName());
        mToDeliveryIv.setVisibility(View.VISIBLE);

        // No customer is chosen yet, so the add and scan entries show according to the
        // organisation's choose-customer setting.
        setCustomerVisible(true);

        //车牌号
        mOrderCodeTv.setBackgroundResource(R.drawable.vehicle_bg);
        Drawable drawableLeft = ContextCompat.getDrawable(this, R.mipmap.ic_empty_car);
        // setCompoundDrawables draws with the bounds the drawable already has, so the intrinsic
        // minimum size is set first or the car icon would not appear.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mOrderCodeTv.setCompoundDrawables(drawableLeft, null, null, null);
        mOrderCodeTv.setBackgroundResource(R.drawable.vehicle_bg);
        mOrderCodeTv.setText(tranOrderRow.getVehicleno());
        mOrderCodeTv.setTextColor(ContextCompat.getColor(this, R.color.white));


        // The address row and its divider stay hidden until a customer is chosen.
        setAddressVisible(false);

    }

    @Override
    public HandoverPresenter createPresenter() {
        // Creates the presenter only once, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new HandoverPresenter();
        }
        return presenter;
    }


    @OnClick({R.id.customer_icon, R.id.scan, R.id.add, R.id.to_delivery_iv, R.id.to_recovery_iv, R.id.user_single,
            R.id.left_break_tv, R.id.check_single, R.id.confirm_submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.scan:

                // Card lookup needs region codes, so the scan entry asks for a location before
                // anything else.
                showLocationPermissionDialog();
                break;
            case R.id.add:
                openCustomerListActivity();
                break;
            case R.id.customer_icon:
                onCustomerIconClicked();
                break;

            case R.id.to_delivery_iv:
            case R.id.to_recovery_iv:

                // A title containing "回收" bypasses the signature gate and goes straight to
                // scanning.
                if (mTitleTv.getText().toString().contains("回收")) {
                    startScanByMode(view, null);
                    return;
                }

                // 判断是否需要签名
                if (selectedCustomer != null && selectedCustomer.getIsMustCheck() == 1 && TextUtils.isEmpty(signResultId)) {
                    if (selectedCustomer.getLastCheckResult() != null) {
                        if (TextUtils.isEmpty(selectedCustomer.getLastCheckResult().getCustSignImg())) {
                            showCheckTableDialog();
                        } else {
                            if (DateUtil.getCurrentDateTime("yyyy-MM-dd").equalsIgnoreCase(selectedCustomer.getLastCheckResult().getCheckTime().substring(0, 10)))
                                startScanByMode(view, null);
                            else
                                showCheckTableDialog();
                        }
                    } else {
                        showCheckTableDialog();
                    }
                } else {
                    startScanByMode(view, null);
                }
                break;
            case R.id.user_single:
                // Request codes 1024 and 1025 tell onActivityResult which signature came back and
                // under which map key to store it.
                openSignActivity(1024, "userSingle.png");
                break;
            case R.id.check_single:
                openSignActivity(1025, "checkSingle.png");
                break;
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.confirm_submit_bt:   //提交
                submitDelivery();
                break;
            default:
        }
    }


    /**
     * Runs the checks in this order: a customer or batch must exist, the customer needs at least
     * one type-3 bottle row, and, if the signature panel is visible, the signatures must be
     * uploaded. Only after these does the confirmation dialog open.
     */
    public final void submitDelivery() {
        if (tranOrderRow == null && selectedCustomer == null) {
            showToast("请添加客户");
            return;
        }
        //判断气瓶数量
        if (selectedCustomer != null) {
            // Type 3 is the bottle type this screen lists as delivered. An empty result blocks
            // submission.
            List<GasBottleInfoTable> bottleInfoTable_one = GasBottleDaoOpen.queryUserCardTypeData(UserSession.getUserEmpId(), selectedCustomer.getId(), selectedCustomer.getAddressListVO().getId(), 3);
            if (bottleInfoTable_one.size() == 0) {
                showToast("交付的重瓶不能为空");
                return;
            }
        }
        // The signature panel is made visible only for customers that must be checked, when picked
        // from the list outside recovery mode, so its visibility decides whether signatures are
        // required.
        if (mIsNeedSingle.getVisibility() == View.VISIBLE) {

            String ck_id = "";
            if (!TextUtils.isEmpty(signResultId)) {
                ck_id = signResultId;
            }


            // If the customer already has a signed check from today and no new sign result exists,
            // the earlier signature is reused and the upload is skipped.
            if (selectedCustomer != null && selectedCustomer.getIsMustCheck() == 1 && TextUtils.isEmpty(signResultId) && selectedCustomer.getLastCheckResult() != null && !TextUtils.isEmpty(selectedCustomer.getLastCheckResult().getCustSignImg())) {
                if (DateUtil.getCurrentDateTime("yyyy-MM-dd").equalsIgnoreCase(selectedCustomer.getLastCheckResult().getCheckTime().substring(0, 10))) {
                    showConfirmSubmitDialog();
                    return;
                }
            }


            // Both "custSignImg" and "checkUserSignImg" must be present. A customer signature
            // preloaded from today's check counts as one of them.
            if (signImages.size() != 2) {
                showToast("请签名");
                return;
            }
            // Uploads only once. On success showStringData sets signSubmitted and opens the
            // confirmation dialog.
            if (!signSubmitted)
                presenter.uploadResultImages(ck_id, signImages);
            else
                showConfirmSubmitDialog();
        } else showConfirmSubmitDialog();
    }


    /**
     * Rebuilds both panels from the local database for the chosen customer and default address.
     * Passing "" as scanType selects the per-customer recovery query rather than the per-batch
     * one.
     */
    public final void refreshBottleInfo() {
        if (selectedCustomer != null) {
            refreshDeliveryBottles(selectedCustomer.getId(), selectedCustomer.getAddressListVO().getId());
            refreshRecoveryBottles("", selectedCustomer.getId(), selectedCustomer.getAddressListVO().getId());
        }
    }


    /**
     * 处理客户头像点击事件
     */
    public final void onCustomerIconClicked() {
        // Way 0 lets the user pick between the list and a card scan, way 1 opens the list and way
        // 2 scans a card. Any other value does nothing.
        switch (OrgSession.getChooseCustomerWay()) {
            case 0: // 显示选择对话框
                if (customerChoiceDialog == null) {
                    customerChoiceDialog = new ChooseDialog(this);
                    customerChoiceDialog.setTitleText("客户添加");
                    customerChoiceDialog.setCancelMode(true);
                    List<String> options = new ArrayList<>();
                    options.add("选择客户");
                    options.add("扫客户卡");
                    customerChoiceDialog.setItems(options);
                }

                // The previous selection is cleared and the listener reattached each time, because
                // the dialog instance is kept between clicks.
                customerChoiceDialog.clearSelection();
                customerChoiceDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
                    @Override
                    public void onItemSelected(Map<Integer, Boolean> selectedMap, int type) {
                        customerChoiceDialog.dismiss();
                        switch (type) {
                            case 0:
                                openCustomerListActivity();
                                break;
                            case 1:
                                // A card scan needs deliveryLocation, so without one the user is
                                // asked for a location first. The scanner then opens from
                                // showLocation.
                                if (deliveryLocation != null) openScannerActivity();
                                else showLocationPermissionDialog();
                                break;
                        }
                    }
                });
                customerChoiceDialog.show();
                break;
            case 1: // 选择客户
                openCustomerListActivity();
                break;
            case 2: // 扫客户卡
                if (deliveryLocation != null) openScannerActivity();
                else showLocationPermissionDialog();
                break;
        }
    }

    public CheckTableListDialog getCheckTableList() {
        return checkTableDialog;
    }

    @Override
    public void showOrderResult(ApiResult result) {
        // Called after commitHandover succeeds. It removes the customer's stored bottle rows for
        // this employee and address, tells DriverDeliveryListActivity to update through RxBus, and
        // closes the screen. selectedCustomer must be set, as it is whenever the confirmation
        // dialog was reached.
        dismissLoading();
        GasBottleDaoOpen.deleteUserCardTypeData(UserSession.getUserEmpId(), selectedCustomer.getId(), selectedCustomer.getAddressListVO().getId());
        showToast(result.getMsg());
        RxBus.getInstance().post("DriverDeliveryListActivity", "update");
        finish();
    }

    @Override
    public void showOrderList(OrderListBean result) {

    }

    @Override
    public void showLocation(BaiduLocationBean result) {
        dismissLoading();
        // Status 0 is the success value this callback checks; any other status only logs the
        // message and shows a toast.
        if (result.getStatus() == 0) { // 查询成功
            BaiduLocationBean.ResultBean locationData = result.getResult();
            BaiduLocationBean.ResultBean.AddressComponentBean addressComponent = locationData.getAddressComponent();
            if (addressComponent == null) {
                showToast("地址定位信息获取失败，请稍后重试");
                return;
            }

            // Each code is padded to twelve characters from a prefix of adcode, which must be at
            // least six characters long. For adcode "440305" the codes become "440000000000",
            // "440300000000" and "440305000000".
            String adcode = addressComponent.getAdcode();
            if (!TextUtils.isEmpty(adcode)) {
                deliveryLocation.setProvinceCode(adcode.substring(0, 2) + "0000000000");
                deliveryLocation.setCityCode(adcode.substring(0, 4) + "00000000");
                deliveryLocation.setAreaCode(adcode.substring(0, 6) + "000000");
            } else {
                showToast("地址定位信息获取失败，请稍后重试");
                return;
            }

            // The formatted address stands in only when neither a street nor a street number was
            // returned.
            String temp = "";
            if (addressComponent.getStreet() != null) {
                temp += addressComponent.getStreet();
            }
            if (addressComponent.getStreet_number() != null) {
                temp += addressComponent.getStreet_number();
            }
            if (TextUtils.isEmpty(temp)) {
                temp = locationData.getFormatted_address();
            }
            deliveryLocation.setAddress(temp);
            // 设置位置信息
            openScannerActivity();
        } else {
            // 处理失败
            Logger.d(result.getMsg());
            showToast("地址定位信息获取失败，请稍后重试");
        }
    }

    @Override
    public void showCheckConditions(CheckTableConditionsBean result) {
        // The dialog is created once and reused. Choosing a row closes it and opens the check
        // project screen for that table.
        if (checkTableDialog == null) {
            checkTableDialog = new CheckTableListDialog(this);
            checkTableDialog.setTitle("请选择检查表");
            checkTableDialog.setListener(new CheckTableListDialog.RowSelectListener() {
                @Override
                public void onRowSelected(CheckTableConditionsBean.DataBean.RowsBean row) {
                    checkTableDialog.dismiss();
                    openCheckProjectActivity(row);
                }
            });
        }

        CheckTableConditionsBean.DataBean dataBean = result.getData();
        // A response without data leaves the dialog's earlier rows in place.
        if (dataBean != null) {
            List<CheckTableConditionsBean.DataBean.RowsBean> rows = dataBean.getRows();
            checkTableDialog.updateRows(rows);
        }
    }

    @Override
    public void showUserCard(UserCardInfoBean result) {
        dismissLoading();
        if (result.isSuccess()) {
            UserCardInfoBean.DataBean dataBean = result.getData();
            if (dataBean.isSecurityCheck()) {
                // 查询检查表，因为客户需要签名
                presenter.queryCheckTableConditions();
            }
            fillCustomerFromCard(dataBean);
            setCustomerVisible(false);
            // The avatar is loaded by customer code. The same placeholder is used while loading
            // and on error, so a missing logo shows the default icon.
            com.bumptech.glide.DrawableTypeRequest glideRequestBuilder = Glide.with(this).load(AppConstants.fixedHost("http://www.gas-cloud.example") + "/cloudplatform/PublicModule/showUserLogo?userCode=" + dataBean.getCustomerCode());
            glideRequestBuilder.placeholder(R.mipmap.msg_type_normal);
            glideRequestBuilder.crossFade(1000);
            glideRequestBuilder.centerCrop();
            glideRequestBuilder.error(R.mipmap.msg_type_normal);
            glideRequestBuilder.into(mCustomerIcon);
            mCustomerNameTv.setText(dataBean.getCustomerName());
            // deliveryLocation was set before the card scan started, so its reverse-geocoded
            // address is shown here instead of the customer's stored address.
            mAddressInfoTv.setText(deliveryLocation.getAddress());
            setAddressVisible(true);
        } else {
            showToast(result.getMsg());
        }
    }


    /**
     * 签名
     */
    public final void openSignActivity(int requestCode, String fileName) {
        // Opens the signature pad with a title that depends on the request code and the file name
        // it should write. The result returns as the same request code with a "fileName" extra.
        Intent mIntent = new Intent(this, SignNameActivity.class);
        if (requestCode == 1024) mIntent.putExtra("title", "用户签名");
        else mIntent.putExtra("title", "检人员签名");
        mIntent.putExtra("fileName", fileName);
        startActivityForResult(mIntent, requestCode);
    }


    /**
     * Request code 0x63 is 99, which onActivityResult handles by clearing the customer's check
     * flag.
     */
    public final void openCheckProjectActivity(CheckTableConditionsBean.DataBean.RowsBean row) {
        Intent intent = new Intent(this, UserCheckProjectActivity.class);
        intent.putExtra("checkTableId", row.getTableId());
        intent.putExtra("orderUserCheck", selectedCustomer.getId());
        startActivityForResult(intent, 0x63);
    }

    /**
     * true means no customer is chosen yet: the add/scan entries show and the icon/name hide.
     * Way 2 offers only scanning, way 1 only the list, and any other value both.
     */
    public final void setCustomerVisible(boolean noCustomerChosen) {
        if (2 == OrgSession.getChooseCustomerWay()) {
            mScan.setVisibility(noCustomerChosen ? View.VISIBLE : View.GONE);
            mAdd.setVisibility(View.GONE);
        } else if (1 == OrgSession.getChooseCustomerWay()) {
            mAdd.setVisibility(noCustomerChosen ? View.VISIBLE : View.GONE);
            mScan.setVisibility(View.GONE);
        } else {
            mAdd.setVisibility(noCustomerChosen ? View.VISIBLE : View.GONE);
            mScan.setVisibility(noCustomerChosen ? View.VISIBLE : View.GONE);
        }


        mCustomerIcon.setVisibility(noCustomerChosen ? View.GONE : View.VISIBLE);
        mCustomerNameTv.setVisibility(noCustomerChosen ? View.GONE : View.VISIBLE);
    }


    /**
     * Shows or hides the address row with its divider. Showing it also sets the status text to
     * "配送中", and hiding it leaves that text unchanged.
     */
    public final void setAddressVisible(boolean visible) {
        mAddressInfoTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            mOrderFeeTv.setText("配送中");
        }

    }

    /**
     * Clears the recovery panel and rebuilds it from type-2 rows grouped by standard. An empty
     * scanType queries by customer and address; any other value queries by the batch's toid. Rows
     * with counts 3 and 2 give the header "回收气瓶(5)".
     */
    public final void refreshRecoveryBottles(String scanType, String userId, String addressId) {
        mBottleRecoveryContain.removeAllViews();
        List<GasBottleInfoTable> gasModelsBeans;
        if ("".equalsIgnoreCase(scanType)) {
            // 查询气瓶
            gasModelsBeans = GasBottleDaoOpen.userCardTypeDataGroupBySql(UserSession.getUserEmpId(), userId, addressId, 2);
        } else {
            gasModelsBeans = GasBottleDaoOpen.orderTypeDataGroupBySql(UserSession.getUserEmpId(), tranOrderRow.getToid(), 2);
        }
        int sum = 0;
        if (gasModelsBeans != null && gasModelsBeans.size() > 0) {
            for (int i = 0; i < gasModelsBeans.size(); i++) {
                addRecoveryBottleRow(gasModelsBeans.get(i), mBottleRecoveryContain);
                sum += gasModelsBeans.get(i).getCount();
            }
        }
        mReceiveBotCount.setText(String.format("回收气瓶(%d)", sum));
    }

    /**
     * Same as the recovery refresh, but for type-3 rows of the customer and address only, with the
     * summed count in the "交付气瓶" header.
     */
    public final void refreshDeliveryBottles(String userId, String addressId) {
        mBottleDeliveryContain.removeAllViews();
        // 查询气瓶
        List<GasBottleInfoTable> gasModelsBeans = GasBottleDaoOpen.userCardTypeDataGroupBySql(UserSession.getUserEmpId(), userId, addressId, 3);
        int sum = 0;
        if (gasModelsBeans != null && gasModelsBeans.size() > 0) {
            for (int i = 0; i < gasModelsBeans.size(); i++) {
                addDeliveryBottleRow(gasModelsBeans.get(i));
                sum += gasModelsBeans.get(i).getCount();
            }
        }
        mDeliverBotCount.setText(String.format("交付气瓶(%d)", sum));
    }


    /**
     * Request code 0x12 is 18, which onActivityResult treats as a customer picked from the list.
     */
    public final void openCustomerListActivity() {
        Intent intent = new Intent(VehicleDeliverActivity.this, CustomerListActivity1.class);
        intent.putExtra("Activity_Name", VehicleDeliverActivity.class.toString());
        startActivityForResult(intent, 0x12);
    }


    //扫码获取客户信息
    public final void openScannerActivity() {
        // Request code 0x13 is 19; its "code" extra is looked up with the stored location.
        // ScanType 10 is passed to the scanner as given.
        Intent intent = new Intent(VehicleDeliverActivity.this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 0x13);
    }

    /**
     * Accepting creates deliveryLocation if needed and opens the map picker as request 101.
     * Declining only closes the dialog, so no scan happens.
     */
    public void showLocationPermissionDialog() {
        DialogUtils.showDialog(this, "确定", "取消", "是否允许获取您的位置信息?", (dialog, which) -> {
            dialog.dismiss();
            if (deliveryLocation == null) deliveryLocation = new ChooseUserWayBean();
            startActivityForResult(new Intent(this, MapViewActivity.class), 101);
        }, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    //用户签名
    public void setSignImage(String fileName, int requestCode) {
        // The image is decoded at a width of 500. If decoding returns null nothing is stored, so
        // submission keeps asking for a signature.
        Bitmap bitMap = ImageUtil.decodeBitmapByWidth(fileName, 500);
        if (bitMap == null) return;
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitMap);
        if (requestCode == 1024) {
            signImages.put("custSignImg", fileName);
            mUserSingle.setBackground(drawable);
            mUserSingleHintIv.setVisibility(View.GONE);
            mUserSingleHintTv.setVisibility(View.GONE);
        } else if (requestCode == 1025) {
            signImages.put("checkUserSignImg", fileName);
            mCheckSingle.setBackground(drawable);
            mCheckSingleHintIv.setVisibility(View.GONE);
            mCheckSingleHintTv.setVisibility(View.GONE);
        }

    }

    /**
     * Reuses an existing selectedCustomer if there is one. Only the check flag, id, name and a new
     * address holding just the default address id are set; other fields keep their earlier values,
     * or defaults on a new object.
     */
    public final void fillCustomerFromCard(UserCardInfoBean.DataBean dataBean) {
        if (selectedCustomer == null) {
            selectedCustomer = new CustomerListBean.DataBean.RowsBean();
        }
        selectedCustomer.setCheck(dataBean.isSecurityCheck());
        selectedCustomer.setId(dataBean.getCustomerId());
        CustomerListBean.DataBean.RowsBean.AddressListVOBean seParameterAddress = new CustomerListBean.DataBean.RowsBean.AddressListVOBean();
        seParameterAddress.setId(dataBean.getDefaultAddressId());
        selectedCustomer.setAddressListVO(seParameterAddress);
        selectedCustomer.setName(dataBean.getCustomerName());

    }


    public final void showCheckTableDialog() {
        if (checkTableDialog == null) {
            // Does nothing until showCheckConditions has built the dialog, so a click before the
            // check tables load shows nothing.
            return;
        }
        CheckTableListDialog checkTableListDialog = getCheckTableList();
        checkTableListDialog.setIsNeedSign("true");
        checkTableListDialog.show();

    }


    /**
     * Passes ScanType 3 for the delivery icon and 2 for the recovery icon, matching the bottle
     * types the panels query. Without a customer it stops with a toast. Request 0x10 is 16, whose
     * result refreshes both panels.
     */
    public final void startOrderActivity(View view, Class mClass) {
        Intent mIntent = new Intent(this, mClass);
        mIntent.putExtra("model", Build.MODEL);
        if (view.getId() == R.id.to_delivery_iv) {
            mIntent.putExtra("ScanType", 3);
        } else if (view.getId() == R.id.to_recovery_iv) {
            mIntent.putExtra("ScanType", 2);
        }

        if (selectedCustomer == null) {
            showToast("请添加客户");
            return;
        }

        mIntent.putExtra("userCardId", selectedCustomer.getId());
        mIntent.putExtra("userAddressId", selectedCustomer.getAddressListVO().getId());
        mIntent.putExtra("tranOrderId", tranOrderRow.getToid());
        mIntent.putExtra("vehicleNo", tranOrderRow.getVehicleno());
        mIntent.putExtra("bottleDeliverSelectMethod", 0x10);
        startActivityForResult(mIntent, 0x10);
    }

    public final void startScanByMode(View view, OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean beanSub) {
        // On a device where the special device mode is enabled, the PDA scan setting picks the
        // scanning screen: mode 0 opens OrderDeliverScanActivity, mode 1 opens BarCodeActivity,
        // and any other mode opens nothing.
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            int mode = UserSession.getPdaScan();
            switch (mode) {
                case 0: // 扫码配送
                    startOrderActivity(view, OrderDeliverScanActivity.class);
                    break;
                case 1: // 配送模式
                    startOrderActivity(view, BarCodeActivity.class);
                    break;
            }
        } else {
            startOrderActivity(view, OrderDeliverScanActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both signature requests return a file path that setSignImage decodes and stores under
        // its own key.
        if (requestCode == 1024 || requestCode == 1025) {
            if (data == null) {
                return;
            }
            String fileName = data.getStringExtra("fileName");
            setSignImage(fileName, requestCode);

        }
        // 16 is a return from bottle scanning and 18 a return from the customer list. Both end by
        // refreshing the panels from the local database.
        if (requestCode == 16 || requestCode == 18) {
            if (requestCode == 18 && data != null) {
                //获取选择的客户
                selectedCustomer = (CustomerListBean.DataBean.RowsBean) data.getSerializableExtra("RowsBean_seUserBean");
                mCustomerNameTv.setText(selectedCustomer.getName());
                com.bumptech.glide.DrawableTypeRequest glideRequestBuilder = Glide.with(this).load(AppConstants.fixedHost("http://www.gas-cloud.example") + "/cloudplatform/PublicModule/showUserLogo?userCode=" + selectedCustomer.getCodeX());
                glideRequestBuilder.placeholder(R.mipmap.msg_type_normal);
                glideRequestBuilder.crossFade(1000);
                glideRequestBuilder.centerCrop();
                glideRequestBuilder.error(R.mipmap.msg_type_normal);
                glideRequestBuilder.into(mCustomerIcon);
                mAddressInfoTv.setText(selectedCustomer.getAddressListVO().getDetailAddr());
                setAddressVisible(true);
                setCustomerVisible(false);
                refreshBottleInfo();


                // Only customers that must be checked outside recovery mode show the signature
                // panel, and for them the check tables are fetched for the picker.
                if (selectedCustomer.getIsMustCheck() == 1) {
                    if (mTitleTv.getText().toString().contains("回收")) {
                        mIsNeedSingle.setVisibility(View.GONE);
                    } else {
                        // 查询检查表，因为客户需要签名
                        presenter.queryCheckTableConditions();
                        mIsNeedSingle.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIsNeedSingle.setVisibility(View.GONE);
                }

                // When the last check has a customer signature from today, that image is loaded
                // into the customer signature slot and its name is stored, so only the inspector
                // signature is still needed. Any exception, such as a checkTime shorter than ten
                // characters, is caught and the preload is skipped.
                if (selectedCustomer.getLastCheckResult() != null && !TextUtils.isEmpty(selectedCustomer.getLastCheckResult().getCustSignImg())) {
                    try {
                        if (DateUtil.getCurrentDateTime("yyyy-MM-dd").equalsIgnoreCase(selectedCustomer.getLastCheckResult().getCheckTime().substring(0, 10))) {
                            String url = PrefsHelper.getInstance().getString("http://app.wlego.cn") + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + selectedCustomer.getLastCheckResult().getCustSignImg() + "&token=" + UserSession.getToken();
                            com.bumptech.glide.BitmapTypeRequest<String> glideTypedBuilder = Glide.with(this).load(url).asBitmap();
                            glideTypedBuilder.placeholder(R.mipmap.default_gas_pic);
                            glideTypedBuilder.error(R.mipmap.default_gas_pic);
                            glideTypedBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                                    mUserSingle.setBackground(drawable);
                                    mUserSingleHintIv.setVisibility(View.GONE);
                                    mUserSingleHintTv.setVisibility(View.GONE);
                                }
                            });
                            // The stored value here is the server-side image name, not a local
                            // file path as setSignImage stores.
                            signImages.put("custSignImg", selectedCustomer.getLastCheckResult().getCustSignImg());
                        }
                    } catch (Exception e) {

                    }
                }
                setCustomerVisible(false);
            }
            refreshBottleInfo();
        } else if (requestCode == 19) {


            if (data != null) {
                String code = data.getStringExtra("code");
                // The card code is looked up with the region codes and address filled in by
                // showLocation; the answer arrives in showUserCard.
                presenter.queryMaintainCustomer(code, deliveryLocation.getProvinceCode(), deliveryLocation.getCityCode(), deliveryLocation.getAreaCode(), deliveryLocation.getAddress());
                showLoading("");
            }


        } else if (requestCode == 99) {  // 用户检查
            // Request 99 comes back from the check project screen and clears the customer's check
            // flag.
            selectedCustomer.setCheck(false);
        }

        if (data != null) {
            if (requestCode == 101) {
                PoiInfo item = (PoiInfo) data.getParcelableExtra("PoiInfo");
                String address = item.address;
                LatLng latLng = item.getLocation();
                longitude = String.valueOf(latLng.longitude);
                latitude = String.valueOf(latLng.latitude);
                // A new location object replaces the old one, so earlier region codes are dropped
                // until reverseGeocode answers in showLocation.
                deliveryLocation = new ChooseUserWayBean();
                deliveryLocation.setLongitude(longitude);
                deliveryLocation.setLatitude(latitude);

                presenter.reverseGeocode(longitude, latitude);
                showLoading("");
            }

            // This is keyed on resultCode, not requestCode, so any child activity returning 1024
            // with a "RESULT_ID" extra sets the sign result.
            if (resultCode == 1024) {
                String signId = data.getStringExtra("RESULT_ID");
                signResultId = signId;
            }
        }

    }

    /**
     * Counts shown are the numbers of rows returned for types 3 and 2, while the panels show
     * summed counts from the grouped queries. Confirming commits the handover for the customer and
     * address and shows a loading state until showOrderResult or showOrderError.
     */
    public final void showConfirmSubmitDialog() {
        if (confirmSubmitDialog == null) {
            confirmSubmitDialog = new ConfirmSubmitDialog(this);
        }
        if (selectedCustomer == null) {
            showToast("请添加客户");
            return;
        }
        List<GasBottleInfoTable> deliveredBottles = GasBottleDaoOpen.queryUserCardTypeData(UserSession.getUserEmpId(), selectedCustomer.getId(), selectedCustomer.getAddressListVO().getId(), 3);
        List<GasBottleInfoTable> recoveredBottles = GasBottleDaoOpen.queryUserCardTypeData(UserSession.getUserEmpId(), selectedCustomer.getId(), selectedCustomer.getAddressListVO().getId(), 2);

        confirmSubmitDialog.setDeliverCount(String.valueOf(deliveredBottles.size()));
        confirmSubmitDialog.setRecoveryCount(String.valueOf(recoveredBottles.size()));
        // The listener is replaced on every call, so it always uses the current selectedCustomer.
        // The reason argument is not used.
        confirmSubmitDialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog dialog, int reason) {

                presenter.commitHandover("", selectedCustomer.getId(), selectedCustomer.getAddressListVO().getId());
                dialog.dismiss();
                showLoading("提交中....");
            }
        });
        // Guards against showing the reused dialog a second time when submit is pressed while it
        // is open.
        if (!confirmSubmitDialog.isShowing())
            confirmSubmitDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
