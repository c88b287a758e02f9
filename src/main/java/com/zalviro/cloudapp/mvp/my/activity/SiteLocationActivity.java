/*
 * Lets the user capture a site's coordinates and address, either from the bound LocationService or
 * from a point picked in MapViewActivity, and submits them through LocationReportPresenter.
 * initComponents binds the service, posts a location request on RxBus and subscribes to the
 * location and address replies. initView shows the previously saved location. submitLocation sends
 * the displayed values, and showProfileResult stores them in PrefsHelper and OrgSession before
 * closing. The text views mLatitudeTv, mLongitudeTv and mAddressInfoTv are the shared state: both
 * sources write into them, and submitting and saving read back from them.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import com.orhanobut.logger.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.activity.LocationService;

import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.employee.presenter.LocationReportPresenter;
import app.util2.CoordinateTransform;
import app.util2.PrefsHelper;
import settings.view.ProfileView;

import rx.Observable;
import rx.functions.Action1;

public class SiteLocationActivity extends BaseActivity<LocationReportPresenter> implements ProfileView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    @BindView(R.id.site_img1)
    public ImageView mSiteImg1;
    @BindView(R.id.remove_site_img1)
    public ImageView mRemoveSiteImg1;
    @BindView(R.id.site_img2)
    public ImageView mSiteImg2;
    @BindView(R.id.remove_site_img2)
    public ImageView mRemoveSiteImg2;
    @BindView(R.id.site_img3)
    public ImageView mSiteImg3;
    @BindView(R.id.remove_site_img3)
    public ImageView mRemoveSiteImg3;
    @BindView(R.id.address_info_tv)
    public TextView mAddressInfoTv;
    @BindView(R.id.location_tv)
    public TextView mLocationTv;
    @BindView(R.id.longitude_tv)
    public TextView mLongitudeTv;
    @BindView(R.id.latitude_tv)
    public TextView mLatitudeTv;
    @BindView(R.id.last_longitude_tv)
    public TextView mLastLongitudeTv;
    @BindView(R.id.last_latitude_tv)
    public TextView mLastLatitudeTv;
    @BindView(R.id.submit_site_location_btn)
    public Button mSubmitSiteLocationBtn;


    @BindView(R.id.last_address_info_tv)
    public TextView mLastAddressInfoTv;

    /**
     * Streams of messages posted under the LocationInfo and LocationInfoDetails tags. They are
     * kept as fields so onDestroy can unregister these same instances.
     */
    public Observable<String> locationInfoObservable;
    public Observable<String> locationDetailsObservable;

    /**
     * Kept so onDestroy can hand the same connection object to unbindService.
     */
    public ServiceConnection locationServiceConnection;

    @Override
    public int getLayoutId() {
        return R.layout.act_site_location;
    }


    @Override
    public LocationReportPresenter createPresenter() {
        // Returns the presenter already set, if there is one, so repeated calls share a single
        // instance.
        if (presenter == null) {
            presenter = new LocationReportPresenter();
        }
        return presenter;
    }

    @Override
    public void initComponents() {
        // Must run before any view access, because every @BindView field is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        mTitleTv.setText("GPS采集");

        locationServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Once the service is connected, posts a request under the isGetLocationInfo tag.
                // This callback runs on the main thread after initComponents has returned, so the
                // subscriptions below are already registered by then.
                RxBus.getInstance().post("isGetLocationInfo", "getLocationInfo");
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        // BIND_AUTO_CREATE starts the service if it is not already running. The binding lasts
        // until unbindService in onDestroy.
        bindService(new Intent(this, LocationService.class), locationServiceConnection, Context.BIND_AUTO_CREATE);

        //定位信息
        locationInfoObservable = RxBus.getInstance().register("LocationInfo", String.class);
        //地址信息
        locationDetailsObservable = RxBus.getInstance().register("LocationInfoDetails", String.class);


        //定位信息
        locationInfoObservable.subscribe(new Action1<String>() {
            @Override
            public void call(String msg) {
                Logger.d("------------------");
                // Expects "latitude,longitude". For "31.2,121.5", latitude gets 31.2 and longitude
                // gets 121.5, each passed through roundTo6Digits. An empty message is ignored.
                if (!"".equals(msg)) {
                    // Malformed text ends in the catch. With no comma, strs[1] throws after
                    // latitude has already been set, so only the latitude view changes.
                    try {
                        String[] strs = msg.split(",");
                        mLatitudeTv.setText(String.valueOf(CoordinateTransform.roundTo6Digits(Double.parseDouble(strs[0]))));
                        mLongitudeTv.setText(String.valueOf(CoordinateTransform.roundTo6Digits(Double.parseDouble(strs[1]))));
                    } catch (Exception e) {
                    }
                }
            }
        });
        //具体地址信息
        locationDetailsObservable.subscribe(new Action1<String>() {
            @Override
            public void call(String msg) {
                // Shows the address as received. An empty string here makes submitLocation refuse
                // to send.
                mAddressInfoTv.setText(msg);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // If the saved coordinates are missing or not numeric, parseDouble throws and only the
        // toast appears. The last address has already been shown by then.
        try {
            PrefsHelper prefsHelper = new PrefsHelper();
            String address = OrgSession.getLocalAddress();
            String latitude = prefsHelper.getString("latitude");
            String longitude = prefsHelper.getString("longitude");
            mLastAddressInfoTv.setText(String.valueOf(address));
            // The saved values go in latitude, longitude order. position[0] is displayed as
            // latitude and position[1] as longitude.
            double[] position = CoordinateTransform.gcj02ToBd09(Double.parseDouble(latitude), Double.parseDouble(longitude));
            try{
                mLastLongitudeTv.setText(String.valueOf(CoordinateTransform.roundTo6Digits(position[1])));
                mLastLatitudeTv.setText(String.valueOf(CoordinateTransform.roundTo6Digits(position[0])));
            }catch (Exception e){
            }
        } catch (Exception e) {
            showToast("数据为空");
        }

    }

    @Override
    public void showProfileText(String errMsg) {
        // Failure path of the request started in submitLocation. It also hides the loading
        // indicator shown there.
        showToast(errMsg);
        dismissLoading();
    }

    @Override
    public void showProfileResult(ApiResult result) {
        dismissLoading();
        showToast(result.getMsg());
        // Saves what the views show when the response arrives. The next initView reads these
        // values back as the last location.
        String longitude = mLongitudeTv.getText().toString().trim();
        String latitude = mLatitudeTv.getText().toString().trim();
        String address = mAddressInfoTv.getText().toString().trim();
        PrefsHelper prefsHelper = new PrefsHelper();
        prefsHelper.putString("latitude", latitude);
        prefsHelper.putString("longitude", longitude);
        OrgSession.setLocalAddress(address);
        finish();
    }

    @OnClick({R.id.left_break_tv, R.id.location_tv, R.id.submit_site_location_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.location_tv:
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(new Intent(this, MapViewActivity.class), 100);
                break;
            case R.id.submit_site_location_btn:
                submitLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned data for request 100 is applied. The picked
        // PoiInfo's location and address overwrite whatever the service wrote.
        if (data != null && requestCode == 100) {
            PoiInfo poiInfo = data.getParcelableExtra("PoiInfo");
            LatLng latLng = poiInfo.getLocation();
            mLongitudeTv.setText(String.valueOf(CoordinateTransform.roundTo6Digits(latLng.longitude)));
            mLatitudeTv.setText(String.valueOf(CoordinateTransform.roundTo6Digits(latLng.latitude)));
            mAddressInfoTv.setText(poiInfo.address);
        }
    }

    public final void submitLocation() {
        String longitude = mLongitudeTv.getText().toString().trim();
        String latitude = mLatitudeTv.getText().toString().trim();
        String address = mAddressInfoTv.getText().toString().trim();
        // All three values must be non-empty after trimming. Otherwise nothing is sent and a toast
        // is shown instead.
        if (!"".equalsIgnoreCase(longitude) && !"".equalsIgnoreCase(latitude) && !"".equalsIgnoreCase(address)) {
            presenter.reportLocation(longitude, latitude, address);
            // The loading indicator stays up until showProfileText or showProfileResult dismisses
            // it.
            showLoading("");
        } else {
            showToast("请点击重新定位获取地址");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same tags and Observable instances registered in initComponents, so RxBus stops
        // delivering to this destroyed activity.
        RxBus.getInstance().unregister("LocationInfo", locationInfoObservable);
        RxBus.getInstance().unregister("LocationInfoDetails", locationDetailsObservable);
        unbindService(locationServiceConnection);
    }
}
