/*
 * Shows the order-confirmation screen for a shopping cart that arrives as the serialized
 * "shopCart" intent extra, and turns the user's choices into a sales-order request. initComponents
 * binds the views, fills in the customer, product and store details, and starts two presenter
 * loads: the list of delivery workers and the delivery-fee rules. Those results come back through
 * onOrgDeliverList and onDeliveryFeeConfig, which fill workerList and deliveryFee. The mode, time,
 * status and worker pickers write the shared fields deliveryMode, deliveryTime, autoSettle and
 * deliverCode. confirmSubmit checks those fields, then submitOrder packs them into a parameter map
 * for presenter.loadSalesData, and onOrderSubmitted handles the server's reply.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.dorridex.base.widget.SwitchButton;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.ShopCart;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.order.model.DeliveryFeeConfigBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;
import com.google.gson.Gson;

import app.util.ActivityStack;
import app.util.DateUtil;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.base.BaseRecyclerAdapter;
import app.base.ApiResult;
import app.base.OrgSession;
import app.core.module.contract.view.ConfirmOrderView;
import app.bottle.adapter2.ShopOrderAdapter;
import app.bottle.register.presenter.SalesPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The presenter calls back into this activity through ConfirmOrderView, and the org type code "5"
 * from OrgSession adds the worker, order-status and must-check rows.
 */
public class ConfirmOrderActivity extends BaseActivity<SalesPresenter> implements ConfirmOrderView {
  
  @BindView(R.id.left_break_tv)
  public TextView mLeftBreakTv;
  @BindView(R.id.right1_tv)
  public TextView mRight1Tv;
  @BindView(R.id.title_tv)
  public TextView mTitleTv;
  @BindView(R.id.right2_tv)
  public TextView mRight2Tv;
  @BindView(R.id.title_right_iv)
  public ImageView mTitleRightIv;
  @BindView(R.id.title)
  public RelativeLayout mTitle;
  @BindView(R.id.title_line)
  public View mTitleLine;
  @BindView(R.id.customer_phone_tv)
  public TextView mCustomerPhoneTv;
  @BindView(R.id.customer_address_tv)
  public TextView mCustomerAddressTv;
  @BindView(R.id.right_iv)
  public ImageView mRightIv;
  @BindView(R.id.bg_name_tv)
  public ImageView mBgNameTv;
  @BindView(R.id.name_tv)
  public TextView mNameTv;
  @BindView(R.id.referrerName)
  public TextView mReferrerName;
  @BindView(R.id.store)
  public TextView mStore;
  @BindView(R.id.distribution_store)
  public RelativeLayout mDistributionStore;
  @BindView(R.id.condition_title)
  public TextView mConditionTitle;
  @BindView(R.id.mode)
  public TextView mMode;
  @BindView(R.id.distribution_mode)
  public RelativeLayout mDistributionMode;
  @BindView(R.id.deliveryTime_title)
  public TextView mDeliveryTimeTitle;
  @BindView(R.id.deliveryTime)
  public TextView mDeliveryTime;
  @BindView(R.id.DeliveryTime)
  public RelativeLayout mDeliveryTimeView;
  @BindView(R.id.is_checkTv)
  public CheckBox mIsCheck;
  @BindView(R.id.is_check_view)
  public RelativeLayout mIsCheckView;
  @BindView(R.id.OrderStatus)
  public TextView mOrderStatus;
  @BindView(R.id.OrderStatusView)
  public RelativeLayout mOrderStatusView;
  @BindView(R.id.item_label)
  public TextView mItemLabel;
  @BindView(R.id.item_rv)
  public RecyclerView mItemRv;
  @BindView(R.id.WorkerView)
  public RelativeLayout mWorkerView;
  @BindView(R.id.Worker)
  public TextView mWorker;
  @BindView(R.id.submit_order)
  public Button mSubmitOrder;
  @BindView(R.id.remark_tv)
  public ClearEditTextView mRemarkTv;
  @BindView(R.id.item_title)
  public TextView mItemTitle;
  @BindView(R.id.ServiceFeeTv)
  public TextView mServiceFeeTv;
  @BindView(R.id.serviceFeeRl)
  public RelativeLayout mServiceFeeRl;
  @BindView(R.id.OrderTotalFeeTv)
  public TextView mOrderTotalFeeTv;
  @BindView(R.id.switch_substitute_charge)
  public SwitchButton mSubstituteChargeSwitch;
  @BindView(R.id.substitute_charge)
  public RelativeLayout mSubstituteCharge;
  /**
   * Read from the intent in initComponents; nearly every other method reads it, so it must be set
   * before they run.
   */
  public ShopCart shopCart;
  /**
   * Set by onDeliveryFeeConfig from the server rules, shown as the service fee, and sent only when
   * the mode is delivery.
   */
  public double deliveryFee = 0.0;
  public OptionsPickerView modePicker;
  /**
   * Holds the picker label itself ("配送" for delivery or "自提" for pickup), and later checks compare
   * against these literals.
   */
  public String deliveryMode = "";
  /**
   * The selected order-status picker index as a string ("0" or "1"), sent as the autoSettle
   * parameter; it stays empty unless the org type code is "5".
   */
  public String autoSettle = "";
  public OptionsPickerView orderStatusPicker;
  public List<String> orderStatusList = new ArrayList<>();
  /**
   * Formatted as "<yyyy年MM月dd日 date> HH:00-HH:00", because submitOrder splits it first on the
   * space and then on the dash.
   */
  public String deliveryTime = "";
  public OptionsPickerView deliveryTimePicker;
  /**
   * This field and deliverCode are filled only by the worker picker; an empty deliverCode blocks
   * delivery orders for org type "5".
   */
  public String deliverTypeCode = "";
  public String deliverCode = "";
  public OptionsPickerView workerPicker;
  public List<OrgDeliverListBean.DataBean> workerList = new ArrayList<>();
  
  
  @Override
  public int getLayoutId() {
    return R.layout.act_confirm_order1;
  }
  
  @Override
  public void initView() {
    initDeliveryDefaults();
    
  }
  
  
  @Override
  public void initData() {
    // Turning the substitute-charge switch on forces delivery mode, and showModePicker then leaves
    // pickup out of the options while the switch stays on.
    mSubstituteChargeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton v, boolean isChecked) {
        if (isChecked) {
          mMode.setText("配送");
          deliveryMode = "配送";
          mDeliveryTimeTitle.setText("配送时间");
          if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
            mIsCheckView.setVisibility(View.VISIBLE);
            mWorkerView.setVisibility(View.VISIBLE);
            // Shows whatever deliveryFee holds at that moment, which is 0.0 until the fee rules
            // have loaded.
            mServiceFeeTv.setText(String.valueOf("¥ " + deliveryFee));
          }
        }
        
      }
    });
  }
  
  @Override
  public SalesPresenter createPresenter() {
    // Creates the presenter lazily, so repeated calls return the same instance.
    if (presenter == null) {
      presenter = new SalesPresenter();
    }
    return presenter;
  }
  
  @Override
  public void initComponents() {
    ButterKnife.bind(this);
    mTitleTv.setText("确认订单");
    // The loading indicator is dismissed in onOrgDeliverList, so it stays visible until the worker
    // list request answers.
    showLoading("");
    //shouCart
    shopCart = (ShopCart) getIntent().getSerializableExtra("shopCart");
    mItemRv.setLayoutManager(new LinearLayoutManager(this));
    presenter.loadOrgDeliverList();
    //获取配送费规则
    presenter.loadDeliveryFeeConfig(shopCart.getCustomerBean().getId(), shopCart.getShopBean().getOrgCode());
    
    
    CustomerListBean.DataBean.RowsBean customerBean = shopCart.getCustomerBean();
    
    ShopListBean.DataBean.RowsBean shopBean = shopCart.getShopBean();
    showCustomerInfo(customerBean);
    showProductList();
    showStoreName(shopBean.getOrgName());
    
    if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
      mWorkerView.setVisibility(View.VISIBLE);
      mOrderStatusView.setVisibility(View.VISIBLE);
      mIsCheckView.setVisibility(View.VISIBLE);
    } else {
      mWorkerView.setVisibility(View.GONE);
      mOrderStatusView.setVisibility(View.GONE);
      mIsCheckView.setVisibility(View.GONE);
    }
    
    // Provisional total; onDeliveryFeeConfig overwrites it with the cart price plus the delivery
    // fee.
    mOrderTotalFeeTv.setText(String.valueOf("¥" + shopCart.getShoppingTotalPrice()));
    
  }
  
  /**
   * Sets the default delivery slot without showing a picker. It builds the same date and hour
   * lists that showDeliveryTimePicker builds and picks the first slot of the first day.
   */
  public final void initDeliveryDefaults() {
    //配送时间
    String deliverTime = shopCart.getShopBean().getDeliverTime();
    // The shop's window has the form "HH:mm-HH:mm", and only the hour parts are kept; for example,
    // "08:00-20:00" gives start 8 and end 20.
    String[] split = deliverTime != null ? deliverTime.split("-") : "08:00-20:00".split("-");
    int start = Integer.parseInt(split[0].split(":")[0]);
    int end = Integer.parseInt(split[1].split(":")[0]);
    List<String> dates = new ArrayList<>();
    List<List<String>> times = new ArrayList<>();
    SimpleDateFormat c = new SimpleDateFormat("yyyy年MM月dd日");
    DateUtil.getCurrentHour();
    // Before the closing hour, it offers today and the next two days. For example, at hour 14 with
    // 8–20, today gets six slots from "14:00-15:00" to "19:00-20:00" and the other days get all
    // twelve.
    if (DateUtil.getCurrentHour() < end) {
      for (int i = 0; i < 3; i++) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, i);
        Date today = calendar.getTime();
        String dateStr = c.format(today);
        dates.add(dateStr);
        
        List<String> t = new ArrayList<>();
        for (int j = start; j < end; j++) {
          if (i == 0) {
            // Drops today's hours that have already started, so at hour 14 the first slot is
            // "14:00-15:00".
            if (DateUtil.getCurrentHour() <= j) {
              t.add(String.valueOf(j + ":00" + "-" + (j + 1) + ":00"));
            }
          } else {
            t.add(String.valueOf(j + ":00" + "-" + (j + 1) + ":00"));
          }
        }
        times.add(t);
      }
    } else {
      // At or after the closing hour, the three days start tomorrow and every slot in the window
      // is offered.
      for (int i = 1; i < 4; i++) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, i);
        Date today = calendar.getTime();
        String dateStr = c.format(today);
        dates.add(dateStr);
        
        List<String> t = new ArrayList<>();
        for (int j = start; j < end; ) {
          // The post-increment makes each label run from j to j+1, the same as in the other
          // branch.
          t.add(String.valueOf(j++ + ":00" + "-" + (j) + ":00"));
        }
        times.add(t);
      }
    }
    mDeliveryTime.setText(String.valueOf(dates.get(0) + " " + times.get(0).get(0)));
    deliveryTime = String.valueOf(dates.get(0) + " " + times.get(0).get(0));
    
    //订单状态  默认配送方式
    mMode.setText("配送");
    deliveryMode = "配送";
    
    // For org type "5", the default order status is "配送中" (in delivery), with autoSettle "0" to
    // match index 0 of the status picker.
    if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
      autoSettle = "0";
      mOrderStatus.setText("配送中");
    }
    
  }
  
  /**
   * Always offers "配送" (delivery); "自提" (pickup) is added only while the substitute-charge switch
   * is off.
   */
  public final void showModePicker() {
    List<String> modes = new ArrayList<>();
    modes.add("配送");
    if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
      if (!mSubstituteChargeSwitch.isChecked()) {
        modes.add("自提");
      }
    } else {
      if (!mSubstituteChargeSwitch.isChecked()) {
        modes.add("自提");
      }
    }
    
    // The picker is rebuilt whenever it is not showing, so its listener reads the current option list.
    if (modePicker == null || !modePicker.isShowing()) {
      modePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
          mMode.setText(String.valueOf(modes.get(options1)));
          deliveryMode = modes.get(options1);
          // Pickup hides the must-check and worker rows, relabels the time as pickup time and
          // shows a zero fee. Delivery restores these rows only for org type "5".
          if ("自提".equalsIgnoreCase(modes.get(options1))) {
            mIsCheckView.setVisibility(View.GONE);
            mWorkerView.setVisibility(View.GONE);
            mDeliveryTimeTitle.setText("提货时间");
            mServiceFeeTv.setText("¥ 0.00");
          } else if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
            mIsCheckView.setVisibility(View.VISIBLE);
            mWorkerView.setVisibility(View.VISIBLE);
            mDeliveryTimeTitle.setText("配送时间");
            
            mServiceFeeTv.setText(String.valueOf("¥ " + deliveryFee));
          }
          
        }
      }).build();
      modePicker.setPicker(modes);
      // A new picker always starts on the first option, which is delivery.
      modePicker.setSelectOptions(0);
      modePicker.show();
    } else {
      modePicker.setPicker(modes);
      if (!modePicker.isShowing()) {
        modePicker.show();
      }
    }
  }
  
  public final void showStoreName(String name) {
    mStore.setText(name);
  }
  
  public final void showProductList() {
    // The cart keeps the products in a map, and its values are copied into a list in key-set order
    // for the adapter.
    Map<String, ProductListBean.DataBean.RowsBean> productMap = shopCart.getSelectProduct();
    mItemTitle.setText("产品信息");
    BaseRecyclerAdapter<ProductListBean.DataBean.RowsBean> mAdapter = new ShopOrderAdapter(this);
    Set keys = productMap.keySet();
    List<ProductListBean.DataBean.RowsBean> products = new ArrayList<>();
    for (Object key : keys) {
      products.add(productMap.get(key));
    }
    
    mAdapter.setData(products);
    mItemRv.setAdapter(mAdapter);
  }
  
  public final void showCustomerInfo(CustomerListBean.DataBean.RowsBean bean) {
    mItemLabel.setText("送货地址");
    // A null name shows as an empty string after the label, so the text never reads "null".
    mNameTv.setText(String.valueOf("收货人:" + (bean.getName() == null ? "" : bean.getName())));
    mCustomerPhoneTv.setText(bean.getPhone());
    if (bean.getAddressListVO() != null) {
      CustomerListBean.DataBean.RowsBean.AddressListVOBean addressListVOBean = bean.getAddressListVO();
      String provinceName = addressListVOBean.getProvinceName();
      String cityName = addressListVOBean.getCityName();
      String detailAddr = addressListVOBean.getDetailAddr();
      String floor = addressListVOBean.getFloor();
      // Joins province, city, detail and floor with no separators and appends "楼" (floor); a
      // customer with no address shows "---".
      mCustomerAddressTv.setText(provinceName + cityName + detailAddr + floor + "楼");
    } else {
      mCustomerAddressTv.setText("---");
    }
    mRightIv.setVisibility(View.GONE);
  }
  
  @Override
  public void onDeliveryFeeConfig(DeliveryFeeConfigBean bean) {
    // Does nothing when the request fails, so the fee stays at its previous value.
    if (bean.isSuccess()) {
      DeliveryFeeConfigBean.DataBean data = bean.getData();
      String floorFeeStr = data.getFloorFeeStr();
      Map<String, Double> floorMap = new HashMap<>();
      if (!TextUtils.isEmpty(floorFeeStr)) {
        // floorFeeStr holds comma-separated "key=value" pairs, for example "1=2.0,2=3.5", which
        // gives the map {1: 2.0, 2: 3.5}; empty pieces such as a trailing comma are skipped.
        String[] split = floorFeeStr.split(",");
        for (int i = 0; i < split.length; i++) {
          if (!TextUtils.isEmpty(split[i])) {
            String[] split1 = split[i].split("=");
            floorMap.put(split1[0], Double.parseDouble(split1[1]));
          }
        }
      }
      
      //0 按箱配送 2 按商品配送
      int feeModel = bean.getData().getFeeModel();
      //0 按箱
      int floorFeeModel = bean.getData().getFloorFeeModel();
      int shoppingAccount = shopCart.getShoppingAccount();
      // Reset before recomputing, so a repeated callback does not add onto an old fee.
      deliveryFee = 0.0;
      if (feeModel == 0) {
        // Per-box model: the cart quantity times the unit fee, for example 4 × 1.5 = 6.0.
        deliveryFee = shoppingAccount * bean.getData().getUnitFee();
      } else if (feeModel == 2) {
        // Per-product model: each product adds its quantity times the fee for its moduleCode. For
        // example, with "A=1.0" and 3 of product A, 3.0 is added; products whose code has no entry
        // add nothing.
        String deliveryfeeStr = data.getDeliveryfeeStr();
        Map<String, Double> deliveryFeeStrMap = new HashMap<>();
        if (!TextUtils.isEmpty(deliveryfeeStr)) {
          String[] split = deliveryfeeStr.split(",");
          for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
              String[] split1 = split[i].split("=");
              deliveryFeeStrMap.put(split1[0], Double.parseDouble(split1[1]));
            }
          }
        }
        Map<String, ProductListBean.DataBean.RowsBean> selectProduct = shopCart.getSelectProduct();
        Set<String> keys = selectProduct.keySet();
        for (String key : keys) {
          ProductListBean.DataBean.RowsBean rowsBean = selectProduct.get(key);
          String moduleCode = rowsBean.getModuleCode();
          Double moduleFee = deliveryFeeStrMap.get(moduleCode);
          if (moduleFee != null) {
            deliveryFee += rowsBean.getQuantity() * moduleFee;
          }
        }
      } else {
        // Any other feeModel value is charged as a flat unitFee.
        deliveryFee = bean.getData().getUnitFee();
      }
      // Adds the floor surcharge on top of the base fee. If the floor key has no entry, or the
      // customer has no address, the exception is caught and the base fee stands.
      try {
        String floor = shopCart.getCustomerBean().getAddressListVO().getFloor();
        String floorType = shopCart.getCustomerBean().getAddressListVO().getFloorType();
        if (floorFeeModel == 0) {
          // A floorType of "2" uses the map key "0" instead of the customer's floor number.
          if ("2".equals(floorType)) {
            // floorFeeModel 0 charges the surcharge per item; for example, a floor fee of 3.5 with
            // 4 items adds 14.0. Any other model adds it once.
            deliveryFee += floorMap.get("0") * shoppingAccount;
          } else {
            deliveryFee += floorMap.get(floor) * shoppingAccount;
          }
        } else {
          if ("2".equals(floorType)) {
            deliveryFee += floorMap.get("0");
          } else {
            deliveryFee += floorMap.get(floor);
          }
        }
      } catch (Exception e) {
        // a missing floor fee entry leaves the fee unchanged
      }
      
      // The text uses Java's default double formatting, so a fee of 6 shows as "¥ 6.0".
      mServiceFeeTv.setText(String.valueOf("¥ " + deliveryFee));
      //总额加运费
      mOrderTotalFeeTv.setText(String.valueOf("¥" + ShopCart.add(shopCart.getShoppingTotalPrice(), deliveryFee)));
    }
  }
  
  
  /**
   * Routes the bound views to their actions; the DeliveryTime and WorkerView ids are the row
   * layouts, so tapping anywhere on a row opens its picker.
   */
  @OnClick({R.id.left_break_tv, R.id.submit_order, R.id.mode, R.id.DeliveryTime, R.id.OrderStatus, R.id.WorkerView})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_break_tv:
        finish();
        break;
      case R.id.submit_order:
        confirmSubmit();
        break;
      case R.id.mode:
        showModePicker();
        break;
      case R.id.DeliveryTime:
        showDeliveryTimePicker();
        break;
      case R.id.WorkerView:
        showWorkerPicker();
        break;
      case R.id.OrderStatus:
        showOrderStatusPicker();
        break;
      default:
        break;
    }
  }
  
  public final void showWorkerPicker() {
    // Stays silent while the worker list is empty, for example before onOrgDeliverList has
    // answered or when it failed.
    if (workerList.size() <= 0) {
      return;
    }
    
    if (workerPicker == null) {
      // The listener reads the workerList field at selection time, and both codes come from the
      // same selected entry.
      workerPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
          mWorker.setText(String.valueOf(workerList.get(options1).getName()));
          deliverTypeCode = workerList.get(options1).getTypeCode();
          deliverCode = workerList.get(options1).getCodeX();
        }
      }).build();
      // The options are fixed when the picker is first built; later calls only show it again.
      workerPicker.setPicker(workerList);
      workerPicker.show();
    } else {
      if (!workerPicker.isShowing()) {
        workerPicker.show();
      }
    }
  }
  
  public final void showOrderStatusPicker() {
    // The two statuses are added only on the first call, inside this null check, so the list never
    // holds duplicates.
    if (orderStatusPicker == null) {
      orderStatusList.add("配送中");
      orderStatusList.add("已完成");
      orderStatusPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
          mOrderStatus.setText(String.valueOf(orderStatusList.get(options1)));
          // The index doubles as the autoSettle value: 0 is "配送中" (in delivery) and 1 is "已完成"
          // (completed).
          autoSettle = String.valueOf(options1);
          // A completed order, or an in-delivery order in pickup mode, hides the must-check row;
          // otherwise the row is shown.
          if ("1".equalsIgnoreCase(autoSettle)) {
            mIsCheckView.setVisibility(View.GONE);
          } else {
            if ("自提".equalsIgnoreCase(deliveryMode)) {
              mIsCheckView.setVisibility(View.GONE);
            } else {
              mIsCheckView.setVisibility(View.VISIBLE);
            }
          }
        }
      }).build();
      orderStatusPicker.setPicker(orderStatusList);
      orderStatusPicker.show();
    } else {
      if (!orderStatusPicker.isShowing()) {
        orderStatusPicker.show();
      }
    }
  }
  
  public final void showDeliveryTimePicker() {
    // Built once; the date and hour lists are fixed then, so reopening the picker later offers the
    // same days and slots.
    if (deliveryTimePicker == null) {
      //配送时间
      String deliverTime = shopCart.getShopBean().getDeliverTime();
      String[] split = deliverTime != null ? deliverTime.split("-") : "08:00-20:00".split("-");
      int start = Integer.parseInt(split[0].split(":")[0]);
      int end = Integer.parseInt(split[1].split(":")[0]);
      List<String> dates = new ArrayList<>();
      List<List<String>> times = new ArrayList<>();
      SimpleDateFormat c = new SimpleDateFormat("yyyy年MM月dd日");
      if (DateUtil.getCurrentHour() < end) {
        for (int i = 0; i < 3; i++) {
          Calendar calendar = Calendar.getInstance();
          calendar.add(Calendar.DATE, i);
          Date today = calendar.getTime();
          String dateStr = c.format(today);
          dates.add(dateStr);
          
          List<String> t = new ArrayList<>();
          for (int j = start; j < end; j++) {
            if (i == 0) {
              if (DateUtil.getCurrentHour() <= j) {
                t.add(String.valueOf(j + ":00" + "-" + (j + 1) + ":00"));
              }
            } else {
              t.add(String.valueOf(j + ":00" + "-" + (j + 1) + ":00"));
            }
          }
          times.add(t);
        }
      } else {
        for (int i = 1; i < 4; i++) {
          Calendar calendar = Calendar.getInstance();
          calendar.add(Calendar.DATE, i);
          Date today = calendar.getTime();
          String dateStr = c.format(today);
          dates.add(dateStr);
          
          List<String> t = new ArrayList<>();
          for (int j = start; j < end; ) {
            t.add(String.valueOf(j++ + ":00" + "-" + (j) + ":00"));
          }
          times.add(t);
        }
      }
      // Opening the picker for the first time also resets the chosen time to the first slot, the
      // same default that initDeliveryDefaults set.
      mDeliveryTime.setText(String.valueOf(dates.get(0) + " " + times.get(0).get(0)));
      deliveryTime = String.valueOf(dates.get(0) + " " + times.get(0).get(0));
      
      deliveryTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
          // options1 picks the date and options2 the slot within that date's list, because the
          // picker is linked through setPicker(dates, times).
          mDeliveryTime.setText(String.valueOf(dates.get(options1) + " " + times.get(options1).get(options2)));
          deliveryTime = String.valueOf(dates.get(options1) + " " + times.get(options1).get(options2));
          
        }
      }).build();
      deliveryTimePicker.setPicker(dates, times);
      deliveryTimePicker.setSelectOptions(0, 0);
      deliveryTimePicker.show();
    } else {
      if (!deliveryTimePicker.isShowing()) {
        deliveryTimePicker.show();
      }
      
    }
  }
  
  public final void confirmSubmit() {
    
    // For org type "5", delivery requires a chosen worker; any other mode clears the must-check
    // box, so isMustCheck is sent as "0".
    if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
      if ("配送".equalsIgnoreCase(deliveryMode)) {
        if ("".equalsIgnoreCase(deliverCode)) {
          showToast("请选择配送员");
          return;
        }
        
      } else {
        mIsCheck.setChecked(false);
      }
    }
    // deliveryMode and deliveryTime are set to defaults in initDeliveryDefaults, so these checks
    // stop a submit only if those defaults were never applied.
    if ("".equalsIgnoreCase(deliveryMode)) {
      showToast("请选择配送方式");
      return;
    }
    if ("".equalsIgnoreCase(deliveryTime)) {
      showToast("请选择配送时间");
      return;
    }
    //弹框确认
    final ConfirmDialog dialog = new ConfirmDialog(this);
    dialog.setContent("是否确认订单?");
    // The order is sent only after the user confirms; dismissing the dialog in any other way sends
    // nothing.
    dialog.setConfirmListener(new ConfirmListener2() {
      @Override
      public void onConfirm(BaseDialog dialog) {
        submitOrder();
        dialog.dismiss();
      }
    });
    dialog.show();
  }
  
  public final void submitOrder() {
    Map<String, ProductListBean.DataBean.RowsBean> selectProduct = shopCart.getSelectProduct();
    Set<String> keys = selectProduct.keySet();
    List<ProductListBean.DataBean.RowsBean> products = new ArrayList<>();
    for (String key : keys) {
      products.add(selectProduct.get(key));
    }
    // The products are sent as a JSON array of the cart's product beans under productsJsonStr.
    String productJson = new Gson().toJson(products);
    
    Map<String, String> param = new HashMap<>();
    ShopListBean.DataBean.RowsBean shopBean = shopCart.getShopBean();
    param.put("shopCode", shopBean.getOrgCode());
    param.put("shopTypeCode", shopBean.getOrgType());
    param.put("orderTypeCode", String.valueOf(3));
    param.put("hasInvoice", String.valueOf(0));
    // When the substitute-charge switch is on, "代充:" is placed in front of the trimmed remark.
    param.put("remark", mSubstituteChargeSwitch.isChecked() ? ("代充:" + mRemarkTv.getText().toString().trim()): mRemarkTv.getText().toString().trim());
    param.put("productsJsonStr", productJson);
    
    CustomerListBean.DataBean.RowsBean customerBean = shopCart.getCustomerBean();
    
    CustomerListBean.DataBean.RowsBean.AddressListVOBean addressListVO = customerBean.getAddressListVO();
    
    // The address fields are omitted when the customer has no address; here they are joined with
    // spaces and include the district, unlike the address shown on screen.
    if (addressListVO != null) {
      param.put("customerAddrId", String.valueOf(addressListVO.getId()));
      param.put("customerAddr", String.valueOf(addressListVO.getProvinceName() + " "
        + addressListVO.getCityName() + " " + addressListVO.getDistrictName() + " " + addressListVO.getDetailAddr()));
    }
    param.put("customerId", String.valueOf(customerBean.getId()));
    //客户分类ID
    param.put("customerClassId", String.valueOf(customerBean.getClassId()));
    
    param.put("autoSettle", String.valueOf(autoSettle));
    param.put("isMustCheck", mIsCheck.isChecked() ? "1" : "0");
    
    // Repeats the worker check from confirmSubmit, so a delivery order for org type "5" never
    // leaves without deliverCode.
    if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
      if ("配送".equalsIgnoreCase(deliveryMode)) {
        if ("".equalsIgnoreCase(deliverCode)) {
          showToast("请选择配送员");
          return;
        }
        param.put("deliverCode", deliverCode);
        param.put("deliverTypeCode", deliverTypeCode);
      }
    }
    // Delivery is sent as deliveryType 1 with the computed fee; pickup is sent as type 2 with fee
    // 0.
    if ("配送".equalsIgnoreCase(deliveryMode)) {
      param.put("deliveryType", String.valueOf(1));
      param.put("deliveryFee", String.valueOf(deliveryFee));
    } else {
      param.put("deliveryType", String.valueOf(2));
      param.put("deliveryFee", String.valueOf(0));
    }
    // A value of "<date> 14:00-15:00" gives the start "<yyyy-MM-dd> 14:00:00" and the end
    // "<yyyy-MM-dd> 15:00:00", with the date converted by DateUtil.
    String[] split = deliveryTime.split(" ");
    String[] split1 = split[1].split("-");
    String time = DateUtil.convertDateFormat("yyyy年MM月dd日", "yyyy-MM-dd", split[0]);
    param.put("deliveryDate", time);
    param.put("deliveryStartTime", time + " " + split1[0] + ":00");
    param.put("deliveryStopTime", time + " " + split1[1] + ":00");
    
    param.put("action", "anon");
    param.put("instance", "anon");
    
    new Gson().toJson(param);
    presenter.loadSalesData(param);
    // The loading indicator stays up until onOrderSubmitted dismisses it.
    showLoading("下单中...");
  }
  
  @Override
  public void onOrgDeliverList(OrgDeliverListBean bean) {
    // Dismisses the loading shown in initComponents whether or not the request succeeded; a failed
    // request leaves workerList empty.
    dismissLoading();
    if (bean.isSuccess()) {
      // Replaces the list reference, and showWorkerPicker reads this field when it runs.
      workerList = bean.getData();
    }
  }
  
  @Override
  public void onOrderSubmitted(ApiResult result) {
    dismissLoading();
    // The server message is shown for both success and failure; only success leaves this screen.
    showToast(result.getMsg());
    if (result.isSuccess()) {
      // Clears the activity stack down to its bottom entry and opens CustomerShoppingActivity, so
      // back navigation cannot return to the confirmed order.
      ActivityStack.getInstance().finishAllExceptBottom();
      startActivity(new Intent(ConfirmOrderActivity.this, CustomerShoppingActivity.class));
      finish();
    }
  }
}
