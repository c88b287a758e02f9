/*
 * Runs the login screen: it reads an account and password, or a code scanned from a QR or card,
 * and passes them to MainPresenter, which reports back through the SelectionView callbacks. A
 * login response first goes through a version check, which may end in an APK download and install.
 * Otherwise it must have at least one organization with roles, and showOrgSwitchDialog then sends
 * the chosen org and role to presenter.switchOrg. showUserMenus then either loads vehicles for a
 * vehicle picker or calls onLoginSucceeded, which opens MainActivity and finishes this screen. The
 * fields filled in initComponents and initView (the views, the saved-accounts popup, preferences)
 * must be set before the click handlers and presenter callbacks use them. NFC foreground dispatch,
 * gallery image upload and a battery-optimization prompt that opens device-maker autostart screens
 * are handled alongside.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import com.orhanobut.logger.Logger;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.base.widget.CircleImageView;
import com.zalviro.cloudapp.db.table.OrgUserTable;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.base.AppConstants;
import app.base.UserSession;
import ui.dialog.ChooseDialog;
import ui.dialog.DownloadProgressDialog;
import app.util2.CodeDecodeUtil;
import app.util2.PrefsHelper;
import app.util2.SoundPlayer;
import app.db.OrgUserDb;
import app.employee.info.OrgUserAdapter;
import app.employee.info.RadioAdapter;
import app.login.presenter.MainPresenter;
import app.ui.callback.SelectionView;
import app.base.BaseRecyclerAdapter;
import app.dialog.SureDialog;
import app.res.listener.OnItemClickListener;
import app.util.BrandUtil;
import app.util2.DeviceUtils;
import app.util.PathUtil;
import app.util.PhoneUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity<MainPresenter> implements SelectionView {
    public TextView loginText, versionNameText, gotoText, unableLoginText, userCardLoginText;
    public RelativeLayout exitLayout;
    public ImageView exitImageView, scanLoginImage, showPasswordImage;
    public EditText userNameEdit, passwordEdit;
    public CheckBox rememberCheckBox;
    /**
     * Latest login response, stored by onUserLoaded and onUserInfoSaved, so the vehicle picker can
     * finish login with it later.
     */
    public UserBean user;
    /**
     * True while the password is shown as plain text. It starts false, so the field is masked
     * until togglePasswordVisibility flips it.
     */
    public boolean isShowPassword = false;
    /**
     * Filled by showVehicleEmployees. Its index order matches the labels given to vehicleDialog,
     * so the picked position maps straight back to a vehicle.
     */
    public List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = new ArrayList<>();
    /**
     * Created on the first call to showVehicleSelector and reused after that; each showing resets
     * its selection and items.
     */
    public ChooseDialog vehicleDialog;
    /**
     * Built once by showUserPopup during initComponents; onClick toggles it and expects it to be
     * non-null.
     */
    public PopupWindow userNamePopup;
    /**
     * Used to delay presenter login calls by one second while the loading indicator is shown.
     */
    public Handler handler = new Handler();
    /**
     * Assigned in initView; onUserLoaded, onUserInfoSaved and finishLogin read it, so they rely on
     * initView having run.
     */
    public PrefsHelper preferences;
    /**
     * Download progress dialog, created on the first showPageCount call; showNotice and
     * onFileSaved close it only if it exists.
     */
    public DownloadProgressDialog loadingDialog2;
    /**
     * Back the org and role lists in the switch dialog; userRoles always holds the roles of the
     * org picked in orgAdapter.
     */
    public List<UserBean.DataBean.UserOrgsBean> userOrgs = new ArrayList<>();
    public List<UserBean.DataBean.UserOrgsBean.OrgrolesBean> userRoles = new ArrayList<>();
    /**
     * Their selectedIndex values are what the switch dialog's confirm button reads to choose the
     * org and role.
     */
    public RadioAdapter orgAdapter, roleAdapter;

    /**
     * On success it replaces the vehicle list and opens the picker. On failure it only closes the
     * loading indicator, and login does not go on.
     */
    @Override
    public void showVehicleEmployees(VehiclesAndEmployeesBean vehiclesAndEmployeesBean) {
        dismissLoading();
        if (vehiclesAndEmployeesBean.isSuccess()) {
            vehicles.clear();
            List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehiclesBeans = vehiclesAndEmployeesBean.getData().getVehicles();
            vehicles.addAll(vehiclesBeans);
            showVehicleSelector();
        }
    }

    /**
     * Download failure path: it closes the progress dialog if one was created, then shows the
     * fixed failure text followed by the notice.
     */
    @Override
    public void showNotice(String notice) {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
        showToast(getString(R.string.download_fail) + notice);
        Logger.d("下载失败" + notice);

    }

    /**
     * Plays the error sound first. Any message containing "Future_error" is replaced by a generic
     * network-failure toast; other text is shown as is.
     */
    @Override
    public void showOrgError(String error) {
        SoundPlayer.playSound(R.raw.login_error);
        dismissLoading();
        if (error.contains("Future_error")) {
            showToast("网络连接失败");
        } else {
            showToast(error);
        }

    }

    /**
     * Each start*Manager method opens one device maker's security or autostart screen, through
     * launchApp (by package) or launchComponent (by package and activity).
     */
    public final void startMeizuManager() {
        launchApp("com.meizu.safe");
    }

    public final void startMiuiManager() {
        launchComponent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    public final void startLetvManager() {
        launchComponent("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
    }

    /**
     * If the first package can't be launched, the second is tried; an exception from the second
     * goes to the caller.
     */
    public final void startSamsungManager() {
        try {
            launchApp("com.samsung.android.sm_cn");
        } catch (Exception e) {
            launchApp("com.samsung.android.sm");
        }
    }

    /**
     * Same package each time, with a second activity tried when the first can't be launched.
     */
    public final void startHuaweiManager() {
        try {
            launchComponent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            launchComponent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        }
    }

    public final void startSmartisanManager() {
        launchApp("com.smartisanos.security");
    }

    public final void startIqooSecure() {
        launchApp("com.iqoo.secure");
    }

    /**
     * Tries four packages in turn, each in the catch of the one before, so only a failure of the
     * last one reaches the caller.
     */
    public final void startOppoManager() {
        try {
            launchApp("com.coloros.phonemanager");
        } catch (Exception e) {
            try {
                launchApp("com.oppo.safe");
            } catch (Exception ee) {
                try {
                    launchApp("com.coloros.oppoguardelf");
                } catch (Exception eee) {
                    launchApp("com.coloros.safecenter");
                }
            }
        }
    }


    /**
     * Shown after vehicles load for users of the types checked by UserSession.isEmpTypeCode7Or8;
     * picking a vehicle is what completes their login.
     */
    public final void showVehicleSelector() {
        if (vehicleDialog == null) {
            vehicleDialog = new ChooseDialog(this, Gravity.TOP);
            vehicleDialog.setTitleText("车辆选择");
        }
        vehicleDialog.setCancelMode(true);
        vehicleDialog.setMultiSelect(true);
        // Labels are built in the same order as vehicles, so the index passed back as which points
        // at the matching vehicle.
        List<String> customList = new ArrayList<>();
        for (int i = 0; i < vehicles.size(); i++) {
            customList.add(vehicles.get(i).getVehicleNo());
        }
        // The selection is cleared before the items are replaced, each time the reused dialog is
        // shown.
        vehicleDialog.clearSelection();
        vehicleDialog.setItems(customList);
        vehicleDialog.setSearchEnabled(true);
        vehicleDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> checkedItems, int which) {
                // With nothing checked it shows a toast and returns, so the dialog stays open and
                // login waits.
                if (checkedItems.isEmpty()) {
                    showToast("请选择车辆");
                    return;
                }
                // Although multi-select is on, only the vehicle at which is stored in UserSession.
                VehiclesAndEmployeesBean.DataBean.VehiclesBean bean = vehicles.get(which);
                UserSession.setSwitchVehicleNo(bean.getVehicleNo());
                UserSession.setSwitchVehicleId(bean.getId());
                vehicleDialog.dismiss();
                // Finishes login with the response kept in user, which leads to MainActivity.
                onLoginSucceeded(user);

            }
        });
        vehicleDialog.show();
    }

    /**
     * Builds the dropdown of saved accounts from the rows that OrgUserDb.findAllByLastLoginDesc
     * returns at this moment; the popup isn't shown here, and onClick toggles it from the user
     * name field.
     */
    public final void showUserPopup() {
        View contentView = View.inflate(this, R.layout.popup_list, null);
        userNamePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside-touchable is paired with a background drawable so that a tap outside the popup
        // dismisses it.
        userNamePopup.setOutsideTouchable(true);

        userNamePopup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_transparent));

        RecyclerView recyclerView = contentView.findViewById(R.id.popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseRecyclerAdapter adapter = new OrgUserAdapter(this);
        recyclerView.setAdapter(adapter);
        List<OrgUserTable> users = OrgUserDb.findAllByLastLoginDesc();
        adapter.setData(users);
        adapter.setOnItemClickListener((position, item) -> {
            OrgUserTable bean = (OrgUserTable) item;
            String username = bean.getUserName();
            // The user name is set before the icon visibility below, because setText fires the
            // name watcher, which makes the eye icon visible. Hiding it afterwards is what sticks.
            userNameEdit.setText(username);
            userNameEdit.setSelection(username.length());
            // A stored flag of 1 means the password isn't restored; any other value restores it.
            // For example, flag 0 fills in the decoded password, hides the eye icon and ticks
            // remember. Flag 1 clears the password field and unticks remember.
            boolean isnoSavePsw = bean.getIsSavePassword() == 1 ? false : true;
            if (isnoSavePsw) {
                showPasswordImage.setVisibility(View.GONE);
                String password = bean.getPassword();
                passwordEdit.setText(CodeDecodeUtil.decode(password));
            } else {
                showPasswordImage.setVisibility(View.VISIBLE);
                passwordEdit.setText("");
            }
            rememberCheckBox.setChecked(isnoSavePsw);

            if (userNamePopup.isShowing()) {
                userNamePopup.dismiss();
            }
        });
    }


    /**
     * Creates the presenter only once and returns the same instance on later calls.
     */
    @Override
    public MainPresenter createPresenter() {
        if (presenter == null) {
            presenter = new MainPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }



    public final void openRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * Requests camera, fine location and phone-state permissions with request code 4. On Android M
     * and later, it asks to skip battery optimization when the app isn't already exempt.
     */
    @Override
    public void initComponents() {
        requestPermissionsIfNeeded(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        }, 4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isWhite = isBatteryOptimizationIgnored();
            if (!isWhite) {
                requestIgnoreBatteryOptimization();
            }
        }
        // Views are bound here; initView, initData and the presenter callbacks dereference these
        // fields, so this must run first.
        loginText = findViewById(R.id.login_tv);
        exitLayout = findViewById(R.id.login_exit_rl);
        exitImageView = findViewById(R.id.login_exit_iv);
        userNameEdit = findViewById(R.id.login_user_name_et);
        scanLoginImage = findViewById(R.id.login_scan_login_iv);
        passwordEdit = findViewById(R.id.login_user_pwd_et);
        showPasswordImage = findViewById(R.id.login_show_hint_pwd_iv);
        gotoText = findViewById(R.id.login_goto_tv);
        rememberCheckBox = findViewById(R.id.login_is_remember_psw_cb);
        unableLoginText = findViewById(R.id.login_unable_login);
        versionNameText = findViewById(R.id.tv_version_name);
        userCardLoginText = findViewById(R.id.user_card_login);
        TextView other = findViewById(R.id.other);
        // The saved-accounts popup is built now so onClick can toggle it.
        showUserPopup();
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Picks an image from the gallery with request code 999, which onActivityResult passes to
        // handleImagePickResult.
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 999);
            }
        });

        // The instance isn't kept. onResume and onPause use NfcTool's static adapter, pending
        // intent, filters and tech lists instead.
        new NfcTool(this);
    }


    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // Restores the last account saved under loginAccount, but only when that preference is
        // non-empty and a matching OrgUserTable row exists.
        preferences = new PrefsHelper();
        String loginAccount = preferences.getString("loginAccount");

        if (!"".equals(loginAccount)) {
            OrgUserTable orgUserTable = OrgUserDb.findByUserName(loginAccount);
            if (orgUserTable != null) {
                userNameEdit.setText(String.valueOf(orgUserTable.getUserName()));
                // The cursor is moved to the end of the restored name only when the name isn't
                // empty.
                if (!"".equals(userNameEdit.getText().toString())) {
                    userNameEdit.setSelection(orgUserTable.getUserName().length());
                }
                // The same flag rule as the popup: any value other than 1 restores the decoded
                // password, ticks remember and hides the eye icon; 1 only unticks remember.
                boolean is_save_password = orgUserTable.getIsSavePassword() == 1 ? false : true;
                if (is_save_password) {
                    String password = orgUserTable.getPassword();
                    passwordEdit.setText(String.valueOf(CodeDecodeUtil.decode(password)));
                    rememberCheckBox.setChecked(true);
                    showPasswordImage.setVisibility(View.GONE);
                } else {
                    rememberCheckBox.setChecked(false);
                }
            }
        }
        // Seeds the stored host setting with AppConstants.fixedHost when the saved value is empty,
        // so later reads find one.
        if ("".equalsIgnoreCase(preferences.getString("http://app.wlego.cn"))) {
            preferences.putString("http://app.wlego.cn", AppConstants.fixedHost("https://server.example"));
        }
        // Shows the installed versionName. A NameNotFoundException is only printed, and the label
        // keeps its layout text.
        try {
            PackageManager packageManager = getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionNameText.setText("版本:" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Response handler that passes empty account and password strings to saveLoginInfo, with only
     * the remember flag from the checkbox; onUserLoaded passes the typed values instead.
     */
    @Override
    public void onUserInfoSaved(UserBean bean) {
        dismissLoading();
        user = bean;
        presenter.saveLoginInfo(bean, "", "", rememberCheckBox.isChecked());
        if (bean.getData().getVerinfo() != null) {
            UserBean.DataBean.VerinfoBean verinfo = bean.getData().getVerinfo();
            String remoteVersion = verinfo.getVer();
            preferences.putString("server_newest_version", remoteVersion);
            int version = PhoneUtil.getVersionCode(LoginActivity.this);
            // The server version is parsed as an integer, and a null version counts as equal to
            // the installed one. For example, installed 12 and remote "13" gives 13 > 12, so the
            // update branch runs. A non-numeric string makes Integer.parseInt throw.
            int versionCode = remoteVersion == null ? version : Integer.parseInt(remoteVersion);
            if (versionCode > version) {
                // Ismust 0 means the update is optional and login goes on to the org checks; any
                // other value starts downloadApk and stops login here.
                if (verinfo.getIsmust() == 0) {
                    if (bean.getData() != null) {
                        // Login goes on only when data exists, there is at least one org, and the
                        // first org has at least one role. Only the first org's roles are checked,
                        // before showOrgSwitchDialog.
                        if (bean.getData().getUser_orgs() != null && bean.getData().getUser_orgs().size() > 0) {
                            if (bean.getData().getUser_orgs().get(0).getOrgroles() != null && bean.getData().getUser_orgs().get(0).getOrgroles().size() > 0) {
                                showOrgSwitchDialog(bean);
                            } else {
                                showToast("请现在云平台配置用户角色");
                            }
                        } else {
                            showToast("请现在云平台配置用户组织机构");
                        }
                    } else {
                        showToast("获取用户数据失败");
                    }
                } else {
                    presenter.downloadApk(verinfo.getType());
                }
            } else {
                // Up-to-date and no-version-info responses go through the same three org checks as
                // the optional-update case.
                if (bean.getData() != null) {
                    if (bean.getData().getUser_orgs() != null && bean.getData().getUser_orgs().size() > 0) {
                        if (bean.getData().getUser_orgs().get(0).getOrgroles() != null && bean.getData().getUser_orgs().get(0).getOrgroles().size() > 0) {
                            showOrgSwitchDialog(bean);
                        } else {
                            showToast("请现在云平台配置用户角色");
                        }
                    } else {
                        showToast("请现在云平台配置用户组织机构");
                    }
                } else {
                    showToast("获取用户数据失败");
                }
            }
        } else {
            if (bean.getData() != null) {
                if (bean.getData().getUser_orgs() != null && bean.getData().getUser_orgs().size() > 0) {
                    if (bean.getData().getUser_orgs().get(0).getOrgroles() != null && bean.getData().getUser_orgs().get(0).getOrgroles().size() > 0) {
                        showOrgSwitchDialog(bean);
                    } else {
                        showToast("请现在云平台配置用户角色");
                    }
                } else {
                    showToast("请现在云平台配置用户组织机构");
                }
            } else {
                showToast("获取用户数据失败");
            }
        }
    }

    /**
     * Response handler for typed logins. The trimmed account and password are saved through
     * saveLoginInfo along with the remember checkbox before any version or org check.
     */
    @Override
    public void onUserLoaded(UserBean bean) {
        dismissLoading();
        user = bean;
        String loginAccount = userNameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        presenter.saveLoginInfo(bean, loginAccount, password, rememberCheckBox.isChecked());
        if (bean.getData().getVerinfo() != null) {
            UserBean.DataBean.VerinfoBean verinfo = bean.getData().getVerinfo();
            String remoteVersion = verinfo.getVer();
            preferences.putString("server_newest_version", remoteVersion);
            int version = PhoneUtil.getVersionCode(LoginActivity.this);

            // Unlike onUserInfoSaved, the update path is skipped only when the type is cloudApp
            // and the remote version is null or not newer. For example, type cloudApp with remote
            // "12" and installed 12 goes to the org checks. Remote "13", or any other type
            // whatever its version, goes to the ismust check.
            if ("cloudApp".equalsIgnoreCase(verinfo.getType()) && (remoteVersion == null || Integer.parseInt(remoteVersion) <= version)) {
                if (bean.getData() != null) {
                    if (bean.getData().getUser_orgs() != null && bean.getData().getUser_orgs().size() > 0) {
                        if (bean.getData().getUser_orgs().get(0).getOrgroles() != null && bean.getData().getUser_orgs().get(0).getOrgroles().size() > 0) {
                            showOrgSwitchDialog(bean);
                        } else {
                            showToast("请现在云平台配置用户角色");
                        }
                    } else {
                        showToast("请现在云平台配置用户组织机构");
                    }
                } else {
                    showToast("获取用户数据失败");
                }
            } else {
                // Ismust 0 lets login go on despite the update; any other value downloads the APK
                // for verinfo's type and stops here.
                if (verinfo.getIsmust() == 0) {
                    if (bean.getData() != null) {
                        if (bean.getData().getUser_orgs() != null && bean.getData().getUser_orgs().size() > 0) {
                            if (bean.getData().getUser_orgs().get(0).getOrgroles() != null && bean.getData().getUser_orgs().get(0).getOrgroles().size() > 0) {
                                showOrgSwitchDialog(bean);
                            } else {
                                showToast("请现在云平台配置用户角色");
                            }
                        } else {
                            showToast("请现在云平台配置用户组织机构");
                        }
                    } else {
                        showToast("获取用户数据失败");
                    }
                } else {
                    presenter.downloadApk(verinfo.getType());
                }
            }
        } else {
            if (bean.getData() != null) {
                if (bean.getData().getUser_orgs() != null && bean.getData().getUser_orgs().size() > 0) {
                    if (bean.getData().getUser_orgs().get(0).getOrgroles() != null && bean.getData().getUser_orgs().get(0).getOrgroles().size() > 0) {
                        showOrgSwitchDialog(bean);
                    } else {
                        showToast("请现在云平台配置用户角色");
                    }
                } else {
                    showToast("请现在云平台配置用户组织机构");
                }
            } else {
                showToast("获取用户数据失败");
            }
        }
    }

    /**
     * Same mapping as showOrgError, without the error sound.
     */
    @Override
    public void showMessage(String msg) {
        dismissLoading();
        if (msg.contains("Future_error")) {
            showToast("网络连接失败");
        } else {
            showToast(msg);
        }
    }

    /**
     * For users that UserSession.isEmpTypeCode7Or8 accepts, login waits for presenter.loadVehicles
     * and the vehicle picker; everyone else goes straight to onLoginSucceeded.
     */
    @Override
    public void showUserMenus(UserBean userBean, List<SwitchOrgBean.DataBean.MenusBean> data) {
        dismissLoading();
        if (UserSession.isEmpTypeCode7Or8()) {
            showLoading("");
            presenter.loadVehicles();
        } else {
            onLoginSucceeded(userBean);
        }
    }

    /**
     * Repeated progress callbacks update the same dialog, which is shown only if it isn't already
     * on screen.
     */
    @Override
    public void showPageCount(int current, int count) {
        if (loadingDialog2 == null) {
            loadingDialog2 = new DownloadProgressDialog(this);
        }
        loadingDialog2.updateProgress(current, count);
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }

    /**
     * Closes the download progress dialog once the file is saved.
     */
    @Override
    public void onFileSaved(File file) {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }

    }

    @Override
    public void onCodeSent(String res) {
        SoundPlayer.playSound(R.raw.login_error);
        dismissLoading();
        if (res.contains("Future_error")) {
            showToast("网络连接失败");
        } else {
            showToast(res);
        }
    }

    /**
     * Opens the scanner with ScanType 10 and request code 2, so the scanned code comes back
     * through onActivityResult.
     */
    public final void startScan() {
        Intent scanIntent = new Intent(LoginActivity.this, ScannerContainerActivity.class);
        scanIntent.putExtra("ScanType", 10);
        startActivityForResult(scanIntent, 2);
    }

    /**
     * Branches on request code: 2 is a scan result, 10 installs cloudApp.apk from the external
     * storage root, 999 is the image pick and 202 re-checks battery optimization. The result code
     * isn't checked in any branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result needs non-null data; a cancelled scan with no data does nothing.
        if (requestCode == 2 && data != null) {
            final String code = data.getStringExtra("code");
            showLoading("登录中....");
            // The presenter call runs one second after the loading indicator appears.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Codes containing APPLOGIN are sent as QR logins; any other text is sent as a
                    // card number.
                    if (code.contains("APPLOGIN")) {
                        //二维码登录
                        presenter.loginByQrCode(code);
                    } else {
                        //电子卡登录
                        presenter.loginByCardNo(code);
                    }
                }
            }, 1000);
        } else if (requestCode == 10) {
            installApk(new File(Environment.getExternalStorageDirectory().getPath() + "/cloudApp.apk"));
        } else if (requestCode == 999) {
            handleImagePickResult(data);
        } else if (requestCode == 202) {
            // If the app is still not exempt from battery optimization after returning, a confirm
            // dialog offers to open the device maker's startup manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isWhite = isBatteryOptimizationIgnored();
                if (!isWhite) {
                    final SureDialog sureDialog = new SureDialog(LoginActivity.this);
                    sureDialog.getTitleView().setVisibility(View.GONE);
                    sureDialog.getContentView().setText("请勿开启了省电模式，如果开启了可能会影响系统性能！是否忽略电池优化！");
                    sureDialog.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // launchApp and launchComponent throw for a missing app or screen. The
                            // start*Manager methods then try the next one; when none is left, nothing
                            // opens.
                            try {
                                // Only the device makers checked here have a screen to open; on
                                // any other device the confirm button just closes the dialog.
                                if (BrandUtil.isHuawei()) {
                                    startHuaweiManager();
                                } else if (BrandUtil.isXiaomi()) {
                                    startMiuiManager();
                                } else if (BrandUtil.isOppo()) {
                                    startOppoManager();
                                } else if (BrandUtil.isSmartisan()) {
                                    startSmartisanManager();
                                } else if (BrandUtil.isVivo()) {
                                    startIqooSecure();
                                } else if (BrandUtil.isSamsung()) {
                                    startSamsungManager();
                                } else if (BrandUtil.isMeizu()) {
                                    startMeizuManager();
                                } else if (BrandUtil.isLetv()) {
                                    startLetvManager();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The dialog closes whether or not a screen opened, because every
                            // failure is caught just above.
                            sureDialog.cancel();
                        }
                    });
                    sureDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sureDialog.cancel();
                        }
                    });
                    sureDialog.show();
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // super isn't called, so back is handled only by exitOnDoubleBack and the default finish
        // doesn't run.
        exitOnDoubleBack();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks within 500 ms of the last accepted click are dropped, and a dropped click doesn't
        // move resumeTime. For example, accepted at 1000 ms, a click at 1300 is ignored (300 <
        // 500) and one at 1600 is accepted (600 since 1000).
        long currentTime = System.currentTimeMillis();
        if (currentTime - resumeTime < 500) {
            return;
        }
        resumeTime = currentTime;
        if (id == R.id.login_goto_tv) {
            attemptLogin();
        } else if (id == R.id.login_scan_login_iv) {
            startScan();
        } else if (id == R.id.login_show_hint_pwd_iv) {
            togglePasswordVisibility();
        } else if (id == R.id.login_exit_rl || id == R.id.login_exit_iv) {
            showExitConfirm();
        } else if (id == R.id.login_unable_login) {
            openRegister();
        } else if (id == R.id.login_user_name_et) {
            // Tapping the user name field toggles the saved-accounts popup just below it, offset
            // by -5 and -1 pixels.
            if (!userNamePopup.isShowing()) {
                userNamePopup.showAsDropDown(findViewById(R.id.login_user_name_et), -5, -1);
            } else {
                userNamePopup.dismiss();
            }
        } else if (id == R.id.user_card_login) {
            // Card login uses the same scanner as the QR icon; onActivityResult tells them apart
            // by the scanned text.
            startScan();
        }
    }

    // 登录逻辑
    public final void attemptLogin() {
        // The network check comes first, so with no connection nothing else is validated.
        if (!DeviceUtils.isNetworkConnected(this)) {
            showToast("请检查网络连接");
            return;
        }
        // Both inputs are trimmed, so whitespace-only input counts as empty; the name is checked
        // before the password.
        final String name = userNameEdit.getText().toString().trim();
        final String password = passwordEdit.getText().toString().trim();
        if ("".equals(name)) {
            showToast(getString(R.string.login_input_user_account));
        } else if ("".equals(password)) {
            showToast(getString(R.string.login_input_user_psw));
        } else if ("admin".equalsIgnoreCase(name) && "123456".equalsIgnoreCase(password)) {
            Intent intent = new Intent(LoginActivity.this, SetIpActivity.class);
            startActivity(intent);
        } else {
            // loginByPassword runs one second after the loading indicator appears; its result
            // comes back through the SelectionView callbacks.
            showLoading("正在登录");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loginByPassword(name, password);
                }
            }, 1000);

        }
    }

    /**
     * Looks up the role name for the org and role codes saved in preferences; if nothing matches,
     * the current user type is set to an empty string. When several roles match, the last one
     * wins.
     */
    public final void finishLogin(UserBean bean, Intent intent, Bundle bundle) {
        SoundPlayer.playSoundOnLoad(R.raw.login_sucsess);
        String userTypeName = "";
        List<UserBean.DataBean.UserOrgsBean> userOrgs = bean.getData().getUser_orgs();
        String orgCode = preferences.getString("userOrgCode");
        for (int i = 0; i < userOrgs.size(); i++) {
            if (orgCode.equals(userOrgs.get(i).getOrgcode())) {
                String role = preferences.getString("roleCode");
                List<UserBean.DataBean.UserOrgsBean.OrgrolesBean> orgroles = userOrgs.get(i).getOrgroles();
                for (int j = 0; j < orgroles.size(); j++) {
                    if (role.equals(orgroles.get(j).getRolecode())) {
                        userTypeName = orgroles.get(j).getRolename();
                    }
                }
            }
        }
        bean.getData().setCurrentUserType(userTypeName);
        // The bundle's extras are added on top of userBean; onLoginSucceeded passes an empty
        // bundle.
        intent.putExtra("userBean", bean);
        intent.putExtras(bundle);
        startActivity(intent);
        String socketIp = AppConstants.socketIp;

        // LocationService starts only when AppConstants.socketIp is non-null and non-empty; null
        // is only logged.
        if (socketIp == null) {
            Logger.d("SOCKET_IP为空");
        } else if (!"".equals(socketIp)) {
            Intent locationIntent = new Intent(LoginActivity.this, LocationService.class);
            startService(locationIntent);
        }
        // The transition animation is set and the login screen finished, so back from MainActivity
        // doesn't return here.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        finish();
    }

    @Override
    public void initData() {
        // Every clickable view sends its clicks to onClick, which is where the 500 ms debounce
        // applies.
        exitLayout.setOnClickListener(this);
        exitImageView.setOnClickListener(this);
        scanLoginImage.setOnClickListener(this);
        showPasswordImage.setOnClickListener(this);
        gotoText.setOnClickListener(this);
        unableLoginText.setOnClickListener(this);
        userNameEdit.setOnClickListener(this);
        userCardLoginText.setOnClickListener(this);
        userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the name shows the eye icon again, including the setText calls made
                // when a saved account is restored.
                showPasswordImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the name also clears the password and unticks remember, so a restored
                // password can't carry over to another account.
                if ("".equals(s.toString())) {
                    passwordEdit.setText("");
                    showPasswordImage.setVisibility(View.VISIBLE);
                    rememberCheckBox.setChecked(false);
                }
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = passwordEdit.getText().toString();
                // An emptied password shows the eye icon again, after it was hidden for a restored
                // password.
                if (TextUtils.isEmpty(psw)) {
                    showPasswordImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Switches between masked and plain text, then moves the cursor to the end of the text. The
     * icon's selected state follows the current mode.
     */
    public final void togglePasswordVisibility() {
        if (isShowPassword) {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = false;
            Editable etable = passwordEdit.getText();
            Selection.setSelection(etable, etable.length());
            showPasswordImage.setSelected(false);
        } else {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = true;
            Editable etable = passwordEdit.getText();
            Selection.setSelection(etable, etable.length());
            showPasswordImage.setSelected(true);
        }
    }

    /**
     * Precondition, which the callers check: the first org has a non-null role list. With exactly
     * one org holding exactly one role, the choice is saved and sent without a dialog. One org
     * with two roles, or two orgs, opens the picker.
     */
    public final void showOrgSwitchDialog(final UserBean userBean) {
        // The account, password and remember flag are read when the dialog opens; edits made while
        // it is open aren't sent.
        String loginAccount = userNameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        boolean isRememberPassword = rememberCheckBox.isChecked();
        PrefsHelper preferences = new PrefsHelper();
        if (userBean.getData().getUser_orgs().size() == 1 && userBean.getData().getUser_orgs().get(0).getOrgroles().size() == 1) {
            // The direct path writes the same four preference keys and the current user type that
            // the confirm button writes.
            preferences.putString("userOrgTypeCode", userBean.getData().getUser_orgs().get(0).getTypecode());
            preferences.putString("roleCode", userBean.getData().getUser_orgs().get(0).getOrgroles().get(0).getRolecode());
            preferences.putString("currentOrgName", userBean.getData().getUser_orgs().get(0).getOrgname().trim());
            preferences.putString("currentRoleName", userBean.getData().getUser_orgs().get(0).getOrgroles().get(0).getRolename().trim());
            userBean.getData().setCurrentUserType(userBean.getData().getUser_orgs().get(0).getOrgroles().get(0).getRolename());
            presenter.switchOrg(userBean, userBean.getData().getUser_orgs().get(0).getOrgcode(), userBean.getData().getUser_orgs().get(0).getOrgroles().get(0).getRolecode(), loginAccount, password, isRememberPassword);
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.BaseDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dlg_switch_org, null, false);
            dialogBuilder.setView(view);
            final AlertDialog builder = dialogBuilder.create();
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
            builder.setContentView(view);
            RecyclerView recyclerView = view.findViewById(R.id.left_rv);
            CircleImageView userLogo = view.findViewById(R.id.userLogo);
            RecyclerView orgRv = view.findViewById(R.id.right_rv);
            TextView cancel = view.findViewById(R.id.tv_cancel);
            TextView nickName = view.findViewById(R.id.userNickName);
            TextView sure = view.findViewById(R.id.tv_sure);
            TextView login_out = view.findViewById(R.id.tv_quit);
            View view_line = view.findViewById(R.id.quit_view_line);
            login_out.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            nickName.setText(UserSession.getUserNickName());
            DrawableTypeRequest<String> builderImg = Glide.with(this).load(UserSession.getUserLogo());
            builderImg.placeholder(R.mipmap.wd_tx);
            builderImg.crossFade(1000);
            builderImg.dontAnimate();
            builderImg.error(R.mipmap.wd_tx);
            builderImg.into(userLogo);
            cancel.setOnClickListener(v -> builder.dismiss());
            // Confirm reads both adapters' selectedIndex into userOrgs and userRoles, saves the
            // choice and calls switchOrg; showUserMenus then continues the login.
            sure.setOnClickListener(v -> {
                PrefsHelper preferences1 = new PrefsHelper();
                preferences1.putString("userOrgTypeCode", userOrgs.get(orgAdapter.selectedIndex).getTypecode());
                preferences1.putString("roleCode", userRoles.get(roleAdapter.selectedIndex).getRolecode());
                preferences1.putString("currentOrgName", userOrgs.get(orgAdapter.selectedIndex).getOrgname().trim());
                preferences1.putString("currentRoleName", userRoles.get(roleAdapter.selectedIndex).getRolename().trim());
                userBean.getData().setCurrentUserType(userRoles.get(roleAdapter.selectedIndex).getRolename());
                presenter.switchOrg(userBean, userOrgs.get(orgAdapter.selectedIndex).getOrgcode(), userRoles.get(roleAdapter.selectedIndex).getRolecode(), loginAccount, password, isRememberPassword);
                builder.dismiss();
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The shared lists are refilled for each showing, and the roles start as the first
            // org's roles.
            userOrgs.clear();
            userRoles.clear();
            userOrgs.addAll(userBean.getData().getUser_orgs());
            userRoles.addAll(userBean.getData().getUser_orgs().get(0).getOrgroles());
            orgAdapter = new RadioAdapter(this);
            roleAdapter = new RadioAdapter(this);
            recyclerView.setAdapter(orgAdapter);
            orgRv.setAdapter(roleAdapter);
            orgAdapter.setData(userOrgs);
            roleAdapter.setData(userRoles);
            orgRv.setLayoutManager(new LinearLayoutManager(this));
            orgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                    // Tapping a different org replaces userRoles with that org's roles and resets
                    // the role choice to 0; tapping the selected org again changes nothing.
                    if (orgAdapter.selectedIndex != position) {
                        orgAdapter.selectedIndex = position;
                        userRoles.clear();
                        userRoles.addAll(userOrgs.get(position).getOrgroles());
                        roleAdapter.selectedIndex = 0;
                        orgAdapter.notifyDataSetChanged();
                        roleAdapter.setData(userRoles);
                    }
                }
            });
            // Role taps only move the selection; nothing is sent until confirm.
            roleAdapter.setOnItemClickListener((position, item) -> {
                roleAdapter.selectedIndex = position;
                roleAdapter.notifyDataSetChanged();

            });
            builder.show();

            // The window is sized after show(), with width set to 90% of the display width; on a
            // 1080-pixel-wide display that is 972.
            if (builder.getWindow() != null) {
                builder.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                android.view.WindowManager.LayoutParams p = builder.getWindow().getAttributes();
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();
                double width = d.getWidth();
                p.width = (int) (width * 0.9);
                builder.getWindow().setAttributes(p);
            }

        }

    }

    /**
     * 安装app
     *
     * @param file app安装包
     */
    public void installApk(File file) {
        // On Android N and later the APK is passed as a FileProvider content URI with read
        // permission granted, because file URIs can't be shared with other apps there; older
        // versions use a file URI.
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.d("下载成功" + file.getPath());
            Uri apkUri = FileProvider.getUriForFile(this, getString(R.string.fileProvider), file);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Logger.d("下载成功" + file.getPath());
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
        // The process exits right after the installer is launched.
        System.exit(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every successful login goes to MainActivity with an empty bundle, through finishLogin.
     */
    public void onLoginSucceeded(UserBean bean) {
        showToast("登录成功");
        Intent intent;
        Bundle bundle = new Bundle();

        intent = new Intent(LoginActivity.this, MainActivity.class);
        finishLogin(bean, intent, bundle);


    }

    /**
     * NFC tags caught by foreground dispatch arrive here. Readable text is only shown as a toast;
     * empty text or any exception shows a decode-failure toast.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            String messageRead = NfcTool.readTagText(intent);
            if (TextUtils.isEmpty(messageRead)) {
                showToast("NFC解码失败");
            } else {
                showToast(messageRead);

            }
        } catch (Exception e) {
            showToast("NFC解码失败");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Foreground dispatch is turned off when the screen pauses and turned back on in onResume,
        // so it is active only while this activity is resumed.
        if (NfcTool.nfcAdapter != null) {
            NfcTool.nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NfcTool.nfcAdapter != null) {
            NfcTool.nfcAdapter.enableForegroundDispatch(this, NfcTool.pendingIntent, NfcTool.intentFilters, NfcTool.techLists);
        }
    }

    /**
     * Null data, a null cursor, a missing path column or an empty result all return without
     * uploading. The cursor is closed on every path once it exists.
     */
    public final void handleImagePickResult(Intent data) {
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        // The query projection is null, so all columns come back; proj only gives the column name
        // to look up.
        Cursor cursor = getContentResolver().query(toMediaUri(uri), null, null, null, null);
        if (cursor == null) {
            return;
        }
        String imagePath;
        try {
            int columnIndex = cursor.getColumnIndex(proj[0]);
            if (columnIndex < 0 || !cursor.moveToFirst()) {
                return;
            }
            imagePath = cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
        Logger.d(PathUtil.normalizePath(imagePath));
        // The upload starts before the loading indicator is shown; the presenter reports the
        // outcome through the callbacks.
        presenter.uploadPhoto(imagePath);
        showLoading("");
    }

    // Converts a file:// image uri into its content://media uri when the image is indexed
    public final Uri toMediaUri(Uri uri) {
        try {
            if ("file".equals(uri.getScheme())) {
                String path = uri.getEncodedPath();
                if (path != null) {
                    path = Uri.decode(path);
                    ContentResolver cr = this.getContentResolver();
                    StringBuffer buff = new StringBuffer();
                    // The selection is built as DATA = ? and the decoded path is passed as its
                    // argument.
                    buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                            .append("?").append(")");
                    Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID},
                            buff.toString(), new String[]{path}, null);
                    // The index holds the column position and then the row id; the loop keeps the
                    // id of the last matching row, and 0 means no match.
                    int index = 0;
                    try {
                        for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                            index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                            index = cur.getInt(index);
                        }
                    } finally {
                        cur.close();
                    }
                    if (index != 0) {
                        Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                        if (uri_temp != null) {
                            uri = uri_temp;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any exception, including a null cursor, leaves uri as it was, so the caller always gets
        // a non-replaced or converted URI.
        return uri;
    }
}
