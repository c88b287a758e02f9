/*
 * Shows one order's delivery worker on a map. The order row arrives as an intent extra and its id
 * goes to the presenter. showOrderGps then draws the returned delivery track, the shop with a
 * circle around it, and the customer marker. A location client also reports the device's own fix
 * about every 10 seconds to MyLocationListener, which updates the my-location layer and appends
 * points to routePoints. routePoints, currentPoint and firstLocation are shared by the GPS result,
 * the location callbacks and filterLocation, so a change on one path affects the others.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderGpsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.ApiResult;
import app.common.module.base.map.overlay.BikingRouteOverlay;
import app.common.module.base.map.overlay.DrivingRouteOverlay;
import app.common.module.base.map.overlay.WalkingRouteOverlay;
import mvp.view.contract.OrderGpsView;
import app.delivery.presenter.OrderGpsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrderGpsView so the presenter can hand results back through showOrderGps and
 * showGpsResult.
 */
public class OrderLocationActivity extends BaseActivity<OrderGpsPresenter> implements OrderGpsView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.mapView)
    public MapView mMapView;


    public BaiduMap baiduMap = null;
    public LocationClient locationClient;
    public BDAbstractLocationListener locationListener;
    public BitmapDescriptor riderIcon;
    public BitmapDescriptor riderMarkerIcon;
    public BitmapDescriptor shopIcon;
    public BitmapDescriptor customerIcon;
    /**
     * Map centre used before any fix arrives; initMap moves the camera here first.
     */
    public LatLng defaultPoint = new LatLng(23.000000, 113.000000);
    public double longitude; // 经度
    public double latitude; // 纬度
    /**
     * 方向和当前位置点
     */
    public float direction;
    /**
     * Last accepted position, starting null; moveMapCenter, filterLocation and the 5 m check in
     * MyLocationListener all overwrite it.
     */
    public LatLng currentPoint;


    public LatLng shopPoint;
    /**
     * True until the first fix has gone through filterLocation; every route-plan callback also
     * sets it to false.
     */
    public boolean firstLocation = true;
    public RoutePlanSearch routePlanSearch = null;
    /**
     * Shared point list: filled from the server track in showOrderGps, grown and cleared by the
     * location callbacks and filterLocation, and drawn by drawRoute.
     */
    public List<LatLng> routePoints = new ArrayList<>();
    /**
     * Set true once showOrderGps has handled a track from the server.
     */
    public boolean routeReady = false;
    @BindView(R.id.workerName)
    public TextView mWorkerName;
    @BindView(R.id.remark)
    public EditText mRemark;
    public OrderListBean.DataBean.RowsBean orderRow;
    /**
     * Guards the confirm button against repeat requests; onViewClicked sets it and showGpsResult
     * updates it from the reply.
     */
    public boolean notified = false;

    /**
     * A failed result resets notified so the confirm button can send again, while a success keeps
     * further taps blocked.
     */
    @Override
    public void showGpsResult(ApiResult result) {
        if (result.isSuccess()) {
            notified = true;
        } else {
            notified = false;
        }
        showToast(result.getMsg());
    }

    /**
     * Returns the existing presenter if one is already set rather than creating a second one.
     */
    @Override
    public OrderGpsPresenter createPresenter() {
        if (presenter == null) {
            presenter = new OrderGpsPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {

    }

    /**
     * Order matters: baiduMap must come from the bound MapView before initLocation, which uses it.
     * initLocation zooms to 15, but the zoomTo(18) below runs later, so the map ends at zoom 18
     * centred on defaultPoint.
     */
    public final void initMap() {
        SDKInitializer.setHttpsEnable(true);
        baiduMap = mMapView.getMap();
        initLocation();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(defaultPoint);
        baiduMap.setMapStatus(mapStatusUpdate);
        MapStatusUpdate mapStatusUpdate1 = MapStatusUpdateFactory.zoomTo(18.0f);
        baiduMap.setMapStatus(mapStatusUpdate1);
        baiduMap.setCompassEnable(false);
        mMapView.showZoomControls(false);
        initRoutePlan();

    }

    /**
     * Must run after baiduMap is set, because the route callbacks draw on it.
     */
    public final void initRoutePlan() {
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(routeListener);
    }

    /**
     * Handles only walking, driving and biking results. Each success clears the map, draws the
     * first returned route and zooms to fit it. Every handled path leaves firstLocation false,
     * including an ambiguous address, which sets it in the failure check before returning.
     */
    public OnGetRoutePlanResultListener routeListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(OrderLocationActivity.this, "路线规划:未找到结果,检查输入", Toast.LENGTH_SHORT).show();
                firstLocation = false;
            }
            if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
                walkingRouteResult.getSuggestAddrInfo();
                return;
            }
            if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // Clearing first removes the shop circle, the markers and any earlier route, so
                // only the new route stays on the map.
                baiduMap.clear();
                Toast.makeText(OrderLocationActivity.this, "路线规划:搜索完成", Toast.LENGTH_SHORT).show();
                WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMap);
                overlay.setRouteLine(walkingRouteResult.getRouteLines().get(0));//在里面放值
                overlay.addToMap();//显示在地图上
                overlay.zoomToSpan();//线路规划在地图上显示完全
            }
            firstLocation = false;
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {


        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(OrderLocationActivity.this, "路线规划:未找到结果,检查输入", Toast.LENGTH_SHORT).show();
                firstLocation = false;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
                drivingRouteResult.getSuggestAddrInfo();
                return;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                baiduMap.clear();
                Toast.makeText(OrderLocationActivity.this, "路线规划:搜索完成", Toast.LENGTH_SHORT).show();
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
                // Only the first route line is drawn; any other lines in the result are left out.
                overlay.setRouteLine(drivingRouteResult.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
            firstLocation = false;
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(OrderLocationActivity.this, "路线规划:未找到结果,检查输入", Toast.LENGTH_SHORT).show();
                firstLocation = false;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
                result.getSuggestAddrInfo();
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                baiduMap.clear();
                Toast.makeText(OrderLocationActivity.this, "路线规划:搜索完成", Toast.LENGTH_SHORT).show();
                //创建BikingRouteOverlay实例
                BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
                //获取路径规划数据，(以返回的第一条线路为例）
                //为BikingRouteOverlay实例设置数据
                overlay.setRouteLine(result.getRouteLines().get(0));
                //在地图上绘制BikingRouteOverlay
                overlay.addToMap();
                overlay.zoomToSpan();
            }
            firstLocation = false;
        }
    };

    /**
     * Sets up a high-accuracy client with bd09ll coordinates and a 10000 ms scan span, so fixes
     * repeat about every 10 seconds and carry address, description and POI data.
     */
    public final void initLocation() {
        MapStatusUpdate zoomTo = MapStatusUpdateFactory.zoomTo(15f);
        baiduMap.setMapStatus(zoomTo);
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        // Collects the runtime permissions not yet granted; if any are missing they are requested
        // together with request code 1.
        List<String> permissionList = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(OrderLocationActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(OrderLocationActivity.this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(OrderLocationActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // locationClient.start() below runs after either branch, so location starts whether or not
        // the permission request has been answered yet.
        if (!permissionList.isEmpty()) {
            // 有权限没有通过，需要申请
            ActivityCompat.requestPermissions(OrderLocationActivity.this,
                    permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            startLocation();
        }
        locationClient.start();
    }

    /**
     * Uses shopIcon and customerIcon, which initComponents creates, so those must be set before a
     * successful result is handled.
     */
    @Override
    public void showOrderGps(OrderGpsBean orderGpsBean) {
        dismissLoading();
        if (orderGpsBean.isSuccess()) {
            OrderGpsBean.DataBean data = orderGpsBean.getData();
            // Without a delivery track the whole drawing block is skipped: no route, shop or
            // customer is drawn and routeReady stays false.
            if (orderGpsBean.getData().getDeliveryGps() != null) {
                List<OrderGpsBean.DataBean.CustomerGpsBean> deliveryGps = data.getDeliveryGps();
                // An empty track leaves routePoints unchanged, so drawRoute then draws whatever
                // the location listener has gathered.
                if (!deliveryGps.isEmpty()) {
                    routePoints.clear();
                    for (int i = 0; i < deliveryGps.size(); i++) {
                        OrderGpsBean.DataBean.CustomerGpsBean customerGpsBean = deliveryGps.get(i);
                        LatLng latLng = new LatLng(customerGpsBean.getLatitude(), customerGpsBean.getLongitude());
                        routePoints.add(latLng);
                    }
                }
                // drawRoute clears the map first, so the shop circle and markers are added after
                // it; otherwise they would be wiped.
                drawRoute();
                OrderGpsBean.DataBean.ShopGpsBean shopGps = data.getShopGps();
                if (shopGps != null) {
                    double sLatitude = shopGps.getLatitude();
                    double sLongitude = shopGps.getLongitude();
                    drawShopCircle(sLatitude, sLongitude);
                    addMarker(new LatLng(sLatitude, sLongitude), shopIcon);
                }
                OrderGpsBean.DataBean.CustomerGpsBean customerGps = data.getCustomerGps();
                if (customerGps != null) {
                    double cLatitude = customerGps.getLatitude();
                    double cLongitude = customerGps.getLongitude();
                    addMarker(new LatLng(cLatitude, cLongitude), customerIcon);
                }
                routeReady = true;
            }
        } else {
            showToast("出错了");
        }
    }

    /**
     * initLocation calls this only when every permission is already granted.
     */
    public final void startLocation() {
        locationClient.start();
    }

    /**
     * Records shopPoint and adds a filled circle of radius 2000 around it with the fill and stroke
     * colours given here.
     */
    public final void drawShopCircle(double latitude, double longitude) {
        shopPoint = new LatLng(latitude, longitude);
        if (shopPoint == null) {
            return;
        }
        CircleOptions circleOptions = new CircleOptions().fillColor(1079508984).center(shopPoint)
                .stroke(new Stroke(1, -1224736769)).radius(2000);
        baiduMap.addOverlay(circleOptions);
    }

    /**
     * The marker reference is not kept, so it can only be removed by clearing the whole map.
     */
    public final void addMarker(LatLng point, BitmapDescriptor descriptor) {
        MarkerOptions options = new MarkerOptions();
        options.position(point);
        options.icon(descriptor);
        baiduMap.addOverlay(options);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_order_location;
    }

    @Override
    public void initView() {
        initMap();
    }

    /**
     * ButterKnife.bind must run before any bound view is used, including mMapView in initMap.
     * Expects an OrderListBean.DataBean.RowsBean under the key orderRowsBean, whose id drives the
     * GPS request.
     */
    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("人员定位");
        Intent intent = getIntent();
        orderRow = (OrderListBean.DataBean.RowsBean) intent.getSerializableExtra("orderRowsBean");
        mWorkerName.setText(orderRow.getDeliverName() == null ? "" : orderRow.getDeliverName());
        List<OrderListBean.DataBean.RowsBean.RemarksBean> remarks = orderRow.getRemarks();
        // Only the first remark is used, and the remark box becomes visible only when that
        // remark's text is non-empty.
        if (remarks != null && remarks.size() > 0) {
            OrderListBean.DataBean.RowsBean.RemarksBean remarksBean = remarks.get(0);
            if (!TextUtils.isEmpty(remarksBean.getOptContent())) {
                mRemark.setVisibility(View.VISIBLE);
                mRemark.setText(remarksBean.getOptContent() + "");
            }
        }
        // The icons are created after the load call, and showOrderGps relies on shopIcon and
        // customerIcon.
        String id = orderRow.getId();
        presenter.loadOrderGps(id);
        showLoading("");
        riderIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_peisong);
        riderMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_peisong);
        shopIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_fahuo);
        customerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_shouhuo);
    }

    /**
     * Runs for each fix from the location client. While firstLocation is true the fix goes through
     * filterLocation; later fixes are kept only if they lie 5 m or more from currentPoint.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // onDestroy sets mMapView to null, so a fix arriving after teardown is dropped here.
            if (bdLocation == null || mMapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(direction).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();

            // currentPoint is updated only after filterLocation and the 5 m check below, so both of
            // them measure against the previous point.

            if (firstLocation) {
                // filterLocation may replace currentPoint, and moveMapCenter then sets it to this
                // fix anyway. So when this branch falls through, the 5 m check below measures zero
                // and returns.
                LatLng point = filterLocation(bdLocation);
                moveMapCenter(bdLocation.getLatitude(), bdLocation.getLongitude());
                // Null means filterLocation rejected the fix (radius over 50, a jump over 10 m, or
                // the first of a pair). firstLocation then stays true, so the next fix is filtered
                // again.
                if (point == null) {
                    return;
                }
                routePoints.add(point);


                // These error toasts are reached only for fixes that filterLocation accepted.
                if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                    showToast("定位:服务器错误");
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    showToast("定位:网络错误");
                } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    showToast("定位:手机模式错误,请检查是否飞行");
                }
                firstLocation = false;

            }


            LatLng nPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            double distance = DistanceUtil.getDistance(currentPoint, nPoint);
            // Example: a fix 3 m from currentPoint returns here without being stored, while one 8
            // m away is appended to routePoints and becomes the new currentPoint.
            if (distance < 5) {
                return;
            }
            routePoints.add(nPoint);
            currentPoint = new LatLng(latitude, longitude);
            if (routeReady) {
            }
            return;
        }


    }

    /**
     * Also overwrites currentPoint, which the distance checks in the listener compare against.
     */
    public final void moveMapCenter(double latitude, double longitude) {
        currentPoint = new LatLng(latitude, longitude);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(currentPoint);
        baiduMap.animateMapStatus(statusUpdate);

    }


    /**
     * Returns a point only after two close fixes in a row. Trace with an empty list: fix A with
     * radius at most 50 and within 10 m of currentPoint is added (size 1) and null is returned.
     * Fix B close to A makes size 2, so the list is cleared and B is returned. Points already in
     * the shared list count toward the two, and any clear also drops the server track.
     */
    public final LatLng filterLocation(BDLocation bdLocation) {
        if (bdLocation.getRadius() > 50) {
            return null;
        }
        LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        double distance = DistanceUtil.getDistance(currentPoint, point);
        // A jump over 10 m restarts the pairing from this fix instead of accepting it.
        if (distance > 10) {
            currentPoint = point;
            routePoints.clear();
            return null;
        }
        routePoints.add(point);
        currentPoint = point;
        if (routePoints.size() >= 2) {
            routePoints.clear();
            return point;
        }
        return null;

    }

    /**
     * Draws routePoints as a polyline of width 10 with the rider marker on the last point. The map
     * is cleared even when there are too few points to draw a line.
     */
    public final void drawRoute() {
        mMapView.getMap().clear();
        if (routePoints.isEmpty()) {
            return;
        }
        LatLng latLng = routePoints.get(0);
        Log.d("lxx", " " + latLng.latitude + "  " + latLng.longitude);
        // A polyline needs at least two points, so a single point is only logged.
        if (routePoints.size() < 2) {
            return;
        }
        PolylineOptions routeOverlay = new PolylineOptions().width(10).color(Color.parseColor("#33C2FB")).points(routePoints);
        Polyline route = (Polyline) baiduMap.addOverlay(routeOverlay);
        MarkerOptions options = new MarkerOptions();
        options.position(routePoints.get(routePoints.size() - 1));
        options.icon(riderMarkerIcon);
        baiduMap.addOverlay(options);
    }


    /**
     * Location updates stop before the MapView is destroyed, so no callback draws on a torn-down
     * map. Setting mMapView to null also makes the listener's null check drop late fixes.
     */
    @Override
    public void onDestroy() {
        locationClient.unRegisterLocationListener(locationListener);
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        mMapView.getMap().clear();
        mMapView.onDestroy();
        mMapView = null;
        riderIcon.recycle();
        riderMarkerIcon.recycle();
        routePlanSearch.destroy();

        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView has to follow the activity's pause and resume so the map pauses and restarts
        // with the screen.
        mMapView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Back finishes the screen, and the call button only shows a toast. Confirm sends
     * loadOrderDetail once and sets notified before any reply, so quick repeat taps show a warning
     * instead.
     */
    @OnClick({R.id.left_break_tv, R.id.callPhone, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.callPhone:
                showToast("该送气工未维护电话");
                break;
            case R.id.confirm_btn:
                if (!notified) {
                    presenter.loadOrderDetail(orderRow.getId());
                    notified = true;
                } else {
                    showToast("已通知送气工,请勿重复点击");
                }
                break;
        }
    }
}
