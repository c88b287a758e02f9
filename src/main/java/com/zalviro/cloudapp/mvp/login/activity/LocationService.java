/*
 * Runs a background service that tracks the device position with the Baidu location SDK, keeps the
 * latest fix and its address parts in fields, and turns incoming order messages into
 * notifications. onCreate builds the location client, starts the Netty connection on a pool thread
 * and registers two RxBus topics. onStartCommand starts locating and subscribes to those topics
 * once. The first accepted fix starts refreshTask, which repeats every 30 seconds to upload the
 * position, reconnect the socket and periodically ask for an order refresh. Latitude and longitude
 * start at 190, and every reader treats that value as no fix yet.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.netty.NettyUtils;
import com.zalviro.cloudapp.base.netty.WlPlatformClient;
import com.zalviro.cloudapp.mvp.login.model.entity.NettyMessageBean;
import com.zalviro.cloudapp.mvp.main.activity.NotificationClickReceiver;

import app.base.AppConstants;
import app.base.RxBus;
import app.util2.PrefsHelper;
import app.util2.SoundPlayer;
import app.ui.callback.LocationCallback;
import app.login.presenter.LocationPresenter;
import app.util.ThreadPool;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class LocationService extends Service {

    /**
     * Created in onCreate, so startLocation must not run before onCreate.
     */
    public LocationClient locationClient = null;
    public BdLocationListener locationListener = new BdLocationListener();
    public Observable<NettyMessageBean> sendObservable;
    private Subscription sendSubscription;
    private Subscription locationSubscription;
    /**
     * Set by every isGetLocationInfo message: true for any non-empty text, false for an empty
     * string.
     */
    public boolean locating = false;
    public Observable<String> locationObservable;
    /**
     * Optional listener; when it is null, location requests are answered only through the RxBus
     * posts.
     */
    public LocationCallback locationSender;
    /**
     * Address parts copied from the latest accepted fix; they stay null until the first fix
     * arrives.
     */
    public String province;
    public String city;
    public String district;
    public String street;
    public LocationPresenter locationReporter;
    /**
     * Counts refreshTask runs since the last order refresh post.
     */
    public int refreshCount = 0;
    public Handler handler = new Handler();
    /**
     * Reschedules itself at the end of each run, so it keeps running every 30 seconds until
     * onDestroy removes it from the handler.
     */
    public Runnable refreshTask = new Runnable() {
        public void run() {
            // 190 for both means no fix has been accepted yet, so nothing is uploaded; the socket
            // reconnect is checked only while a fix and a network are both present.
            if (latitude != 190 || longitude != 190) {
                if (isNetworkAvailable()) {
                    locationReporter.uploadLocation(longitude, latitude);
                    // Reconnects only when the stored flag says the socket is down and a port is
                    // configured.
                    if (!new PrefsHelper().getBoolean("isConnect") && !"".equals(AppConstants.socketPort)) {
                        NettyUtils.sendConnectedMsg();
                    }
                }
            }
            // The counter grows by one on each of eleven runs until it reaches 11, and the twelfth
            // run posts and resets it, so with 30-second runs the order refresh goes out about
            // every six minutes.
            if (refreshCount > 10) {
                //每隔10次请求刷新订单
                refreshCount = 0;
                RxBus.getInstance().post("refreshOrderCount", "");
            } else {
                refreshCount++;
            }
            handler.postDelayed(this, 30000);
        }
    };

    /**
     * 190 lies outside both the latitude range of ±90 and the longitude range of ±180, so it marks
     * that no fix exists.
     */
    public double latitude = 190;
    public double longitude = 190;
    /**
     * Lets onReceiveLocation start refreshTask only once, on the first accepted fix.
     */
    public int firstFixCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The listener is registered before startLocation starts the client, so the first results
        // already reach it.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);

        //连接通信服务端
        ThreadPool.SingletonHolder.instance.execute(() -> {
            // The connect runs on a pool thread instead of inside onCreate's own call; a null port
            // only logs, and an empty port skips the connect.
            if (AppConstants.socketPort == null) {
                Logger.d("SOCKET_IP为空");
            } else {
                Logger.d("SOCKET_IP不为空");
                if (!"".equals(AppConstants.socketPort)) {
                    WlPlatformClient.getInstance().connect(AppConstants.socketIp, Integer.parseInt(AppConstants.socketPort));
                }
            }
        });

        // Both observables are only registered here; subscribing waits for onStartCommand, and
        // onDestroy unregisters them under the same keys.
        sendObservable = RxBus.getInstance().register("send_service", NettyMessageBean.class);

        locationObservable = RxBus.getInstance().register("isGetLocationInfo", String.class);

        locationReporter = new LocationPresenter();

        // Notification channels exist only from Android 8.0; showNotification posts to this
        // "order" channel on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("order", "订单信息",
                    NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("服务销毁了");
        // Removing the pending refreshTask ends the 30-second loop, which would otherwise keep
        // rescheduling itself after the service is gone.
        handler.removeCallbacks(refreshTask);
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        // Subscriptions are dropped before the observables are unregistered from RxBus.
        if (sendSubscription != null) {
            sendSubscription.unsubscribe();
        }
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
        }
        if (sendObservable != null) {
            RxBus.getInstance().unregister("send_service", sendObservable);
        }
        if (locationObservable != null) {
            RxBus.getInstance().unregister("isGetLocationInfo", locationObservable);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so each call reapplies the options and starts the client
        // again.
        startLocation();

        // Both observables are subscribed only on the first start command, so every later message
        // is handled once.
        if (sendSubscription == null) {
            sendSubscription = sendObservable.subscribe(new Action1<NettyMessageBean>() {
                @Override
                public void call(NettyMessageBean messageBean) {
                    //订单消息提醒
                    showNotification(messageBean);
                }
            });
        }

        //收到获取定位信息的请求后，发送当前定位信息
        if (locationSubscription == null) {
            locationSubscription = locationObservable.subscribe(new Action1<String>() {
                @Override
                public void call(String getInfo) {
                    // equalsIgnoreCase returns false for null, so a null message also counts as a
                    // request.
                    locating = !"".equalsIgnoreCase(getInfo);
                    if (locating) {
                        // With no fix yet the request is dropped; nothing is queued for when a fix
                        // arrives.
                        if (latitude != 190 || longitude != 190) {
                            if (locationSender != null)
                                locationSender.onLocationPicked(latitude, longitude, province + " " + city + " " + district + " " + street);
                            // Coordinates go out as "latitude,longitude", e.g. "31.2,121.4", and
                            // the address as the four parts joined by spaces.
                            RxBus.getInstance().post("LocationInfo", latitude + "," + longitude);
                            RxBus.getInstance().post("LocationInfoDetails", province + " " + city + " " + district + " " + street);
                        }
                    }
                }
            });
        }

        // Returns the Service default, START_STICKY on current platforms, so the system may
        // recreate the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called from onCreate only on Android 8.0 and up, as the annotation requires; creating a
     * channel whose id already exists is allowed.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void createNotificationChannel(String id, String name, int importance) {
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
    }

    //初始化定位信息
    public final void startLocation() {
        // The 5-second scan span makes the client report repeatedly, so onReceiveLocation is
        // called about every five seconds while the client runs.
        LocationClientOption option = new LocationClientOption();
        //设置定位模式：低功耗
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(5000);
        //设置是否使用gps
        option.setOpenGps(false);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(false);
        //设置是否在stop的时候杀死定位SDK的进程
        option.setIgnoreKillProcess(false);
        //设置是否收集CRASH信息
        option.SetIgnoreCacheException(false);
        //设置WiFi缓存的有效期，单位ms
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //设置需要地址信息
        option.setIsNeedAddress(true);
        //设置需要位置语义化结果，可以在BDLocation. getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        //设置是否允许模拟GPS结果
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        //开启定位
        locationClient.start();
    }

    //LocationClient类的registerLocationListener接口是用于注册百度地图Android版定位SDK的定位监听接口，来实现获取定位结果回调。
    //通过覆写BDLocationListener对象的onReceiveLocation方法，一旦有定位结果产生，便会回调您指定的接口。
    public class BdLocationListener extends BDAbstractLocationListener {
        //异步返回的定位结果
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Results of any other type, such as failed fixes, return early and leave the previous
            // coordinates and address in place.
            if (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation) {
                return;
            }
            // Overwrites the shared fields that refreshTask and the location subscription read
            // from their own callbacks.
            latitude = location.getLatitude();    //获取纬度信息
            longitude = location.getLongitude();    //获取经度信息
            float radius = location.getRadius();    //获取定位精度
            String coorType = location.getCoorType();
            //返回定位类型
            int errorCode = location.getLocType();
            String stringBuilder = location.getAddrStr();
            String country = location.getCountry();//获取国家
            province = location.getProvince();    //获取省份
            city = location.getCity();    //获取城市
            district = location.getDistrict();    //获取区县
            street = location.getStreet();
            String st = location.getLocationDescribe();
            // Asks the client for another result on top of the periodic scans.
            locationClient.requestLocation();
            //首次收到定位结果时启动定时任务
            if (firstFixCount == 0) {
                // firstFixCount becomes 1 here and is never reset, so later fixes only update the
                // fields.
                handler.postDelayed(refreshTask, 100);
                firstFixCount++;
            }
        }
    }

    //判断是否有网络
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivity = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the manager is missing or no network is active; otherwise the active
        // network's isAvailable decides.
        if (connectivity == null) {
            return false;
        } else {

            NetworkInfo info = connectivity.getActiveNetworkInfo();

            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * Plays the message's sound first when its resource id is non-zero, then builds and posts the
     * notification.
     */
    public final void showNotification(NettyMessageBean messageBean) {
        if (messageBean.getPlayRes() != 0) {
            SoundPlayer.playSound(messageBean.getPlayRes());//播放提示语音
        }
        PendingIntent pi;
        // ORDERBX messages deliver a broadcast to NotificationClickReceiver on tap; other types
        // launch the activity class carried in the message.
        if ("ORDERBX".equalsIgnoreCase(messageBean.getType())) {
            Intent intent = new Intent(this, NotificationClickReceiver.class);
            pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(this, messageBean.getActivity());
            pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        final Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle(messageBean.getMsg())
                .setContentText("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("order");
        }
        //设置状态栏提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.splash_logo); //设置图标
        } else {
            builder.setSmallIcon(R.mipmap.splash_logo);
        }
        // Setting FLAG_AUTO_CANCEL makes a tap dismiss the notification.
        final Notification notification = builder.setContentIntent(pi).build();
        //添加消息效果Flag
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // Every message uses id 1, so a new notification replaces the previous one instead of
        // stacking.
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.notify(1, notification);
    }

    /**
     * Has no members; onBind returns a fresh instance only so that clients can bind.
     */
    public class LocalBinder extends Binder {
    }
}
