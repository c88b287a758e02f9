/*
 * Shows one transport order passed in the "SupplyCustomerTranOrdersBean" extra and lets the user
 * attach a customer before scanning bottles for delivery. initView fills the order header and the
 * non-zero per-standard counts, then asks the presenter for the bottles already delivered;
 * onVehicleDeliverBottles displays them. A customer comes either from a list (request 18) or by
 * location: a map pick (101), reverse geocoding in onBaiduLocation, a scanned code (19) and
 * finally onUserCardInfo. With a customer set, the continuity scan (11) runs, and a successful
 * return reloads the delivered list. tranOrder, customerInfo and chooseUserWay carry state between
 * these steps.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.adapter.BottleStandardNumberAdapter;
import com.zalviro.cloudapp.mvp.circulation.adapter.DeliveryDetailAdapter;
import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;
import com.zalviro.cloudapp.mvp.circulation.model.VehicleDeliverBottlesBean;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.order.model.ChooseUserWayBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerListActivity1;

import app.base.OrgSession;
import app.base.RxBus;
import app.util2.DialogUtils;
import app.util2.SpanUtil;
import app.circulation.presenter.CustomerLocationPresenter;
import app.util.ToastUtils;

import app.base.BaseRecyclerAdapter;
import app.common.contract.DeliveryDetailView;
import app.common.contract.DeliveryPresenter;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDetailActivity extends BaseActivity<DeliveryPresenter> implements
        DeliveryDetailView {


    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.customerNameTv)
    public TextView mCustomerNameTv;
    @BindView(R.id.vehicleNo)
    public TextView mVehicleNo;
    @BindView(R.id.bottleCount)
    public TextView mBottleCount;
    @BindView(R.id.bottleStandardNumbers)
    public RecyclerView mBottleStandardNumbers;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.received_count)
    public TextView mReceivedCount;
    @BindView(R.id.tranOrderCode)
    public TextView mTranOrderCode;
    @BindView(R.id.time)
    public TextView mTime;
    @BindView(R.id.scanCode)
    public TextView mScanCode;
    @BindView(R.id.add)
    public TextView mAdd;
    @BindView(R.id.scan)
    public TextView mScan;

    /**
     * Set by initView; loadDeliveries and startContinuityScan read its id, so both need the extra
     * to have been present.
     */
    public SupplyCustomerTranOrdersBean.DataBean.RowsBean tranOrder;
    /**
     * Reused across reloads: onVehicleDeliverBottles clears and refills it each time.
     */
    public List<VehicleDeliverBottlesBean.DataBean> bottles = new ArrayList<>();
    /**
     * Created on the first bottle result; after that only its data is replaced.
     */
    public DeliveryDetailAdapter deliveryAdapter;

    /**
     * Null until a customer is picked; startContinuityScan refuses to run while it is null and
     * sends its customer id and default address id.
     */
    public UserCardInfoBean.DataBean customerInfo;

    /**
     * Collects coordinates, region codes and address across the map, geocoding and scan steps; the
     * request-19 handler reads them for loadMaintainCustomer.
     */
    public ChooseUserWayBean chooseUserWay;
    public String longitude;
    public String latitude;


    @Override
    public int getLayoutId() {
        return R.layout.act_delivery_detail;
    }

    @Override
    public DeliveryPresenter createPresenter() {

        // Lazily creates a CustomerLocationPresenter, returned as the DeliveryPresenter type;
        // later calls keep the same instance.
        if (null == presenter)
            presenter = new CustomerLocationPresenter();
        return presenter;
    }

    @Override
    public void initView() {

        // A local variable shadows the field and is then copied into it so the other methods can
        // reach the order.
        SupplyCustomerTranOrdersBean.DataBean.RowsBean tranOrder =
                (SupplyCustomerTranOrdersBean.DataBean.RowsBean) getIntent().getSerializableExtra("SupplyCustomerTranOrdersBean");
        this.tranOrder = tranOrder;
        // Without the extra, nothing is shown or loaded and tranOrder stays null.
        if (null != tranOrder) {
            mVehicleNo.setText(String.valueOf(tranOrder.getVehicleno()));
            mTranOrderCode.setText(String.valueOf("批次号:" + tranOrder.getTranordercode()));

            {
                // The bottle count and the unit text are appended with relative sizes 1 and 0.3,
                // in that order, into one styled TextView.
                SpanUtil.SpanBuilder spanBuilder = SpanUtil.spanBuilder("");
                spanBuilder.setText(String.valueOf(tranOrder.getBotnum()));
                spanBuilder.setRelativeSize(1f);
                spanBuilder.setText("    瓶");
                spanBuilder.setRelativeSize(0.3f);
                spanBuilder.into(mBottleCount);
            }


            // A three-column vertical grid holds the per-standard entries.
            mBottleStandardNumbers.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));

            // Entries are comma-separated name:count pairs. Each must contain a colon, or
            // split(":")[1] throws ArrayIndexOutOfBoundsException. Example: "A:3,B:0,C:1" keeps
            // "A:3" and "C:1".
            String[] bestarr = tranOrder.getBotstdnums().split(",");

            List<String> bests = new ArrayList<>();

            // skip standards whose count is "0"
            for (String string : bestarr) {
                String count = string.split(":")[1];
                // This is an exact string match, so only the text "0" is dropped; "00" would be
                // kept.
                if (!count.equals("0")) {
                    bests.add(string);
                }
            }

            BaseRecyclerAdapter adapter;
            adapter = new BottleStandardNumberAdapter(this);
            // The adapter receives the raw "name:count" strings, not parsed numbers.
            adapter.setData(bests);

            mBottleStandardNumbers.setAdapter(adapter);

            // onVehicleDeliverBottles dismisses the loader shown just below.
            presenter.loadVehicleDeliverBottles(tranOrder.getToid());
            // Starts with the add and scan buttons in their no-customer state.
            setCustomerVisibility(true);
            showLoading("加载中...");


        }
    }

    /**
     * Reload path used after a successful continuity scan; it needs tranOrder from initView.
     */
    public final void loadDeliveries() {

        showLoading("加载中...");
        presenter.loadVehicleDeliverBottles(tranOrder.getToid());
    }




    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("交付详情");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Customer-list result: builds a minimal card info holding only the customer id and
        // default address id, the two fields that startContinuityScan sends.
        if (requestCode == 18 && null != data) {
            CustomerListBean.DataBean.RowsBean seUserBean = (CustomerListBean.DataBean.RowsBean) data.getSerializableExtra("RowsBean_seUserBean");
            mCustomerNameTv.setText(seUserBean.getName());
            customerInfo = new UserCardInfoBean.DataBean();
            customerInfo.setDefaultAddressId(seUserBean.getAddressListVO().getId());
            customerInfo.setCustomerId(seUserBean.getId());
            setCustomerVisibility(false);

        }
        // Scanned-code result: onBaiduLocation filled chooseUserWay's region codes and address
        // before opening the scanner. The reply arrives in onUserCardInfo.
        if (requestCode == 19 && null != data) {

            String code = data.getStringExtra("code");

            presenter.loadMaintainCustomer(code, chooseUserWay.getProvinceCode(), chooseUserWay.getCityCode(), chooseUserWay.getAreaCode(), chooseUserWay.getAddress());

            showLoading("");
        }
        // When the continuity scan returns RESULT_OK, an "update" event tagged
        // "DriverDeliveryListActivity" is posted on RxBus and this page reloads its delivered
        // bottles.
        if (resultCode == RESULT_OK && requestCode == 11) {
            RxBus.getInstance().post("DriverDeliveryListActivity","update");
            loadDeliveries();
        }
        // Map-pick result: a fresh chooseUserWay receives the picked coordinates, then
        // loadLocation requests reverse geocoding, answered in onBaiduLocation.
        if (null != data && requestCode == 101) {
            PoiInfo parcelableExtra = data.getParcelableExtra("PoiInfo");
            String address = parcelableExtra.address;
            LatLng location = parcelableExtra.getLocation();
            longitude = String.valueOf(location.longitude);
            latitude = String.valueOf(location.latitude);
            chooseUserWay = new ChooseUserWayBean();
            chooseUserWay.setLongitude(longitude);
            chooseUserWay.setLatitude(latitude);
            presenter.loadLocation(longitude, latitude);
            showLoading("");
        }
    }

    @OnClick({R.id.add, R.id.scan, R.id.scanCode,R.id.left_break_tv})
    public void onViewClicked(View view) {
        // add starts the customer-list route, scan starts the location route to a customer, and
        // scanCode starts the bottle scan.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.add:
                openCustomerList();
                break;
            case R.id.scan:
                requestLocation();
                break;
            case R.id.scanCode:
                startContinuityScan();
                break;
        }
    }

    /**
     * Asks for consent first; only the confirm button opens the map picker, whose result comes
     * back as request 101.
     */
    public void requestLocation() {


        DialogUtils.showDialog(this, "确定", "取消", "是否允许获取您的位置信息?",
                (dialogInterface, i) -> {

                    dialogInterface.dismiss();

                    if (null == chooseUserWay) {
                        chooseUserWay = new ChooseUserWayBean();
                    }

                    Intent intent = new Intent(this, MapViewActivity.class);
                    startActivityForResult(intent, 101);


                },
                (dialogInterface, i) -> dialogInterface.dismiss()
        );

    }

    public final void openCustomerList() {
        Intent intent = new Intent(this, CustomerListActivity1.class);
        // Class.toString gives "class " plus the full name, so the extra reads "class
        // com.zalviro.cloudapp.mvp.circulation.activity.DeliveryDetailActivity".
        intent.putExtra("Activity_Name", DeliveryDetailActivity.class.toString());
        startActivityForResult(intent, 18);
    }

    /**
     * Guarded on customerInfo. The ScanType and bottleDeliverSelectMethod values are passed as
     * given to ContinuityScanActivity, and its result returns as request 11.
     */
    public final void startContinuityScan() {
        if (null == customerInfo) {
            showToast("请先添加客户");
            return;
        }

        Intent tranOrderActivity = new Intent(this, ContinuityScanActivity.class);
        tranOrderActivity.putExtra("ScanType", 3);
        tranOrderActivity.putExtra("tranOrderId", tranOrder.getToid());
        tranOrderActivity.putExtra("userCardId", customerInfo.getCustomerId());
        tranOrderActivity.putExtra("userAddressId", customerInfo.getDefaultAddressId());
        tranOrderActivity.putExtra("bottleDeliverSelectMethod", 16);
        startActivityForResult(tranOrderActivity, 11);
    }

    /**
     * Opened from onBaiduLocation once the region codes are set; the scanned code returns as
     * request 19.
     */
    public final void openScanner() {
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 19);
    }


    /**
     * True shows the entry buttons that OrgSession.getChooseCustomerWay allows and hides the
     * customer name; false hides them and shows the name. Example: way 2 with true shows only
     * scan; any way other than 1 or 2 shows both buttons.
     */
    public final void setCustomerVisibility(boolean noCustomerChosen) {


        if (2 == OrgSession.getChooseCustomerWay()) {//扫码添加

            mScan.setVisibility(noCustomerChosen ? View.VISIBLE : View.GONE);
            mAdd.setVisibility(View.GONE);

        } else if (1 == OrgSession.getChooseCustomerWay()) {//手动添加

            mAdd.setVisibility(noCustomerChosen ? View.VISIBLE : View.GONE);
            mScan.setVisibility(View.GONE);

        } else {

            mAdd.setVisibility(noCustomerChosen ? View.VISIBLE : View.GONE);
            mScan.setVisibility(noCustomerChosen ? View.VISIBLE : View.GONE);

        }

        mCustomerNameTv.setVisibility(noCustomerChosen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onVehicleDeliverBottles(VehicleDeliverBottlesBean bean) {
        dismissLoading();

        // The adapter and layout manager are set up once, on the first result.
        if (null == deliveryAdapter) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            deliveryAdapter = new DeliveryDetailAdapter(this);
            mRecyclerView.setAdapter(deliveryAdapter);
        }

        // Clearing first means a failed result leaves an empty list and shows a count of 0.
        bottles.clear();
        if (bean.isSuccess()) {
            List<VehicleDeliverBottlesBean.DataBean> data = bean.getData();
            bottles.addAll(data);
        }


        {
            SpanUtil.SpanBuilder spanBuilder = SpanUtil.spanBuilder("");
            // The received count is the size of the list just loaded, not the order's own bottle
            // number shown in mBottleCount.
            spanBuilder.setText(String.valueOf(bottles.size()));
            spanBuilder.setRelativeSize(1f);
            spanBuilder.setText("    瓶");
            spanBuilder.setRelativeSize(0.3f);
            spanBuilder.into(mReceivedCount);
        }


        deliveryAdapter.setData(bottles);


    }

    @Override
    public void onUserCardInfo(UserCardInfoBean bean) {
        dismissLoading();
        // On success, the returned card info becomes customerInfo, which unlocks
        // startContinuityScan. On failure, the server message is toasted and customerInfo is left
        // as it was.
        if (bean.isSuccess()) {
            customerInfo = bean.getData();
            mAdd.setVisibility(View.GONE);
            mScan.setVisibility(View.GONE);
            mCustomerNameTv.setVisibility(View.VISIBLE);
            mCustomerNameTv.setText("当前客户:"+customerInfo.getCustomerName());
            setCustomerVisibility(false);

        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onBaiduLocation(BaiduLocationBean bean) {
        dismissLoading();
        // Only status 0 is treated as a usable result; any other status shows the returned message
        // plus a generic failure toast.
        if (bean.getStatus() == 0) {
            BaiduLocationBean.ResultBean result = bean.getResult();
            BaiduLocationBean.ResultBean.AddressComponentBean addressComponent
                    = result.getAddressComponent();
            if (null == addressComponent) {
                showToast("地址定位信息获取失败，请稍后重试");
                return;
            }
            String adcode = addressComponent.getAdcode();

            if (!TextUtils.isEmpty(adcode)) {
                // adcode needs at least six characters. Each code keeps a prefix and pads to
                // twelve characters: "123456" gives "120000000000", "123400000000" and
                // "123456000000".
                chooseUserWay.setProvinceCode(adcode.substring(0, 2) + "0000000000");
                chooseUserWay.setCityCode(adcode.substring(0, 4) + "00000000");
                chooseUserWay.setAreaCode(adcode.substring(0, 6) + "000000");


                // Street name and number are joined when present; if both are missing or empty,
                // the formatted address is used instead.
                String street = "";
                if (null != addressComponent.getStreet()) {
                    street += addressComponent.getStreet();
                }
                if (null != addressComponent.getStreet_number()) {
                    street += addressComponent.getStreet_number();
                }

                if (TextUtils.isEmpty(street)) {
                    street = result.getFormatted_address();
                }

                chooseUserWay.setAddress(street);
                // Region codes and address are now ready, so the scan step can follow; its result
                // returns as request 19.
                openScanner();

            } else {


                showToast("地址定位信息获取失败，请稍后重试");
            }


        } else {
            ToastUtils.show(bean.getMsg());
            showToast("地址定位信息获取失败，请稍后重试");
        }
    }


}
