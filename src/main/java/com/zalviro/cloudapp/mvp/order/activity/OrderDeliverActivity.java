/*
 * Runs one hand-over screen in three modes: delivering an existing order (an orderId extra),
 * delivering to a chosen customer (bottleDeliverSelectMethod 16), or recovering empty bottles. The
 * customer comes either from a list screen or from scanning a customer card after a map pick and a
 * reverse geocode. orderRow or customerRow then keys every local bottle query through
 * GasBottleDaoOpen, with type 3 for delivered full bottles and type 2 for recovered empties.
 * Scans, signatures and check forms run as child activities, and onActivityResult dispatches on
 * their request codes. Submitting passes bottle, check and signature gates, may upload signatures
 * first, then confirms and commits through the presenter.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import app.base.AppConstants;

import com.orhanobut.logger.Logger;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.base.widget.dialog.CheckTableListDialog;
import com.zalviro.cloudapp.base.widget.dialog.ConfirmSubmitDialog;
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
import ui.dialog.ChooseDialog;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.delivery.presenter.HandoverPresenter;
import mvp.view.contract.CheckOrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDeliverActivity extends BaseActivity<HandoverPresenter> implements CheckOrderView {
  @BindView(R.id.left_break_tv) public TextView mLeftBreakTv;
  @BindView(R.id.right2_tv) public TextView mRight2Tv;
  @BindView(R.id.right1_tv) public TextView mRight1Tv;
  @BindView(R.id.title_tv) public TextView mTitleTv;
  @BindView(R.id.title_right_iv) public ImageView mTitleRightIv;
  @BindView(R.id.title_right2_iv) public ImageView mTitleRight2Iv;
  @BindView(R.id.title) public RelativeLayout mTitle;
  @BindView(R.id.title_line) public View mTitleLine;
  @BindView(R.id.order_code_tv) public TextView mOrderCodeTv;
  @BindView(R.id.order_fee_tv) public TextView mOrderFeeTv;
  @BindView(R.id.order_state_tv) public TextView mOrderStateTv;
  @BindView(R.id.aspirated_worker_name_tv) public TextView mAspiratedWorkerNameTv;
  @BindView(R.id.deliver_worker_ll) public LinearLayout mDeliverWorkerLl;
  @BindView(R.id.customer_icon) public ImageView mCustomerIcon;
  @BindView(R.id.customer_name_tv) public TextView mCustomerNameTv;
  @BindView(R.id.address_info_tv) public TextView mAddressInfoTv;
  @BindView(R.id.delivery_user_ll) public LinearLayout mDeliveryUserLl;
  @BindView(R.id.deliver_bot_count) public TextView mDeliverBotCount;
  @BindView(R.id.to_delivery_iv) public ImageView mToDeliveryIv;
  @BindView(R.id.to_delivery_nfc_iv) public ImageView mToDeliveryNfcIv;
  @BindView(R.id.bottle_delivery_contain) public LinearLayout mBottleDeliveryContain;
  @BindView(R.id.receive_bot_count) public TextView mReceiveBotCount;
  @BindView(R.id.to_recovery_iv) public ImageView mToRecoveryIv;
  @BindView(R.id.to_recovery_nfc_iv) public ImageView mToRecoveryNfcIv;
  @BindView(R.id.bottle_recovery_contain) public LinearLayout mBottleRecoveryContain;
  @BindView(R.id.delivery_module_ll) public LinearLayout mDeliveryModuleLl;
  @BindView(R.id.scan) public TextView mScan;
  @BindView(R.id.add) public TextView mAdd;
  @BindView(R.id.order_address_view) public View mView;
  @BindView(R.id.deliver_state_ll) public LinearLayout mDeliverStateLl;
  @BindView(R.id.is_need_single) public ConstraintLayout mIsNeedSingle;
  @BindView(R.id.user_single) public ImageView mUserSingle;
  @BindView(R.id.check_single) public ImageView mCheckSingle;
  @BindView(R.id.confirm_submit_bt) public Button mConfirmSubmitBt;
  @BindView(R.id.user_single_hint_tv) public TextView mUserSingleHintTv;
  @BindView(R.id.check_single_hint_tv) public TextView mCheckSingleHintTv;
  @BindView(R.id.user_single_hint_iv) public ImageView mUserSingleHintIv;
  @BindView(R.id.check_single_hint_iv) public ImageView mCheckSingleHintIv;
  @BindView(R.id.leader_line_iv) public ImageView mLeaderLineIv;
  @BindView(R.id.line) public View mLine;
  @BindView(R.id.state_ll) public LinearLayout mStateLl;

  /**
   * Signature images waiting to be uploaded, keyed custSignImg and checkUserSignImg; submitDeliver
   * requires both keys (size 2). A value is either a local file path from the sign pad or the
   * server image name when today's customer signature is reused.
   */
  public Map<String, String> signImages = new HashMap<>();
  /**
   * Built lazily by showCheckConditions when the first conditions result arrives; while it is
   * null, showCheckTableDialog does nothing.
   */
  public CheckTableListDialog checkTableDialog = null;
  /**
   * Created once in showSubmitDialog and then reused; its listener is replaced on every call so
   * that the commit uses the current order or customer.
   */
  public ConfirmSubmitDialog confirmSubmitDialog;
  /**
   * Set only by showOrder; when non-null the screen is in order mode, and it takes precedence over
   * customerRow in scanning, submitting and result handling.
   */
  public OrderListBean.DataBean.RowsBean orderRow;
  /**
   * Customer picked from the list (request 18) or built from a scanned card; customer-mode bottle
   * queries use its id and its address id, so getAddressListVO() must be non-null.
   */
  public CustomerListBean.DataBean.RowsBean customerRow;
  /**
   * Read from the launching intent; 16 selects user delivery, and any other value without an
   * orderId gives the recovery screen.
   */
  public int deliverMethod;
  /**
   * Location data gathered for scanning a customer card: longitude and latitude from the map pick,
   * then province, city and area codes and an address from showLocation.
   */
  public ChooseUserWayBean chooseUserWay;
  public ChooseDialog customerChoiceDialog;
  public String resultId; //检查结果ID，可能为空
  /**
   * Set once the presenter reports a successful signature upload, so a later submit goes straight
   * to the confirm dialog instead of uploading again; forgetSignatures resets it.
   */
  public boolean signed = false;

  @Override public int getLayoutId() {
    return R.layout.item_order_deliver;
  }

  @Override public void initComponents() {
    ButterKnife.bind(this);
    // An orderId extra selects order mode: the order is loaded and the rest of the screen is
    // filled in by showOrder. Without it, bottleDeliverSelectMethod chooses between user delivery
    // (16) and empty-bottle recovery.
    String orderId = getIntent().getStringExtra("orderId");
    deliverMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
    mToDeliveryIv.setVisibility(View.VISIBLE);
    mOrderFeeTv.setText("");
    resultId = getIntent().getStringExtra("RESULT_ID");

    // The address and order-state rows start hidden; showOrder or a chosen customer turns them on.
    setAddressVisible(false);
    setStateVisible(false);
    if (orderId != null) {
      showLoading("");
      PrefsHelper pr = new PrefsHelper();
      presenter.queryOrderList(pr.getString("loginAccount"), "3", "1", orderId);
    } else {
      if (deliverMethod == 16) {   //用户交付
        // The title text set here also acts as the mode flag: onDeliverClicked, onActivityResult
        // and fillCustomerFromCard test whether it contains 回收, so renaming the titles changes
        // behavior.
        mTitleTv.setText("用户交付");
        mOrderCodeTv.setText("用户交付");
        mAspiratedWorkerNameTv.setText(UserSession.getUserNickName());
        mIsNeedSingle.setVisibility(View.VISIBLE);

        if (UserSession.getUserNickName().contains("自提")) {   //自提时隐藏签名
          mIsNeedSingle.setVisibility(View.GONE);
        }
        setCustomerVisible(true);
      } else {   //空瓶回收
        mIsNeedSingle.setVisibility(View.GONE);
        // Recovery mode hides the signature area and the delivery section. The state text 回收 set
        // here is what submitDeliver checks before it requires recovered bottles.
        mOrderStateTv.setText("回收");
        mTitleTv.setText("空瓶回收");
        mOrderCodeTv.setText("空瓶回收");
        setCustomerVisible(true);
        mAspiratedWorkerNameTv.setText(UserSession.getUserNickName());
        mDeliveryModuleLl.setVisibility(View.GONE);
        mLeaderLineIv.setImageResource(R.mipmap.leader_line1);
      }
    }

    // The instance is built before the static NfcTool.nfcAdapter is read; the NFC icons stay
    // hidden unless that adapter exists and is enabled.
    NfcTool ls = new NfcTool(this);
    if (NfcTool.nfcAdapter != null && NfcTool.nfcAdapter.isEnabled()) {
      mToDeliveryNfcIv.setVisibility(View.VISIBLE);
      mToRecoveryNfcIv.setVisibility(View.VISIBLE);
    }
  }

  @Override public void initData() {

  }

  @Override public void initView() {
  }

  @Override public HandoverPresenter createPresenter() {
    // Returns the presenter that is already set, if any, so only one instance is ever created
    // here.
    if (presenter == null) {
      presenter = new HandoverPresenter();
    }
    return presenter;
  }

  /**
   * Every delivery and recovery icon, camera or NFC, goes through onDeliverClicked, which applies
   * the check gate before scanning. scan starts the location step for card scanning, and add opens
   * the customer list.
   */
  @OnClick({
      R.id.left_break_tv, R.id.to_delivery_iv, R.id.confirm_submit_bt, R.id.customer_icon,
      R.id.user_single, R.id.check_single, R.id.scan, R.id.add,
      R.id.to_recovery_iv, R.id.to_delivery_nfc_iv, R.id.to_recovery_nfc_iv
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.confirm_submit_bt:   //提交交付瓶
        submitDeliver();
        break;
      case R.id.left_break_tv:    //退出当前页面
        finish();
        break;
      case R.id.to_recovery_iv:
      case R.id.to_recovery_nfc_iv:
      case R.id.to_delivery_iv: //扫描交付瓶
      case R.id.to_delivery_nfc_iv:
        onDeliverClicked(view);
        break;
      case R.id.customer_icon:
        chooseCustomer();
        break;
      case R.id.add:
        openCustomerList();
        break;
      case R.id.scan:
        requestLocationPermission();
        break;
      case R.id.user_single:
        openSignPad(1024, "userSingle.png");
        break;
      case R.id.check_single:
        openSignPad(1025, "checkSingle.png");
        break;
    }
  }

  /**
   * 交付重瓶或空瓶
   */
  public final void onDeliverClicked(View view) {
    // Recovery screens and self-pickup users (nickname containing 自提) scan at once. Otherwise, a
    // customer who must be checked and has no resultId yet needs a last check with a customer
    // signature taken today; if any of these is missing, the check table dialog opens instead of
    // the scanner. With no customer chosen, the scan path is taken and startBottleActivity decides
    // what happens.
    if (mTitleTv.getText().toString().contains("回收")) {
      dispatchScan(view, null);
    } else {
      if (UserSession.getUserNickName().contains("自提")) {   //自提时不需要检查
        dispatchScan(view, null);
      } else {
        if (customerRow != null && customerRow.getIsMustCheck() == 1
            && TextUtils.isEmpty(resultId)) {
          if (customerRow.getLastCheckResult() != null) {
            if (TextUtils.isEmpty(customerRow.getLastCheckResult().getCustSignImg())) {
              showCheckTableDialog();
            } else {
              //上次检查是否在当日
              String fullDate = DateUtil.getCurrentDateTime("yyyy-MM-dd");
              // Only the first ten characters of checkTime, the yyyy-MM-dd part, are compared with
              // today in the same format, so any check from an earlier day triggers a new check.
              String subDate = customerRow.getLastCheckResult().getCheckTime().substring(0, 10);
              if (!fullDate.equalsIgnoreCase(subDate)) {    //重新检查
                showCheckTableDialog();
              } else {
                dispatchScan(view, null);
              }
            }
          } else {
            showCheckTableDialog();
          }
        } else {
          dispatchScan(view, null);
        }
      }
    }
  }

  /**
   * 打开签名
   */
  public final void openSignPad(int requestCode, String fileName) {
    // Request code 1024 is the customer signature and any other code gets the inspector title;
    // onActivityResult passes the returned file name to setSignImage with the same code.
    Intent intent = new Intent(this, SignNameActivity.class);
    if (requestCode == 1024) {
      intent.putExtra("title", "用户签名");
    } else {
      intent.putExtra("title", "检人员签名");
    }
    intent.putExtra("fileName", fileName);
    startActivityForResult(intent, requestCode);
  }

  /**
   * 提交交付信息
   */
  public final void submitDeliver() {
    // The gates run in order, and the first failure shows a toast and stops. First a customer or
    // an order must exist. Then user delivery, and order delivery when the org switch is "3", need
    // at least one scanned full bottle. Recovery needs at least one scanned empty. Last,
    // signatures are checked when the signature area is visible.
    if (orderRow == null && customerRow == null) {
      showToast("请添加客户");
      return;
    }
    if (deliverMethod == 16
        && customerRow != null) {    //用户交付时，交付的重瓶不能为空
      List<GasBottleInfoTable> bottleData = GasBottleDaoOpen.queryUserCardTypeData(
          UserSession.getUserEmpId(), customerRow.getId(), customerRow.getAddressListVO().getId(),
          3);
      if (bottleData.size() == 0) {
        showToast("交付的重瓶不能为空");
        return;
      }
    }
    // Order delivery must have local delivered bottles only when OrgSession's switch delivery type
    // is "3"; for any other value this gate is skipped.
    if ("3".equalsIgnoreCase(OrgSession.getSwitchDeliveryType())
        && orderRow != null) {    //订单交付时，交付的重瓶不能为空
      List<GasBottleInfoTable> bottleData =
          GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), orderRow.getId(), 3);
      if (bottleData.size() == 0) {
        showToast("交付的重瓶不能为空");
        return;
      }
    }
    //回收时，回收的空瓶不能为空
    if (mOrderStateTv.getText().toString().trim().contains("回收")) {
      // Recovery mode is detected from the state text set in initComponents. Recovery screens
      // never get an orderRow, so the first gate has already made sure customerRow exists here.
      List<GasBottleInfoTable> bottleData = GasBottleDaoOpen.queryUserCardTypeData(
          UserSession.getUserEmpId(), customerRow.getId(), customerRow.getAddressListVO().getId(),
          2);
      if (bottleData.size() == 0) {
        showToast("回收气瓶不能为空");
        return;
      }
    }
    // When the signature area is visible, a must-check customer with no resultId who already has a
    // customer-signed check from today goes straight to confirmation, without the two-signature
    // requirement.
    if (mIsNeedSingle.getVisibility() == View.VISIBLE) {
      String resultId = "";
      if (orderRow != null) {
        // In order mode the check result id comes from the order's own user check result; in
        // customer mode it comes from the captured RESULT_ID, and otherwise it stays empty.
        resultId = orderRow.getUserCheckResult().getResultId();
      } else if (!TextUtils.isEmpty(this.resultId)) {
        resultId = this.resultId;
      }

      if (customerRow != null
          && customerRow.getIsMustCheck() == 1
          && TextUtils.isEmpty(this.resultId)
          && customerRow.getLastCheckResult() != null
          && !TextUtils.isEmpty(customerRow.getLastCheckResult().getCustSignImg())
          && DateUtil.getCurrentDateTime("yyyy-MM-dd")
          .equalsIgnoreCase(customerRow.getLastCheckResult().getCheckTime().substring(0, 10))) {
        //当日已有客户签名的检查结果，直接提交
        showSubmitDialog();
        return;
      }
      // Both the customer (custSignImg) and inspector (checkUserSignImg) signatures are required;
      // a reused same-day customer signature fills only the first key.
      if (signImages.size() != 2) {
        showToast("请签名");
        return;
      }
      // The first submit uploads the images; showStringData then sets signed on success and opens
      // the confirm dialog, so later submits skip the upload.
      if (!signed) {
        presenter.uploadResultImages(resultId, signImages);
      } else {
        showSubmitDialog();
      }
    } else {
      showSubmitDialog();
    }
  }

  /**
   * Dispatches on the request code. Several branches run before the null-data check further down,
   * so scan returns (15, 16) and a cancelled customer pick (18) still refresh the bottle lists.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A signature pad closed without data leaves the method before any other handling.
    if (requestCode == 1024 || requestCode == 1025) {    //签名完成
      if (data == null) {
        return;
      } else {
        String fileName = data.getStringExtra("fileName");
        setSignImage(fileName, requestCode);
      }
    }
    if (requestCode == 15) {   //订单扫码返回
      // After an order scan returns, both lists are rebuilt from the local store for this order.
      refreshDeliverBottles(orderRow.getId());
      refreshRecoveryBottles(orderRow.getId(), "", "");
    } else if (requestCode == 16 || requestCode == 18) {
      // A new customer pick reloads the check table conditions for the dialog. It also discards
      // the signatures, resultId and upload flag of the previous customer before customerRow is
      // replaced.
      if (requestCode == 18 && data != null) {   //选择客户完成
        presenter.queryCheckTableConditions();
        if (customerRow != null) {
          forgetSignatures();
        }
        customerRow =
            (CustomerListBean.DataBean.RowsBean) data.getSerializableExtra("RowsBean_seUserBean");
        mCustomerNameTv.setText(customerRow.getName());
        // The avatar request is built from a configured image host path with the customer code as
        // a query parameter; the placeholder is shown while loading and again on failure.
        com.bumptech.glide.DrawableTypeRequest builder = Glide.with(this)
            .load(AppConstants.fixedHost("http://images.example") + "/cloudplatform/PublicModule/showUserLogo?userCode="
                + customerRow.getCodeX());
        builder.placeholder(R.mipmap.msg_type_normal);
        builder.crossFade(1000);
        builder.centerCrop();
        builder.error(R.mipmap.msg_type_normal);
        builder.into(mCustomerIcon);
        mAddressInfoTv.setText(customerRow.getAddressListVO().getDetailAddr());

        if (mTitleTv.getText().toString().contains("回收")) {
          mOrderFeeTv.setText("回收中");
        } else {
          mOrderFeeTv.setText("交付中");
        }

        setAddressVisible(true);

        // The signature area follows the new customer: it is shown only when a check is mandatory,
        // the screen is not recovery, and the user is not self-pickup.
        if (customerRow.getIsMustCheck() == 1) {   //电子签名
          if (mTitleTv.getText().toString().contains("回收")) {   //回收空瓶不需要电子签名
            mIsNeedSingle.setVisibility(View.GONE);
          } else {
            mIsNeedSingle.setVisibility(View.VISIBLE);
            if (UserSession.getUserNickName().contains("自提")) {   //自提时隐藏签名
              mIsNeedSingle.setVisibility(View.GONE);
            }
          }
        } else {
          mIsNeedSingle.setVisibility(View.GONE);
        }

        if (customerRow.getLastCheckResult() != null && !TextUtils.isEmpty(
            customerRow.getLastCheckResult().getCustSignImg())) {   //当日已有客户签名时显示该签名
          // Any exception while building this preview, for example a checkTime shorter than ten
          // characters, is swallowed, and the signature slot is left as it was.
          try {
            String fullDate = DateUtil.getCurrentDateTime("yyyy-MM-dd");
            String subDate = customerRow.getLastCheckResult().getCheckTime().substring(0, 10);
            if (fullDate.equalsIgnoreCase(subDate)) {
              // The base address is read from preferences under a fixed key, and the session token
              // is appended to the image request.
              String service =
                  PrefsHelper.getInstance().getString("http://app.wlego.cn");  //获取环境
              String url = service
                  + "/cloudApp/SecurityCheck/readCheckResultImg?"
                  + "fileName=BottleInfo&imgName="
                  + customerRow.getLastCheckResult().getCustSignImg()
                  + "&token="
                  + UserSession.getToken();
              com.bumptech.glide.BitmapTypeRequest<String> bitmapBuilder = Glide.with(this).load(url).asBitmap();
              bitmapBuilder.placeholder(R.mipmap.default_gas_pic);
              bitmapBuilder.error(R.mipmap.default_gas_pic);
              bitmapBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override public void onResourceReady(Bitmap resource,
                    com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                  BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                  mUserSingle.setBackground(drawable);
                  mUserSingleHintIv.setVisibility(View.GONE);
                  mUserSingleHintTv.setVisibility(View.GONE);
                }
              });
              // The server image name is stored under custSignImg as soon as the request is set
              // up, whether or not the bitmap later arrives.
              signImages.put("custSignImg", customerRow.getLastCheckResult().getCustSignImg());
            }
          } catch (Exception e) {
          }
        }

        // Hides the add and scan buttons and shows the chosen customer's icon and name.
        setCustomerVisible(false);
      }
      // Runs for requests 16 and 18 even without data, so returning from a customer-mode scan
      // refreshes both lists.
      refreshUserBottles();
    } else if (requestCode == 25 && resultCode == 25) {
      // Handled only when the result code is also 25; the customer name is then redrawn in the
      // normal text color.
      orderRow.setCustomerAgreementNumber("123123");
      mCustomerNameTv.setText(orderRow.getCustomerName());
      mCustomerNameTv.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
    } else if (requestCode == 19) {  //返回扫码结果
      if (data != null) {
        String code = data.getStringExtra("code");
        // The scanned card code is sent together with the region codes and address that
        // showLocation stored, so chooseUserWay must have been filled by that step first.
        presenter.queryMaintainCustomer(code, chooseUserWay.getProvinceCode(),
            chooseUserWay.getCityCode(), chooseUserWay.getAreaCode(), chooseUserWay.getAddress());
        showLoading("");
      }
    } else if (requestCode == 99) {
      // Any return from the check project screen marks the current customer as checked; the check
      // result id, if there is one, arrives separately through result code 1024 below.
      customerRow.setCheck(true);
    }

    // Everything below this point needs returned data.
    if (data == null) {
      return;
    }

    if (requestCode == 101) {    //定位结果
      // A map pick replaces chooseUserWay with a fresh bean that holds only the coordinates; the
      // region codes and address are filled in when the reverse geocode result reaches
      // showLocation.
      PoiInfo poiInfo = data.getParcelableExtra("PoiInfo");
      String address = poiInfo.address;
      LatLng location = poiInfo.getLocation();
      String longitude = String.valueOf(location.longitude);
      String latitude = String.valueOf(location.latitude);
      chooseUserWay = new ChooseUserWayBean();
      chooseUserWay.setLongitude(longitude);
      chooseUserWay.setLatitude(latitude);
      presenter.reverseGeocode(longitude, latitude);
      showLoading("");
    }
    // Any child that returns result code 1024 supplies the check result id. That id then lets
    // onDeliverClicked skip the check dialog, and it is used for signature uploads.
    if (resultCode == 1024) {
      this.resultId = data.getStringExtra("RESULT_ID");   //记录结果ID
    }
  }

  public final void dispatchScan(View view,
      OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean row) {
    // NFC icons always open BarCodeActivity. On a device where DeviceUtils reports the special
    // mode, the user's PDA setting picks the screen: 0 opens OrderDeliverScanActivity, 1 opens
    // BarCodeActivity, and any other value starts nothing. Other devices use
    // OrderDeliverScanActivity.
    if (view.getId() == R.id.to_recovery_nfc_iv
        || view.getId() == R.id.to_delivery_nfc_iv) {   //NFC读取
      startBottleActivity(view, BarCodeActivity.class, row);
    } else if (DeviceUtils.isSpecialDeviceEnabled()) {
      int pdaScan = UserSession.getPdaScan();
      if (pdaScan == 0) {
        startBottleActivity(view, OrderDeliverScanActivity.class, row);
      } else if (pdaScan == 1) {
        startBottleActivity(view, BarCodeActivity.class, row);
      }
    } else {
      startBottleActivity(view, OrderDeliverScanActivity.class, row);
    }
  }

  public final void startBottleActivity(View view, Class clazz,
      OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean row) {
    // ScanType 3 marks delivered full bottles and 2 marks recovered empties, matching the type
    // argument of the local bottle queries; a view that is neither leaves ScanType unset.
    Intent intent = new Intent(this, clazz);
    intent.putExtra("model", Build.MODEL);
    if (view.getId() == R.id.to_delivery_iv
        || view.getId() == R.id.to_delivery_nfc_iv) {   //交付气瓶
      intent.putExtra("ScanType", 3);   //3即为交付气瓶
    } else if (view.getId() == R.id.to_recovery_iv || view.getId() == R.id.to_recovery_nfc_iv) {
      intent.putExtra("ScanType", 2);    //2为回收气瓶
    }

    // Order mode passes the whole order and the product row (null from the top icons) under
    // request 15. Customer mode passes the customer and address ids under request 16.
    // onActivityResult refreshes the lists for each.
    if (orderRow != null) {
      intent.putExtra("orderRowsBean", orderRow);
      intent.putExtra("bottleDeliverSelectMethod", 15);
      intent.putExtra("bottleStandard", row);
      startActivityForResult(intent, 15);
    } else if (customerRow != null) {
      intent.putExtra("userCardId", customerRow.getId());    //传入客户的id
      intent.putExtra("userAddressId", customerRow.getAddressListVO().getId());
      intent.putExtra("bottleDeliverSelectMethod", 16);
      startActivityForResult(intent, 16);
    } else {
      showToast("请添加客户");
    }
  }

  public CheckTableListDialog getCurrentCheckTableDialog() {
    return checkTableDialog;
  }

  @Override public void showLocation(BaiduLocationBean locationBean) {
    // Dismisses the loading started for the map pick, turns a reverse geocode result into region
    // codes and an address on chooseUserWay, and then opens the card scanner. A non-zero status, a
    // missing address component or an empty adcode all end in the same toast.
    dismissLoading();
    if (locationBean.getStatus() == 0) {
      BaiduLocationBean.ResultBean result = locationBean.getResult();
      BaiduLocationBean.ResultBean.AddressComponentBean addressComponent =
          result.getAddressComponent();
      if (addressComponent == null) {
        showToast("地址定位信息获取失败，请稍后重试");
        return;
      }
      String adcode = addressComponent.getAdcode();
      // Worked example: adcode "310115" gives province "310000000000", city "310100000000" and
      // area "310115000000". The adcode must have at least six characters for these substrings.
      if (!TextUtils.isEmpty(adcode)) {
        /*省级区划是xx0000000000（10个0），市级区划是xxxx00000000（8个0），区县级区划是xxxxxx000000（6个0）*/
        chooseUserWay.setProvinceCode(adcode.substring(0, 2) + "0000000000");
        chooseUserWay.setCityCode(adcode.substring(0, 4) + "00000000");
        chooseUserWay.setAreaCode(adcode.substring(0, 6) + "000000");

        String addressStr = "";
        // Street and street number are joined with no separator; either one may be missing.
        if (addressComponent.getStreet() != null) {
          addressStr += addressComponent.getStreet();
        }
        if (addressComponent.getStreet_number() != null) {
          addressStr += addressComponent.getStreet_number();
        }

        // The formatted address stands in only when neither street nor number produced anything.
        if (TextUtils.isEmpty(addressStr)) {
          addressStr = result.getFormatted_address();
        }
        chooseUserWay.setAddress(addressStr);
        openScannerActivity();
      } else {
        showToast("地址定位信息获取失败，请稍后重试");
      }
    } else {
      Logger.d(locationBean.getMsg());
      showToast("地址定位信息获取失败，请稍后重试");
    }
  }

  public final void openScannerActivity() {
    // ScanType 10 asks the scanner for a customer card code, and the result comes back under
    // request 19.
    Intent scan = new Intent(this, ScannerContainerActivity.class);
    scan.putExtra("ScanType", 10);
    startActivityForResult(scan, 19);
  }

  public void requestLocationPermission() {
    // Asks for consent first. On confirm, chooseUserWay is made non-null and the map picker opens
    // under request 101; cancelling only closes the dialog.
    DialogUtils.showDialog(OrderDeliverActivity.this, "确定", "取消", "是否允许获取您的位置信息?",
        (dialog, which) -> {
          dialog.dismiss();
          if (chooseUserWay == null) {
            chooseUserWay = new ChooseUserWayBean();
          }
          Intent intent = new Intent(OrderDeliverActivity.this, MapViewActivity.class);
          startActivityForResult(intent, 101);
        }, (dialog1, which) -> dialog1.dismiss());
  }

  public final void refreshUserBottles() {
    // Customer mode only: delivered bottles are listed just for user delivery (16), and recovered
    // bottles always; without a customer nothing changes.
    if (customerRow != null) {
      if (deliverMethod == 16) {
        refreshUserDeliverBottles(customerRow.getId(), customerRow.getAddressListVO().getId());
      }
      refreshRecoveryBottles("", customerRow.getId(), customerRow.getAddressListVO().getId());
    }
  }

  @Override public void showUserCard(UserCardInfoBean bean) {
    // Fills the screen from a scanned customer card: the conditions are reloaded, customerRow is
    // rebuilt from the card, and the address shown comes from the location step, not from the
    // card.
    dismissLoading();
    if (bean.isSuccess()) {
      UserCardInfoBean.DataBean bean1 = bean.getData();
      presenter.queryCheckTableConditions();
      fillCustomerFromCard(bean1);
      setCustomerVisible(false);
      com.bumptech.glide.DrawableTypeRequest builder = Glide.with(this)
          .load(AppConstants.fixedHost("http://images.example") + "/cloudplatform/PublicModule/showUserLogo?userCode="
              + bean1.getCustomerCode());
      builder.placeholder(R.mipmap.msg_type_normal);
      builder.crossFade(1000);
      builder.centerCrop();
      builder.error(R.mipmap.msg_type_normal);
      builder.into(mCustomerIcon);
      mCustomerNameTv.setText(bean1.getCustomerName());
      mAddressInfoTv.setText(chooseUserWay.getAddress());
      setAddressVisible(true);
    } else {
      showToast(bean.getMsg());
    }
  }

  /***
   * 更新用户交付的重瓶
   * @param userCardId 用户卡id
   * @param userAddressId 用户地址id
   */
  public final void refreshUserDeliverBottles(String userCardId, String userAddressId) {
    // Rebuilds the delivered-bottle section from local rows grouped by bottle standard and sums
    // their counts into the header; a null or empty result leaves the header at 交付重瓶(0). For
    // example, two groups with counts 2 and 3 give 交付重瓶(5).
    mBottleDeliveryContain.removeAllViews();
    List<GasBottleInfoTable> bottleInfoData = GasBottleDaoOpen.userCardTypeDataGroupBySql(
        UserSession.getUserEmpId(), userCardId, userAddressId, 3);

    int userDeliver = 0;
    if (bottleInfoData != null) {
      if (bottleInfoData.size() > 0) {
        for (int i = 0; i < bottleInfoData.size(); i++) {
          addDeliverBottleRow(bottleInfoData.get(i));
          userDeliver += bottleInfoData.get(i).getCount();
        }
      }
    }
    mDeliverBotCount.setText(String.format("交付重瓶(%d)", userDeliver));
  }

  /**
   * 刷新交付重瓶
   */
  public final void refreshDeliverBottles(String orderId) {
    // The order's product lines drive both the header total and the rows below it.
    mBottleDeliveryContain.removeAllViews();
    List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> productData =
        orderRow.getOrderProductInfoVos();
    int deliverCount = 0;
    //计算交付重瓶总数
    for (int i = 0; i < productData.size(); i++) {
      OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean productDataBean =
          productData.get(i);
      // With an orderId, the count is what has been scanned locally for that product and its
      // attributes; with an empty id it falls back to the order's deliverQuantity, which must
      // parse as an integer. For example, scanned counts of 2 and 1 give 交付重瓶(3).
      if (!"".equals(orderId)) {
        long standard = GasBottleDaoOpen.queryStandard(orderId, productDataBean.getAttributes(),
            productDataBean.getId(), 3);
        deliverCount += standard;
      } else {
        deliverCount += Integer.parseInt(productDataBean.getDeliverQuantity());
      }
    }
    mDeliverBotCount.setText(String.format("交付重瓶(%d)", deliverCount));
    for (int i = 0; i < productData.size(); i++) {
      OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean orderProductInfoVosBean =
          productData.get(i);
      //规格气瓶
      if ("0".equalsIgnoreCase(orderProductInfoVosBean.getProductFlag())) {
        // Flags 0 and 1 both get a row; products with any other flag count toward the total but
        // get no row.
        addDeliverProductRow(orderProductInfoVosBean, orderId);
      } else if ("1".equalsIgnoreCase(orderProductInfoVosBean.getProductFlag())) {
        addDeliverProductRow(orderProductInfoVosBean, orderId);
      }
    }
  }

  /**
   * 添加交付重瓶行
   */
  public final void addDeliverProductRow(
      OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean bottleDefine, String orderId) {
    // Builds one product row with a specification (and remark), the ordered quantity, the scanned
    // count and the scan icons, using weights 1.5, 1, 1 and 0.5 per icon.
    LinearLayout warnLayout = new LinearLayout(this);
    warnLayout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams warnLayoutParams =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f);
    LinearLayout.LayoutParams contentLayoutParams =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
    LinearLayout.LayoutParams imageLayoutParams =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
    warnLayoutParams.gravity = Gravity.CENTER;

    LinearLayout warnMessage = new LinearLayout(this);
    warnMessage.setGravity(Gravity.CENTER);
    TextView warnMessageContain = new TextView(this);
    warnMessageContain.setTextSize(16);
    warnMessageContain.setGravity(Gravity.CENTER);
    warnMessageContain.setTextColor(ContextCompat.getColor(this, R.color.blue_29A1F8));
    warnMessageContain.setPadding(ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5),
        ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5));
    String feature = bottleDefine.getRemark();
    // An empty remark shows only the attributes; otherwise, for example, attributes "15kg" with
    // remark "A" show as "15kg(A)".
    if ("".equalsIgnoreCase(feature)) {
      warnMessageContain.setText(bottleDefine.getAttributes());
    } else {
      warnMessageContain.setText(bottleDefine.getAttributes() + "(" + feature + ")");
    }

    warnMessage.setLayoutParams(warnLayoutParams);
    warnMessage.addView(warnMessageContain);

    TextView totalQuantity = new TextView(this);
    totalQuantity.setTextSize(20);
    totalQuantity.setGravity(Gravity.CENTER);
    totalQuantity.setLayoutParams(contentLayoutParams);
    totalQuantity.setTextColor(ContextCompat.getColor(this, R.color.gray_99));
    totalQuantity.setText(String.valueOf(bottleDefine.getQuantity()));

    TextView deliverCountView = new TextView(this);
    deliverCountView.setTextSize(20);
    deliverCountView.setTextColor(ContextCompat.getColor(this, R.color.blue_29A1F8));
    deliverCountView.setLayoutParams(contentLayoutParams);
    deliverCountView.setGravity(Gravity.CENTER);

    ImageView nfcLayout = new ImageView(this);
    nfcLayout.setImageResource(R.mipmap.btn_nfc_ls);
    nfcLayout.setPadding(ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1),
        ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1));
    nfcLayout.setLayoutParams(imageLayoutParams);
    // Both icons pass mToDeliveryIv rather than themselves, so either one takes the non-NFC branch
    // of dispatchScan with ScanType 3 and this product as the standard.
    nfcLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dispatchScan(mToDeliveryIv, bottleDefine);
      }
    });

    ImageView sqLayout = new ImageView(this);
    sqLayout.setImageResource(R.mipmap.btn_sm_ls);
    sqLayout.setPadding(ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1),
        ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1));
    // With NFC on, the two icons take weight 0.5 each; with no adapter, the lone scan icon takes
    // 1.0, so the row weights total 4.5 either way. When an adapter exists but is disabled, no
    // params are set on the icon here.
    if (NfcTool.nfcAdapter != null) {
      if (NfcTool.nfcAdapter.isEnabled()) {
        sqLayout.setLayoutParams(imageLayoutParams);
      }
    } else {
      sqLayout.setLayoutParams(contentLayoutParams);
    }
    sqLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dispatchScan(mToDeliveryIv, bottleDefine);
      }
    });

    // Same count rule as refreshDeliverBottles: the local scanned count for an order, or the
    // deliverQuantity text otherwise.
    if (!"".equals(orderId)) {
      long standard = GasBottleDaoOpen.queryStandard(orderId, bottleDefine.getAttributes(),
          bottleDefine.getId(), 3);
      deliverCountView.setText(String.valueOf(standard));
    } else {
      deliverCountView.setText(bottleDefine.getDeliverQuantity());
    }
    warnLayout.addView(warnMessage);
    warnLayout.addView(totalQuantity);
    warnLayout.addView(deliverCountView);
    if (NfcTool.nfcAdapter != null) {
      if (NfcTool.nfcAdapter.isEnabled()) {
        warnLayout.addView(nfcLayout);
      }
    }
    warnLayout.addView(sqLayout);

    // The container's own LayoutParams instance is reused for each row, with 3dp top and bottom
    // margins set on it.
    LinearLayout.LayoutParams shopLayoutParam =
        (LinearLayout.LayoutParams) mBottleDeliveryContain.getLayoutParams();
    shopLayoutParam.setMargins(0, ScreenUtil.dp2px(this, 3), 0, ScreenUtil.dp2px(this, 3));
    warnLayout.setLayoutParams(shopLayoutParam);
    mBottleDeliveryContain.addView(warnLayout);
  }

  /**
   * 添加交付气瓶行
   *
   */
  public final void addDeliverBottleRow(GasBottleInfoTable data) {
    // Builds a row for a customer-mode delivered group. The ordered column is fixed at 0 because
    // there is no order, and the invisible scan icon keeps the columns aligned with product rows,
    // since INVISIBLE still takes up space.
    LinearLayout warnLayout = new LinearLayout(this);
    warnLayout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams warnLayoutParams =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f);
    LinearLayout.LayoutParams contentLayoutParams =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
    warnLayoutParams.gravity = Gravity.CENTER;

    LinearLayout warnMessage = new LinearLayout(this);
    warnMessage.setGravity(Gravity.CENTER);
    TextView warnMessageContain = new TextView(this);
    warnMessageContain.setTextSize(16);
    warnMessageContain.setGravity(Gravity.CENTER);
    warnMessageContain.setTextColor(ContextCompat.getColor(this, R.color.blue_29A1F8));
    warnMessageContain.setPadding(ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5),
        ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5));
    warnMessageContain.setText(data.getBottleStandard());
    warnMessage.setLayoutParams(warnLayoutParams);
    warnMessage.addView(warnMessageContain);

    TextView totalQuantity = new TextView(this);
    totalQuantity.setTextSize(20);
    totalQuantity.setGravity(Gravity.CENTER);
    totalQuantity.setLayoutParams(contentLayoutParams);
    totalQuantity.setTextColor(ContextCompat.getColor(this, R.color.gray_99));
    totalQuantity.setText("0");

    TextView deliverCountView = new TextView(this);
    deliverCountView.setTextSize(20);
    deliverCountView.setTextColor(ContextCompat.getColor(this, R.color.blue_29A1F8));
    deliverCountView.setLayoutParams(contentLayoutParams);
    deliverCountView.setGravity(Gravity.CENTER);
    deliverCountView.setText(String.valueOf(data.getCount()));

    ImageView sqview = new ImageView(this);
    sqview.setImageResource(R.mipmap.btn_sm_ls);
    sqview.setPadding(ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1),
        ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1));
    sqview.setLayoutParams(contentLayoutParams);
    sqview.setVisibility(View.INVISIBLE);

    warnLayout.addView(warnMessage);
    warnLayout.addView(totalQuantity);
    warnLayout.addView(deliverCountView);
    warnLayout.addView(sqview);

    LinearLayout.LayoutParams scanLayoutParam =
        (LinearLayout.LayoutParams) mBottleDeliveryContain.getLayoutParams();
    scanLayoutParam.setMargins(0, ScreenUtil.dp2px(this, 3), 0, ScreenUtil.dp2px(this, 3));
    warnLayout.setLayoutParams(scanLayoutParam);
    mBottleDeliveryContain.addView(warnLayout);
  }

  public final void setAddressVisible(boolean visible) {
    // The address text and its divider always change together.
    mAddressInfoTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    mView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public final void setStateVisible(boolean visible) {
    mStateLl.setVisibility(visible ? View.VISIBLE : View.GONE);
    mLine.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public final void setCustomerVisible(boolean visible) {
    // The organization setting picks the customer entry buttons: 2 shows only scan, 1 only add,
    // and any other value shows both. The icon and name are shown exactly when these buttons are
    // hidden.
    int chooseCustomerWay = OrgSession.getChooseCustomerWay();
    if (2 == chooseCustomerWay) {
      mScan.setVisibility(visible ? View.VISIBLE : View.GONE);
      mAdd.setVisibility(View.GONE);
    } else if (1 == OrgSession.getChooseCustomerWay()) {
      mAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
      mScan.setVisibility(View.GONE);
    } else {
      mAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
      mScan.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    mCustomerIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
    mCustomerNameTv.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  @Override public void showOrderList(OrderListBean result) {
    dismissLoading();
    // Shows the first row of the result, so the result must contain at least one row.
    showOrder(result.getData().getRows().get(0));
  }

  @Override public void showOrderError(String errorMsg) {
    dismissLoading();
    showToast(errorMsg);
  }

  public final void showOrder(OrderListBean.DataBean.RowsBean orderRowsBean) {
    // In order mode, the signature area depends on the order's must-check flag and on self-pickup.
    // The top delivery icons are hidden, so scanning starts from the per-product icons, and both
    // bottle lists load from local records for this order.
    orderRow = orderRowsBean;

    //设置签名区域显示状态
    if (1 == orderRowsBean.getCustomerIsMustCheck()) {    //1代表是，0代表否
      mIsNeedSingle.setVisibility(View.VISIBLE);

      if (UserSession.getUserNickName().contains("自提")) {   //自提时隐藏签名
        mIsNeedSingle.setVisibility(View.GONE);
      }
    } else {
      mIsNeedSingle.setVisibility(View.GONE);
    }

    mToDeliveryIv.setVisibility(View.GONE);
    mToDeliveryNfcIv.setVisibility(View.GONE);

    mTitleTv.setText("订单交付");
    mOrderFeeTv.setText("交付中");
    mOrderStateTv.setText(String.valueOf("¥" + orderRow.getTotalFee()));
    mOrderCodeTv.setText(String.valueOf("订单编号:"
        + orderRow.getOrderCode()));
    mAspiratedWorkerNameTv.setText(UserSession.getUserNickName());
    mCustomerNameTv.setText(orderRow.getCustomerName());
    mAddressInfoTv.setText(orderRow.getCustAddr());
    refreshDeliverBottles(orderRow.getId());
    refreshRecoveryBottles(orderRow.getId(), "", "");
    setStateVisible(true);
    setAddressVisible(true);
    setCustomerVisible(false);
    //头像显示
    com.bumptech.glide.DrawableTypeRequest builder = Glide.with(this)
        .load(AppConstants.fixedHost("http://images.example") + "/cloudplatform/PublicModule/showUserLogo?userCode="
            + orderRow.getCustomerCode());
    builder.placeholder(R.mipmap.msg_type_normal);
    builder.crossFade(1000);
    builder.centerCrop();
    builder.error(R.mipmap.msg_type_normal);
    builder.into(mCustomerIcon);
  }

  public final void refreshRecoveryBottles(String orderId, String userCardId,
      String userAddressId) {
    // An empty orderId means customer mode and queries by customer and address. Otherwise the
    // order query uses orderRow's id rather than the argument, so orderRow must be set. The header
    // sums the group counts; for example, 1 and 2 give 回收空瓶(3).
    mBottleRecoveryContain.removeAllViews();
    List<GasBottleInfoTable> bottleInfoData = null;
    if ("".equalsIgnoreCase(orderId)) {
      bottleInfoData = GasBottleDaoOpen.userCardTypeDataGroupBySql(UserSession.getUserEmpId(),
          userCardId, userAddressId, 2);
    } else {
      bottleInfoData =
          GasBottleDaoOpen.orderTypeDataGroupBySql(UserSession.getUserEmpId(), orderRow.getId(),
              2);
    }
    int receiveBottleCount = 0;
    if (bottleInfoData != null) {
      if (bottleInfoData.size() > 0) {
        for (int i = 0; i < bottleInfoData.size(); i++) {
          addRecoveryBottleRow(bottleInfoData.get(i), mBottleRecoveryContain);
          receiveBottleCount += bottleInfoData.get(i).getCount();
        }
      }
    }
    mReceiveBotCount.setText(String.format("回收空瓶(%d)", receiveBottleCount));
  }

  public final void addRecoveryBottleRow(GasBottleInfoTable data,
      LinearLayout linearLayout) {
    // Same layout as addDeliverBottleRow but in orange, added to the given container, whose
    // LayoutParams are reused with 3dp margins.
    LinearLayout warnLayout = new LinearLayout(this);
    warnLayout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams warnLayoutParams =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f);
    LinearLayout.LayoutParams contentLayoutParams =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
    contentLayoutParams.gravity = Gravity.CENTER;

    LinearLayout warnMessage = new LinearLayout(this);
    warnMessage.setGravity(Gravity.CENTER);
    TextView warnMessageContain = new TextView(this);
    warnMessageContain.setTextSize(16);
    warnMessageContain.setGravity(Gravity.CENTER);
    warnMessageContain.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
    warnMessageContain.setPadding(ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5),
        ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 5));
    warnMessageContain.setText(data.getBottleStandard());
    warnMessage.setLayoutParams(warnLayoutParams);
    warnMessage.addView(warnMessageContain);

    TextView totalQuantity = new TextView(this);
    totalQuantity.setTextSize(20);
    totalQuantity.setGravity(Gravity.CENTER);
    totalQuantity.setLayoutParams(contentLayoutParams);
    totalQuantity.setTextColor(ContextCompat.getColor(this, R.color.gray_99));
    totalQuantity.setText("0");

    TextView deliverCountView = new TextView(this);
    deliverCountView.setTextSize(20);
    deliverCountView.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
    deliverCountView.setLayoutParams(contentLayoutParams);
    deliverCountView.setGravity(Gravity.CENTER);
    deliverCountView.setText(String.valueOf(data.getCount()));

    ImageView sqview = new ImageView(this);
    sqview.setImageResource(R.mipmap.btn_sm_ls);
    sqview.setPadding(ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1),
        ScreenUtil.dp2px(this, 8), ScreenUtil.dp2px(this, 1));
    sqview.setLayoutParams(contentLayoutParams);
    sqview.setVisibility(View.INVISIBLE);

    warnLayout.addView(warnMessage);
    warnLayout.addView(totalQuantity);
    warnLayout.addView(deliverCountView);
    warnLayout.addView(sqview);

    LinearLayout.LayoutParams scanLayoutParam =
        (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
    scanLayoutParam.setMargins(0, ScreenUtil.dp2px(this, 3), 0, ScreenUtil.dp2px(this, 3));
    warnLayout.setLayoutParams(scanLayoutParam);
    linearLayout.addView(warnLayout);
  }

  @Override public void showOrderResult(ApiResult result) {
    // When the commit result arrives, the local bottle records for this order, or for this
    // customer address, are deleted. Order mode also posts refreshOrderList with "3" on RxBus, and
    // then the screen closes.
    dismissLoading();
    if (orderRow != null) {
      //交付完成后清除本地记录
      GasBottleDaoOpen.deleteOrderTypeData(UserSession.getUserEmpId(), orderRow.getId());
      //通知列表刷新
      RxBus.getInstance().post("refreshOrderList", "3");
    } else {
      GasBottleDaoOpen.deleteUserCardTypeData(UserSession.getUserEmpId(), customerRow.getId(),
          customerRow.getAddressListVO().getId());
    }
    showToast(result.getMsg());
    finish();
  }

  @Override public void showCheckConditions(CheckTableConditionsBean result) {
    // The dialog is created on the first result only, with a row listener that dismisses it and
    // starts the chosen check; later results just replace its rows. A result without data leaves
    // the rows as they were.
    if (checkTableDialog == null) {
      checkTableDialog = new CheckTableListDialog(this);
      checkTableDialog.setTitle("请选择检查表");
      checkTableDialog.setListener(new CheckTableListDialog.RowSelectListener() {
        @Override public void onRowSelected(CheckTableConditionsBean.DataBean.RowsBean row) {
          checkTableDialog.dismiss();
          startCheckProject(row);
        }
      });
    }

    CheckTableConditionsBean.DataBean data = result.getData();
    if (data != null) {
      List<CheckTableConditionsBean.DataBean.RowsBean> rows = data.getRows();
      checkTableDialog.updateRows(rows);
    }
  }

  @Override public void showStringData(StringDataBean result) {
    // A successful upload sets signed and continues to confirmation; a failure shows the message
    // and leaves signed unchanged, so the next submit uploads again.
    if (result.isSuccess()) {   //签名上传完成
      signed = true;
      showSubmitDialog();
    } else {
      showToast(result.getMsg());
    }
  }

  public final void showCheckTableDialog() {
    // Does nothing until showCheckConditions has built the dialog, so until the conditions arrive,
    // a click that needs a check opens nothing.
    if (checkTableDialog == null) {
      return;
    }
    CheckTableListDialog checkTableDialog = getCurrentCheckTableDialog();
    checkTableDialog.setIsNeedSign("true");
    checkTableDialog.show();
  }

  public final void startCheckProject(CheckTableConditionsBean.DataBean.RowsBean row) {
    // Launches the chosen check table for the current customer under request 99; customerRow must
    // be set.
    Intent intent = new Intent(this, UserCheckProjectActivity.class);
    intent.putExtra("checkTableId", row.getTableId());
    intent.putExtra("orderUserCheck", customerRow.getId());
    startActivityForResult(intent, 99);
  }

  public final void showSubmitDialog() {
    // Order mode blocks confirmation until every product with flag 1 has exactly its ordered
    // quantity scanned as delivered. The dialog shows row counts of delivered and recovered
    // bottles, and its confirm calls commitHandover with either the order id or the customer and
    // address ids.
    if (confirmSubmitDialog == null) {
      confirmSubmitDialog = new ConfirmSubmitDialog(this);
    }
    if (orderRow != null) {
      List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> orderProductInfoVos =
          orderRow.getOrderProductInfoVos();
      for (int i = 0; i < orderProductInfoVos.size(); i++) {    //判断交付的气瓶数量是否与订单数量一致
        OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean bean = orderProductInfoVos.get(i);
        if ("1".equalsIgnoreCase(bean.getProductFlag())) {   //只针对规格气瓶做判断
          String deliverQuantity = bean.getQuantity();
          long standard = GasBottleDaoOpen.queryStandard(orderRow.getId(), bean.getAttributes(),
              bean.getId(), 3);
          // The quantity must parse as an integer. For example, a quantity of "3" with 2 scanned
          // shows the shortage toast, and 4 scanned also fails this equality.
          if (Integer.parseInt(deliverQuantity) != standard) {
            showToast(bean.getAttributes() + "规格气瓶不足,请扫够气瓶二维码");
            return;
          }
        }
      }
      //更新统计提示框
      List<GasBottleInfoTable> orderTypeData =
          GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), orderRow.getId(), 3);
      List<GasBottleInfoTable> receiveBottleData =
          GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), orderRow.getId(), 2);
      confirmSubmitDialog.setDeliverCount(String.valueOf(orderTypeData.size()));
      confirmSubmitDialog.setRecoveryCount(String.valueOf(receiveBottleData.size()));

      confirmSubmitDialog.setListener(new OnCancelReasonListener() {
        @Override public void onClick(BaseDialog dialog, int resultId) {
          presenter.commitHandover(orderRow.getId(), "", "");
          dialog.dismiss();
          showLoading("提交中....");
        }
      });
    } else {
      if (customerRow == null) {
        showToast("请添加客户");
        return;
      }

      //更新统计提示框
      List<GasBottleInfoTable> deliverBottle = GasBottleDaoOpen.queryUserCardTypeData(
          UserSession.getUserEmpId(), customerRow.getId(), customerRow.getAddressListVO().getId(),
          3);
      List<GasBottleInfoTable> recoveryBottle = GasBottleDaoOpen.queryUserCardTypeData(
          UserSession.getUserEmpId(), customerRow.getId(), customerRow.getAddressListVO().getId(),
          2);

      confirmSubmitDialog.setDeliverCount(String.valueOf(deliverBottle.size()));
      confirmSubmitDialog.setRecoveryCount(String.valueOf(recoveryBottle.size()));
      confirmSubmitDialog.setListener(new OnCancelReasonListener() {
        @Override public void onClick(BaseDialog dialog, int resultId) {
          presenter.commitHandover("", customerRow.getId(), customerRow.getAddressListVO().getId());
          dialog.dismiss();
          showLoading("提交中....");
        }
      });
    }
    // Calling again while the dialog is open refreshes its counts and listener without showing it
    // a second time.
    if (!confirmSubmitDialog.isShowing()) {
      confirmSubmitDialog.show();
    }
  }

  /**
   * 创建选择客户提示对话框
   */
  public final void chooseCustomer() {
    // Customer choice is fixed in order mode. The organization setting chooses the route: 0 asks
    // between the list and a card scan, 1 opens the list, 2 goes to card scanning, and any other
    // value does nothing.
    if (orderRow != null) {
      return;
    }
    int chooseCustomerWay = OrgSession.getChooseCustomerWay();
    switch (chooseCustomerWay) {
      case 0:
        if (customerChoiceDialog == null) {
          customerChoiceDialog = new ChooseDialog(this);
          customerChoiceDialog.setTitleText("客户添加");
          customerChoiceDialog.setCancelMode(true);
          List<String> items = new ArrayList<>();
          items.add("选择客户");
          items.add("扫客户卡");
          customerChoiceDialog.setItems(items);
        }
        // The dialog is built once, but its selection is cleared and its listener set again on
        // every call.
        customerChoiceDialog.clearSelection();
        customerChoiceDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
          @Override public void onItemSelected(Map<Integer, Boolean> map, int position) {
            customerChoiceDialog.dismiss();
            switch (position) {
              case 0:
                openCustomerList();
                break;
              case 1:
                // The location step is skipped once chooseUserWay holds region codes from an
                // earlier fix, and that address is reused.
                if (chooseUserWay != null && !TextUtils.isEmpty(chooseUserWay.getAreaCode())) {
                  openScannerActivity();
                } else {
                  requestLocationPermission();
                }
                break;
            }
          }
        });
        customerChoiceDialog.show();
        break;
      case 1:
        openCustomerList();
        break;
      case 2:
        if (chooseUserWay != null && !TextUtils.isEmpty(chooseUserWay.getAreaCode())) {
          openScannerActivity();
        } else {
          requestLocationPermission();
        }
        break;
    }
  }

  public final void openCustomerList() {
    // The class name is passed as Activity_Name; the chosen row comes back under request 18 as
    // RowsBean_seUserBean.
    Intent intent = new Intent(this, CustomerListActivity1.class);
    intent.putExtra("Activity_Name", OrderDeliverActivity.class.toString());
    startActivityForResult(intent, 18);
  }

  /** Drops the signatures, check result id and upload flag taken for the previous customer. */
  private void forgetSignatures() {
    signImages.clear();
    resultId = null;
    signed = false;
  }

  public final void fillCustomerFromCard(UserCardInfoBean.DataBean bean) {
    // Maps card data onto customerRow, keeping an existing instance but clearing its signatures
    // first. Only the default address id is carried over, so the address text on screen comes from
    // chooseUserWay. The signature area and today's signature preview follow the same rules as for
    // a customer picked from the list.
    if (customerRow == null) {
      customerRow = new CustomerListBean.DataBean.RowsBean();
    } else {
      forgetSignatures();
    }
    customerRow.setCheck(bean.isSecurityCheck());
    customerRow.setId(bean.getCustomerId());
    CustomerListBean.DataBean.RowsBean.AddressListVOBean addressListVO =
        new CustomerListBean.DataBean.RowsBean.AddressListVOBean();
    addressListVO.setId(bean.getDefaultAddressId());
    customerRow.setAddressListVO(addressListVO);
    customerRow.setName(bean.getCustomerName());
    customerRow.setIsMustCheck(bean.getIsMustCheck());
    if (customerRow.getIsMustCheck() == 1) {   //电子签名
      if (mTitleTv.getText().toString().contains("回收")) {   //回收空瓶不需要电子签名
        mIsNeedSingle.setVisibility(View.GONE);
      } else {
        mIsNeedSingle.setVisibility(View.VISIBLE);

        if (UserSession.getUserNickName().contains("自提")) {   //自提时隐藏签名
          mIsNeedSingle.setVisibility(View.GONE);
        }
      }
    } else {
      mIsNeedSingle.setVisibility(View.GONE);
    }

    if (bean.getLastCheckResult() != null) {   //获取检查结果
      UserCardInfoBean.DataBean.LastCheckResultBean lastCheckResult = bean.getLastCheckResult();
      CustomerListBean.DataBean.RowsBean.LastCheckResultBean lastCheckResultBean =
          new CustomerListBean.DataBean.RowsBean.LastCheckResultBean();
      lastCheckResultBean.setCheckName(lastCheckResult.getCheckName());
      lastCheckResultBean.setCheckTime(lastCheckResult.getCheckTime());
      lastCheckResultBean.setCustName(lastCheckResult.getCustName());
      lastCheckResultBean.setCustSignImg(lastCheckResult.getCustSignImg());
      lastCheckResultBean.setOrgName(lastCheckResult.getOrgName());
      customerRow.setLastCheckResult(lastCheckResultBean);

      // Only the preview is loaded here; signImages is not changed.
      if (!TextUtils.isEmpty(customerRow.getLastCheckResult().getCustSignImg())) {
        try {
          String fullDate = DateUtil.getCurrentDateTime("yyyy-MM-dd");
          String subDate = customerRow.getLastCheckResult().getCheckTime().substring(0, 10);
          if (fullDate.equalsIgnoreCase(subDate)) {
            String service =
                PrefsHelper.getInstance().getString("http://app.wlego.cn");  //获取环境
            String url = service
                + "/cloudApp/SecurityCheck/readCheckResultImg?"
                + "fileName=BottleInfo&imgName="
                + customerRow.getLastCheckResult().getCustSignImg()
                + "&token="
                + UserSession.getToken();
            com.bumptech.glide.BitmapTypeRequest<String> bitmapBuilder = Glide.with(this).load(url).asBitmap();
            bitmapBuilder.placeholder(R.mipmap.default_gas_pic);
            bitmapBuilder.error(R.mipmap.default_gas_pic);
            bitmapBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
              @Override public void onResourceReady(Bitmap resource,
                  com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                mUserSingle.setBackground(drawable);
                mUserSingleHintIv.setVisibility(View.GONE);
                mUserSingleHintTv.setVisibility(View.GONE);
              }
            });
          }
        } catch (Exception e) {
        }
      }
    } else {
      // Without a last check result the old one is cleared, so onDeliverClicked will require a new
      // check for a must-check customer.
      customerRow.setLastCheckResult(null);
    }
  }

  /**
   * 设置为电子签名图
   */
  public void setSignImage(String filePath, int requestCode) {
    // Decodes the saved signature scaled to a width of 500. If decoding fails nothing is recorded,
    // so the submit gate still asks for a signature. Code 1024 fills the customer slot and 1025
    // the inspector slot.
    Bitmap bitmap = ImageUtil.decodeBitmapByWidth(filePath, 500);
    if (bitmap == null) {
      return;
    }
    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
    switch (requestCode) {
      case 1024:   //隐藏提示
        signImages.put("custSignImg", filePath);
        mUserSingle.setBackground(drawable);
        mUserSingleHintIv.setVisibility(View.GONE);
        mUserSingleHintTv.setVisibility(View.GONE);
        break;
      case 1025:   //隐藏提示
        signImages.put("checkUserSignImg", filePath);
        mCheckSingle.setBackground(drawable);
        mCheckSingleHintIv.setVisibility(View.GONE);
        mCheckSingleHintTv.setVisibility(View.GONE);
        break;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
