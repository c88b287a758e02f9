/*
 * Abstract base screen that connects an MVP presenter, a loading dialog, a result message helper
 * and a barcode scanner receiver to the activity lifecycle. The scanner receiver is set up only on
 * two handheld models, detected from Build fields. onCreate runs a fixed order: add to
 * ActivityStack, build the loading dialog, inflate getLayoutId, create and attach the presenter,
 * then initComponents, initView and initData, and last the scanner setup. On those models,
 * onResume registers scannerReceiver with scanFilter and onPause unregisters it, so onCreate must
 * have set both fields. Subclasses also get toast, permission, status bar, battery optimization
 * and app-launch helpers.
 */
package com.dorridex.base.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dorridex.base.ScannerResultReceiver;

import com.zalviro.cloudapp.R;
import app.dialog.LoadingDialog;
import lib.mvp.BasePresenter;
import lib.mvp.BaseView;
import lib.core.app.mvp.ContextProvider;
import app.util.ActivityStack;
import app.util.ScanConfig;
import app.util.ToastHelper;

import java.util.ArrayList;

public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements
        BaseView, View.OnClickListener, ContextProvider {

    /**
     * Created by createPresenter in onCreate and cleared in onDestroy; it stays null when a
     * subclass does not use MVP, so each use here checks for null first.
     */
    public T presenter;

    /**
     * Scanner broadcast filter, set by initScanner for the first model or in the second model's
     * branch of onCreate; onResume passes it to registerReceiver.
     */
    public IntentFilter scanFilter;
    /**
     * Created in onCreate after initComponents, so it is still null while initComponents runs;
     * showResultMessage shows it and onPause dismisses it.
     */
    public ToastHelper resultDialog;
    /**
     * Scan result receiver; onResume points its callback at this activity each time, before
     * registering it.
     */
    public ScannerResultReceiver scannerReceiver;
    public LoadingDialog loadingDialog;
    /**
     * Reused by showToast, so later messages change the text of one toast instead of building a
     * new one each time.
     */
    public Toast toast;
    public ScanConfig scannerManager;
    /**
     * Time of the last back press that showed the exit hint; the starting value 0 makes the first
     * press always show the hint.
     */
    public long lastBackPressTime = 0L;
    /**
     * Reset to 0 at the start of each onResume; nothing else in this class reads it.
     */
    public long resumeTime;

    /**
     * Layout resource that onCreate inflates before it creates the presenter.
     */
    public abstract int getLayoutId();

    /**
     * 使用MVP模式的时候一定要在子类对presenter 进行初始化
     */
    public abstract T createPresenter();

    /**
     * Called after initComponents and after resultDialog is created; initData runs right after it.
     */
    public abstract void initView();

    public abstract void initData();

    /**
     * Runs first of the three init hooks, after the presenter is attached but before resultDialog
     * exists.
     */
    public abstract void initComponents();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 限制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Added so ActivityStack.finishAll, used by showExitConfirm, can close this screen;
        // onDestroy removes it again.
        ActivityStack.getInstance().addActivity(this);
        // Built before the layout and the init hooks so any of them can already call showLoading.
        initLoadingDialog();
        setContentView(getLayoutId());
        // Attached before the init hooks so they can use the presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initComponents();
        resultDialog = new ToastHelper(this, "");
        initView();
        initData();
        // 初始化PDA,扫码枪等
        if ("50 Series".equalsIgnoreCase(Build.MODEL)
                && "Android".equalsIgnoreCase(Build.MANUFACTURER)) {
            // First model: the scanner is configured through ScanConfig, and results arrive as the
            // scan result action set up in initScanner.
            initScanner();
        }
        if ("PDT-90P".equalsIgnoreCase(Build.MODEL)) {
            // Second model: the scanner service gets its settings by broadcast, and the filter
            // listens, at the highest priority, for the same data action that configureScanner
            // names.
            configureScanner();
            scannerReceiver = new ScannerResultReceiver();
            scanFilter = new IntentFilter("com.android.server.future_pda");
            scanFilter.setPriority(Integer.MAX_VALUE);
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    public void exitOnDoubleBack() {
        // A second press within 2000 ms ends the process. For example, presses at t=10000 and
        // t=11500 differ by 1500 and exit. Presses at t=10000 and t=12500 differ by 2500 and just
        // show the hint again; a gap of exactly 2000 also exits.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), R.string.common_pressback_exit,
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else
            System.exit(0);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        // Matches registerReceiver in onResume, so scan results reach the activity only while it
        // is resumed.
        if (scannerReceiver != null) {
            unregisterReceiver(scannerReceiver);
        }
    }

    @Override
    public void onScanError(int code, String message) {
        // Only code 1, a decode failure, shows a toast; other codes are ignored.
        if (1 == code) {
            showToast("解码失败！");
        }
    }


    @Override
    public void onResume() {
        resumeTime = 0;
        super.onResume();
        // Same model checks as onCreate; the callback is set again on each resume so results go to
        // this instance.
        if ("50 Series".equalsIgnoreCase(Build.MODEL)
                && "Android".equalsIgnoreCase(Build.MANUFACTURER)) {
            scannerReceiver.setCallback(this);
            registerReceiver(scannerReceiver, scanFilter);
        }
        if ("PDT-90P".equalsIgnoreCase(Build.MODEL)) {
            scannerReceiver.setCallback(this);
            registerReceiver(scannerReceiver, scanFilter);
        }
    }

    /**
     * 初始化LoadingDialog
     */
    public final void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    public void showToast(String msg) {
        // A message containing Future_error is replaced with a generic network failure text. The
        // first call creates the toast; later calls only change its text and show it again.
        if (toast == null)
            toast = Toast.makeText(this, msg != null && msg.contains("Future_error") ? "网络请求失败" : msg,
                    Toast.LENGTH_SHORT);
        else {
            if (msg != null && msg.contains("Future_error")) {
                toast.setText("网络请求失败");
            } else {
                toast.setText(msg);
            }
        }
        toast.show();
    }

    public void showResultMessage(String msg) {
        // Same Future_error substitution as showToast, but shown through resultDialog; msg must
        // not be null because contains is called on it directly.
        if (msg.contains("Future_error")) {
            resultDialog.setMessage("网络请求失败");
        } else {
            resultDialog.setMessage(msg);
        }
        resultDialog.show();
    }

    /**
     * 显示相机权限提示弹框
     *
     * @param model 0 跳转设置页，1 重新申请权限
     */
    public final void showCameraPermissionDialog(int model) {
        // The dialog cannot be cancelled, so the user must pick a button: cancel finishes this
        // activity, and the positive button acts according to model.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("使用APP须打开相机权限")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BaseActivity.this.finish();
                    }
                })
                .setPositiveButton(getString(R.string.menu_setting),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (model == 0) {
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.parse("package:" + BaseActivity.this.getPackageName());
                                    intent.setData(uri);
                                    BaseActivity.this.startActivity(intent);
                                } else {
                                    // Request code 1 brings the answer back to
                                    // onRequestPermissionsResult, which can show this dialog
                                    // again.
                                    BaseActivity.this.requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA},
                                            1);
                                }
                            }
                        }).create().show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * On API 21 and later, colors the given activity's status bar from a color resource id
     * resolved against this context. Older versions are left as they are, and any exception is
     * only printed.
     */
    public void setActivityStatusBarColor(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDialogStatusBarColor(Dialog dialog, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = dialog.getWindow();
                // getWindow can return null for a dialog, so the color is applied only when a
                // window exists.
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(this, color));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty grantResults array, as when a request is interrupted, is ignored; for every
        // code only the first result is checked.
        if (grantResults.length != 0) {
            // Code 1 matches the camera request issued by showCameraPermissionDialog.
            if (requestCode == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 授权成功
                    showToast(getString(R.string.request_permissions_success));
                } else { // 授权失败
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // If the system will no longer show a rationale, the dialog sends the user
                        // to app settings (model 0); otherwise it offers to ask again (model 1).
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            showCameraPermissionDialog(0);
                        } else {
                            showCameraPermissionDialog(1);
                        }
                    }
                }
            } else if (requestCode == 2) {
                // Codes 2 to 4 only report the outcome, each with its own denial message.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 授权成功
                    showToast(getString(R.string.request_permissions_success));
                } else {
                    showToast(getString(R.string.call_phone_permissions));
                }
            } else if (requestCode == 3) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 授权成功
                    showToast(getString(R.string.request_permissions_success));
                } else {
                    showToast(getString(R.string.write_external_storage_permissions));
                }
            } else if (requestCode == 4) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 授权成功
                    showToast(getString(R.string.request_permissions_success));
                } else {
                    showToast(getString(R.string.write_external_location_permissions));
                }
            }
        }
    }

    public final void initScanner() {
        // Opens the scanner and applies fixed output, feedback, timeout, trigger and continuous
        // scan settings before enabling it. Then it prepares the filter and receiver that onResume
        // registers.
        scannerManager = new ScanConfig(this);
        scannerManager.openScanner();
        scannerManager.setOutputMode(1);
        scannerManager.setSoundEnabled(true);
        scannerManager.setVibrateEnabled(true);
        scannerManager.setLightEnabled(true);
        scannerManager.setScanTimeout(5);
        scannerManager.setTriggerMode(0);
        scannerManager.setContinuousScan(true);
        scannerManager.setScannerEnabled(true);
        scanFilter = new IntentFilter();
        scanFilter.addAction("android.intent.action.SCANRESULT");
        scannerReceiver = new ScannerResultReceiver();
    }

    public final void configureScanner() {
        // Asks the scanner service, by broadcast, to send each barcode as a broadcast with
        // dataAction and the data under the scannerData extra. It also sets sound, vibration,
        // character filtering and no end character. dataAction must match the filter created in
        // onCreate.
        Intent configIntent = new Intent("com.android.scanner.service_settings");
        String dataAction = "com.android.server.future_pda";
        configIntent.putExtra("action_barcode_broadcast", dataAction);
        configIntent.putExtra("barcode_send_mode", "BROADCAST");
        configIntent.putExtra("key_barcode_broadcast", "scannerData");
        configIntent.putExtra("sound_play", true);
        configIntent.putExtra("viberate", true);
        configIntent.putExtra("filter_invisible_chars ", true);
        configIntent.putExtra("filter_prefix_suffix_blank", true);
        configIntent.putExtra("endchar", "NONE");
        sendBroadcast(configIntent);
    }

    public void showLoading(String msg) {
        // Can be called from a background thread because the work is posted with runOnUiThread. A
        // null or empty msg falls back to a default loading text, and a finishing activity gets no
        // dialog.
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(msg)) {
                loadingDialog.setMessage("加载中");
            } else {
                loadingDialog.setMessage(msg);
            }
            loadingDialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                loadingDialog.show();
            }
        });
    }

    public void dismissLoading() {
        // Checks for null and for showing, so calling it twice or before any showLoading does
        // nothing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public boolean isBatteryOptimizationIgnored() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Returns false when the power service is not available.
        if (pm != null) {
            return pm.isIgnoringBatteryOptimizations(getPackageName());
        }
        return false;
    }

    public void requestIgnoreBatteryOptimization() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // Request code 202 identifies the system exemption prompt in onActivityResult; if the
            // prompt cannot be started, the exception is only printed.
            startActivityForResult(intent, 202);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求权限
     */
    public void requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        // Below API 23 nothing happens. Otherwise only permissions not yet granted are requested;
        // if all are granted, no request is made and onRequestPermissionsResult is not called. A
        // null array counts as empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionList = new ArrayList<>();
            for (int i = 0; permissions != null && i < permissions.length; i++) {
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }

            if (permissionList.size() > 0) {
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), requestCode);
            }
        }
    }

    /**
     * 启动其他应用
     * A package that is not installed or has no launcher activity gives a null intent, and
     * startActivity throws; callers catch that to try another package.
     *
     * @param packageName 包名
     */
    public void launchApp(String packageName) {
        startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /**
     * 启动组件
     *
     * @param pkg 包名
     * @param cls 组件名
     */
    public void launchComponent(String pkg, String cls) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(pkg, cls);
        intent.setComponent(componentName);
        // NEW_TASK starts the component in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 显示退出弹框
     */
    public void showExitConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Confirm finishes every activity held by ActivityStack; cancel only closes the dialog.
        builder.setMessage("确定要退出么？")
                .setPositiveButton("确定", (dialog, which) -> ActivityStack.getInstance().finishAll())
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel()).create().show();
    }
}
