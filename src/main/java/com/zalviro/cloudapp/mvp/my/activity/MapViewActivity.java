/*
 * Lets the user pick a location on a Baidu map and returns it to the caller. The map starts at the
 * coordinates stored in OrgSession or at a fixed fallback, then the location client delivers a fix
 * every second. The first fix centers the map and starts a reverse geocode, and releasing a touch
 * geocodes the map center. Reverse geocode results travel from the static geoCoderListener through
 * RxBus under the key "ReverseGeoCodeResult" to the subscription made in initComponents, which
 * fills poiList; text and suggestion searches fill the same list. Confirm returns the adapter's
 * selected PoiInfo with result code 100, and the canMove extra switches between a draggable map
 * with search and a fixed map showing one address.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import com.orhanobut.logger.Logger;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.FutureApplication;

import app.util.ViewUtils;
import app.base.BasePresenter;
import app.base.RxBus;
import app.base.OrgSession;
import settings.adapter.LocationAdapter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图定位
 */
public class MapViewActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.search_tv)
    public TextView mSearchTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.rl_single_position)
    public RelativeLayout rlSinglePosition;
    @BindView(R.id.map_single_view)
    public MapView mMapView;
    @BindView(R.id.tv_single_address)
    public TextView tvAddress;
    @BindView(R.id.iv_map_center)
    public ImageView mIvMapCenter;
    @BindView(R.id.location_address_rv)
    public RecyclerView mLocationRv;
    @BindView(R.id.location_address_et)
    public ClearEditTextView mLocationAddressEt;


    public BaiduMap baiduMap;

    public LocationClient locationClient;

    /**
     * True by default; replaced by the "canMove" intent extra in initComponents.
     */
    public boolean canMove = true;
    /**
     * Stays true until the first location fix; while true, every finished map movement
     * reverse-geocodes the map center.
     */
    public boolean firstLocate = true;
    /**
     * Set by every location fix and cleared when a geocode result prepends the current address, so
     * at most one such entry is added per fix.
     */
    public boolean shouldAddCurrentPoi = false;

    public MyLocationListener locationListener = new MyLocationListener();
    // 反地理编码
    public GeoCoder geoCoder;

    /**
     * Written only while firstLocate is still true.
     */
    public LatLng currentLatLng = null;

    // POI
    public PoiSearch poiSearch;

    /**
     * Backing list shown by locationAdapter; confirm indexes into it with the adapter's selected
     * position.
     */
    public List<PoiInfo> poiList = new ArrayList<>();
    public LocationAdapter locationAdapter;

    public SuggestionSearch suggestionSearch;

    // 搜索需要
    public String city;

    // 地址变化订阅
    public Observable<ReverseGeoCodeResult> reverseGeoCodeSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.act_mapview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mRight2Tv.setText("确定");
        mTitleTv.setText("位置信息");


        mLocationRv.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new LocationAdapter(this);
        mLocationRv.setAdapter(locationAdapter);

        baiduMap = mMapView.getMap();
        //定义一个坐标点  参数1为  维度参数2为经度
        LatLng latLng;

        String longitude = OrgSession.getLongitude();
        String latitude = OrgSession.getLatitude();
        // Both stored strings must be non-empty to be used; a non-numeric value makes parseDouble
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } else {
            // Fixed fallback center used when either stored coordinate is empty.
            latLng = new LatLng(23.56, 112.54);
        }

        MapStatus.Builder mapStatus = new MapStatus.Builder();
        // 设置缩放中心
        mapStatus.target(latLng);
        // 设置缩放级别
        mapStatus.zoom(18);
        // 一次性设置地图状态
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus.build()));

        // 设置缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        // This second update replaces the zoom of 18 set above, so the map opens at level 15
        // around latLng.
        baiduMap.setMapStatus(msu);

        // 地图是否可以手动移动。。。
        canMove = getIntent().getBooleanExtra("canMove", true);
        UiSettings mUiSettings = baiduMap.getUiSettings();
        // 不能移动，在中间显示一个图标。。
        if (canMove) {
            rlSinglePosition.setVisibility(View.GONE);
            mUiSettings.setScrollGesturesEnabled(true);
            llSearch.setVisibility(View.VISIBLE);
            mLocationRv.setVisibility(View.VISIBLE);
        } else {
            rlSinglePosition.setVisibility(View.VISIBLE);
            mUiSettings.setScrollGesturesEnabled(false);
            llSearch.setVisibility(View.GONE);
            mLocationRv.setVisibility(View.GONE);
        }

        // Results posted by geoCoderListener under this key arrive here; onDestroy unregisters the
        // same key and observable.
        reverseGeoCodeSubscription = RxBus.getInstance().register("ReverseGeoCodeResult", ReverseGeoCodeResult.class);
        reverseGeoCodeSubscription.subscribe(new rx.functions.Action1<ReverseGeoCodeResult>() {
            @Override
            public void call(ReverseGeoCodeResult reverseGeoCodeResult) {
                // 开始定位时，定位后
                List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                // A result without a POI list changes nothing and leaves shouldAddCurrentPoi set
                // for the next result.
                if (poiList == null) return;
                // 增加自己个poi
                PoiInfo myPoi = new PoiInfo();
                myPoi.address = reverseGeoCodeResult.getAddress();
                myPoi.location = reverseGeoCodeResult.getLocation();
                // The entry built above carries only an address and a location, no name, and is
                // inserted at index 0 at most once per fix.
                if (shouldAddCurrentPoi) {
                    shouldAddCurrentPoi = false;
                    poiList.add(0, myPoi);
                }
                //展示列表
                showPoiList(poiList);
                // 如果是单点位置
                if (!canMove && !poiList.isEmpty()) {
                    // With a fixed map, the address shown is that of the first entry, which is the
                    // current position when it was just prepended. An empty list keeps the address.
                    PoiInfo poiInfo = poiList.get(0);
                    tvAddress.setText(poiInfo.address);
                }
            }
        });
    }

    /**
     * 根据经纬度，反地理编码搜索
     *
     * @param ll
     */
    public final void reverseGeoCode(LatLng ll) {
        /**
         * 反Geo搜索
         */
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        // Each call makes a fresh GeoCoder and replaces the field; the lookup is asynchronous and
        // its result reaches the activity only through geoCoderListener's RxBus post.
        geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(ll));
    }

    /**
     * 反地理编码
     *
     * @param ll
     */
    public final void reverseGeoCodeAt(LatLng ll) {
        // The location listener, the touch listener and the status-change listener all start their
        // geocodes through this method.
        reverseGeoCode(ll);
    }

    /**
     * 定位接口回调。。。处理
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Set before the null checks, so even a null fix makes the next geocode result prepend
            // the current address.
            shouldAddCurrentPoi = true;
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // The direction is always 100 degrees, and the accuracy is the fix's radius.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);

            // Kept for suggestion searches, which use "" when no fix has set it yet.
            city = location.getCity();

            if (firstLocate) {

                // Cleared before animating, so the status-change handler does not geocode again
                // when this animation ends, and later fixes neither re-center nor re-geocode.
                firstLocate = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);

                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // 开始定位时，定位后
                reverseGeoCodeAt(ll);
            }
            // Only the first fix makes the searchers; searchPoi also makes them when none exists yet.
            if (poiSearch == null) {
                initSearchers();
            }

            // Overwrites the data set above with the same coordinates, an accuracy of 18 and no
            // direction.
            updateMyLocation(location.getLatitude(), location.getLongitude(), 18);
        }

    }

    /**
     * ...编码搜索
     */
    public static OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {

            }

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Only error-free reverse results are forwarded; failed lookups cause no list update.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                RxBus.getInstance().post("ReverseGeoCodeResult", result);
            }

        }

    };

    // 百度地图。。。
    public final void initSearchers() {
        // Both searchers are made together, so suggestionSearch is non-null whenever poiSearch is.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(res -> {
            Logger.d("-----");
            if (res == null || res.getAllSuggestions() == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();
            List<PoiInfo> poiInfoList = new ArrayList<>();
            for (int i = 0; i < allSuggestions.size(); i++) {
                SuggestionResult.SuggestionInfo suggestionInfo = allSuggestions.get(i);
                PoiInfo poi = new PoiInfo();
                poi.setLocation(suggestionInfo.getPt());
                poi.setName(suggestionInfo.getKey());
                // Example: city "A", district "B" and key "C" give the address "A B C", while the
                // name is the key "C" alone.
                poi.setAddress(suggestionInfo.getCity() + " "
                        + suggestionInfo.getDistrict() + " "
                        + suggestionInfo.getKey());
                poiInfoList.add(poi);
            }
            // Suggestions replace the whole list, including any current-address entry.
            showPoiList(poiInfoList);
        });
    }

    // 刷新我的位置
    public final void updateMyLocation(double latitude, double logitude, float accuracy) {
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(latitude).longitude(logitude).accuracy(accuracy).build();
        baiduMap.setMyLocationData(locData);
    }

    public final void searchPoi(String address) {

        ViewUtils.hideSoftInput(mLocationAddressEt);

        if (poiSearch == null) {
            initSearchers();
        }
        // address包含了city
        if (address.contains("市")) {
            String addr = "";
            // This local city hides the field, so the in-city branch never uses the located city.
            String city = "";
            // Example: "X市Y" gives city "X" and keyword "Y"; "Y市" splits into one part, giving
            // keyword "Y" and an empty city; in "X市Y市Z" the part "Z" is dropped.
            String[] cs = address.split("市");
            if (cs.length == 1) {
                addr = cs[0];
            }
            if (cs.length >= 2) {
                city = cs[0];
                addr = cs[1];
            }
            poiSearch.searchInCity(new PoiCitySearchOption()
                    .city(city)
                    .keyword(addr));
        } else {
            // Text without that character goes to suggestion search, scoped to the last located
            // city, or "" before any fix.
            suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .city(city == null ? "" : city)
                    .keyword(address));
        }

    }

    public final void showPoiList(List<PoiInfo> poiList) {
        // Copies into the field list, so the adapter and confirm both read this.poiList.
        this.poiList.clear();
        this.poiList.addAll(poiList);
        locationAdapter.setData(this.poiList);
    }

    public final void onPoiItemClick(int position, PoiInfo poiInfo) {
        // 地图位置更新。。。
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(poiInfo.location);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    @OnClick({R.id.left_break_tv, R.id.right2_tv, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.right2_tv:
                // Confirm does nothing while the list is empty; otherwise the adapter's selected
                // index picks the entry returned under "PoiInfo".
                if (poiList != null && poiList.size() > 0) {
                    int selectedPosition = locationAdapter.getSelectedPosition();
                    PoiInfo poiInfo = poiList.get(selectedPosition);
                    Intent data = new Intent();
                    data.putExtra("PoiInfo", poiInfo);
                    // The caller receives result code 100, not RESULT_OK.
                    setResult(100, data);
                    finish();
                }
                break;
            case R.id.search_tv:
                String address = mLocationAddressEt.getText().toString().trim();
                // Blank or whitespace-only input starts no search.
                if (!"".equals(address)) {
                    searchPoi(address);
                }
                break;
        }
    }

    @Override
    public void initView() {
        //定位初始化
        locationClient = new LocationClient(FutureApplication.getAppContext());
        //注册监听函数
        locationClient.registerLocationListener(locationListener);

        // 让缩放功能图标消失
        mMapView.removeViewAt(1);

        // Options: GPS on, bd09ll coordinates, a fix every 1000 ms, and addresses included so
        // getCity has a value.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // From here, fixes arrive at MyLocationListener.onReceiveLocation.
        locationClient.start();

        baiduMap.setOnMapTouchListener(event -> {
            // On finger release the current map center is geocoded, which refills the list through
            // the RxBus subscription.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                LatLng center = baiduMap.getMapStatus().target;
                reverseGeoCodeAt(center);
            }
        });

        //开启定位图层
        baiduMap.setMyLocationEnabled(true);


    }

    @Override
    public void initData() {

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 开始定位时，定位后
                if (firstLocate) {
                    // Runs only before the first fix; after it, only the touch listener geocodes
                    // map moves.
                    currentLatLng = mapStatus.target;
                    reverseGeoCodeAt(currentLatLng);
                }

            }
        });


        // Item taps pan the map through onPoiItemClick.
        locationAdapter.setOnItemClickListener(this::onPoiItemClick);

        mLocationAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering keeps results posted after destruction from reaching these views.
        RxBus.getInstance().unregister("ReverseGeoCodeResult", reverseGeoCodeSubscription);

        // The searchers exist only after a location fix, a search or a reverse geocode.
        if (suggestionSearch != null) suggestionSearch.destroy();
        if (geoCoder != null) geoCoder.destroy();
        if (poiSearch != null) poiSearch.destroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy();
        // 退出时销毁定位
        geoCoder = null;
        // The location layer and client are shut down before the map view itself, which is
        // destroyed last.
        baiduMap.setMyLocationEnabled(false);
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        locationListener = null;

        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()
        mMapView.onResume();
    }


    /**
     * POI查询
     *
     * @param poiDetailResult
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        Logger.d("onGetPoiDetailResult");

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        Logger.d("onGetPoiDetailResult");
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        Logger.d("onGetPoiDetailResult");
    }

    @Override
    public void onGetPoiResult(PoiResult res) {
        // A null or failed result (not found, network or other error, which carry no POIs) leaves
        // the list unchanged. A successful one replaces it with the returned POIs.
        if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        showPoiList(res.getAllPoi());
    }

}
