/*
 * Application subclass that sets up process-wide state once per process. The static block
 * registers the default pull-to-refresh header and footer as soon as the class loads. onCreate
 * then publishes the context and instance statics, and starts the logger and LitePal. It opens the
 * DAO database session and sets up the Baidu map SDK with BD09LL coordinates. It also creates the
 * shared cached thread pool and starts Bugly crash reporting. The getters return plain fields, so
 * they give null if called before onCreate has run.
 */
package com.zalviro.cloudapp.base;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.tencent.bugly.crashreport.CrashReport;

import app.dao.AppDaoMaster;
import app.dao.AppDaoSession;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.LitePal;

public class FutureApplication extends Application {

    /**
     * Set in onCreate from getApplicationContext(); null until then.
     */
    public static Context appContext;

    /**
     * Assigned in onCreate, so getInstance() returns null before the application is created.
     */
    public static FutureApplication instance;

    public SQLiteDatabase database;

    /**
     * Opens "info.db"; created by initDatabase.
     */
    public AppDaoMaster.UpgradeOpenHelper dbHelper;

    public AppDaoMaster daoMaster;

    /**
     * Session derived from daoMaster; it stays null until initDatabase has run.
     */
    public AppDaoSession daoSession;

    /**
     * 全局共用线程池
     */
    public ExecutorService executor = null;

    static {
        // Runs at class load, so every SmartRefreshLayout created afterwards gets these creators
        // unless it sets its own header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.white, R.color.gray_bg);
            return new MaterialHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.gray_bg);//全局设置主题颜色
            //指定为经典Footer
            ClassicsAbstract<ClassicsFooter> footer = new ClassicsFooter(context);
            // Arrow and progress icons are sized 20 (dp in SmartRefreshLayout).
            footer.setDrawableSize(20.0F);
            return (RefreshFooter) footer;
        });
    }

    public static Context getAppContext() {
        return appContext;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public static FutureApplication getInstance() {
        return instance;
    }

    public AppDaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Reads versionCode from this app's own PackageInfo; if the lookup throws
     * NameNotFoundException the stack trace is printed and 0 is returned.
     */
    public int getVersionCode() {
        PackageManager manager = getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;

    }

    /**
     * Each call builds a new pool and overwrites the field; onCreate calls it once.
     */
    public final void initExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    /**
     * The order matters: the helper opens or upgrades the file, the writable database feeds
     * AppDaoMaster, and the session comes from the master.
     */
    public final void initDatabase() {
        dbHelper = new AppDaoMaster.UpgradeOpenHelper(this, "info.db", null);
        database = dbHelper.getWritableDatabase();
        daoMaster = new AppDaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Statics are set before any other init step, so code run during the steps below can
        // already use getAppContext() and getInstance().
        appContext = getApplicationContext();
        FutureApplication.instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        //log日志

        LitePal.initialize(this);
        initDatabase();

        //百度地图初始化
        SDKInitializer.initialize(this);

        //设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);

        Context context = getApplicationContext();


        //腾讯Bugly
        initExecutor();
        // Bugly is started last, with its debug flag set to true.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true,strategy);
    }
}
