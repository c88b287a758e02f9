/*
 * Backs the login and organization selection screen. It performs password, image, QR-code and
 * card-number logins, switches the active organization, downloads app updates and loads vehicles
 * and employees. Requests go through the LoginApi2 and TranOrderApi repositories, and their
 * replies reach the SelectionView callbacks. A successful switchOrg rewrites local state: session
 * data, preferences, the socket address, the menu and button-permission tables and the deliverer
 * table, and only then shows the menus. loadVehicles sends the switched organization code kept by
 * OrgSession.
 */
package app.login.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;
import com.zalviro.cloudapp.db.table.OrgUserTable;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;
import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;
import com.zalviro.cloudapp.mvp.login.model.table.UserTable;

import app.api.LoginApi2;
import app.api.TranOrderApi;
import app.api.impl.LoginApiImpl;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.AppConstants;
import app.base.UserSession;
import app.db.OrgUserDb;
import app.ui.callback.SelectionView;
import app.util.ImageUtil;
import app.util2.CodeDecodeUtil;
import app.util2.FormatUtil;
import app.util2.PrefsHelper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.FileUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MainPresenter extends BasePresenter<SelectionView> {

    public final LoginApi2 userRepository = new LoginApiImpl();
    public final TranOrderApi vehicleRepository = new TranOrderModel();
    /**
     * Holds the manager from the last downloadApk call so it stays reachable after the download
     * starts. It is null until then.
     */
    public DownloadManager downloader;

    // --- region 下载更新 ---
    /**
     * 下载APK
     * @param appType 应用类型
     */
    public void downloadApk(String appType) {
        // The base address is read from PrefsHelper, and the session token and app type are
        // appended as query parameters.
        String overrideIp = PrefsHelper.getInstance().getString("http://app.wlego.cn");
        // An empty or null appType falls back to cloudApp. For example, downloadApk(null) requests
        // appType=cloudApp.
        String serverUrl = overrideIp + "/cloudApp/ver/downloadApk?token=" + UserSession.getToken()
                + "&appType=" + (TextUtils.isEmpty(appType) ? "cloudApp" : appType);

        // 创建下载回调
        OnDownloadListener callback = new OnDownloadListener() {
            @Override
            public void start() {

            }

            @Override
            public void downloading(int current, int total) {
                // Progress is forwarded unchanged, as the current and total counts reported by the
                // download manager.
                view.showPageCount(current, total);
            }

            @Override
            public void error(Exception e) {
                view.showNotice(e.getMessage());
            }

            @Override
            public void done(File file) {
                // The MD5 of the finished file is stored under NewVersionMd5C before the view is
                // told the file is saved, so the stored hash matches the file that is handed on.
                String md5C = FileUtil.md5(file);
                PrefsHelper.getInstance().putString("NewVersionMd5C", md5C);
                view.onFileSaved(file);
            }

            @Override
            public void cancel() {
                view.showNotice("下载取消");
            }
        };

        // 创建配置选项
        UpdateConfiguration options = new UpdateConfiguration();

        options.setEnableLog(true);
        // When finished, the download opens the install page and shows a notification. It shows no
        // background toast and does not force the upgrade.
        options.setJumpInstallPage(true);
        options.setDialogImage(-1);
        options.setShowNotification(true);
        options.setShowBgdToast(false);
        options.setForcedUpgrade(false);

        // 设置下载回调
        options.setOnDownloadListener(callback);

        // 创建下载器
        DownloadManager download = DownloadManager.getInstance(view.getContext());
        this.downloader = download;

        // Every download is saved as cloudApp.apk, with the app logo as its notification icon.
        download.setApkName("cloudApp.apk");                                           // 文件名
        download.setApkUrl(serverUrl);                                                // 下载地址
        download.setConfiguration(options);
        download.setSmallIcon(R.mipmap.logo);                                            // 图标
        download.setApkMD5("");    // MD5
        // download() is called last, after the name, URL, configuration and icon are all in place.
        download.download();
    }
    // endregion

    // --- region 图片登录 ---
    public void uploadPhoto(String fileName) {
        // This is a raw map because it mixes file and text RequestBody values keyed by part name.
        Map map = new HashMap<>();
        // When fileName is null, only the apptype part is sent.
        if (fileName != null) {
            File file = new File(fileName);
            ImageUtil.decodeBitmapByWidth(fileName, 500);
            // The key closes the part name and appends a filename attribute. At time 12345 it
            // reads file"; filename="12345.png, so each upload gets a timestamped name.
            final String uploadFileName = "file\"; filename=\"" + System.currentTimeMillis() + ".png";

            // 构造图片请求体
            MediaType mediaType = MediaType.parse("image/png");
            RequestBody requestBody = RequestBody.create(mediaType, file);
            map.put(uploadFileName, requestBody);
        }
        map.put("apptype", FormatUtil.toPlainTextBody("cloudApp"));

        Subscription disposable = userRepository.loginWithImage(map, new ResultListener<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                // A successful image login goes to the same onUserLoaded callback as a password
                // login.
                view.onUserLoaded(userBean);
            }

            @Override
            public void onError(String message) {
                view.showOrgError(message);
            }
        });
        subscriptions.add(disposable);
    }
    // endregion

    // --- region 密码登录 ---
    /**
     * 密码登录
     */
    public void loginByPassword(String code, String password) {
        HashMap<String, String> map = new HashMap<>(3);
        map.put("password", password);
        map.put("username", code);
        map.put("apptype", "cloudApp");

        // The credentials are sent through userRepository.register with apptype cloudApp. The
        // reply goes to onUserLoaded and any error goes to showOrgError.
        Subscription disposable = userRepository.register(map, new ResultListener<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                view.onUserLoaded(userBean);
            }

            @Override
            public void onError(String message) {
                view.showOrgError(message);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 保存登录账号和用户信息
     */
    public void saveLoginInfo(
            UserBean userBean,
            String account,
            String password,
            boolean rememberPassword) {

        // The account is written to preferences first, even when the reply carries no data.
        PrefsHelper.getInstance().putString("loginAccount", account);

        // User details are saved to the session only when the reply has data.
        if (userBean.getData() != null) {
            UserBean.DataBean data = userBean.getData();
            UserTable table = new UserTable(
                    null,
                    data.getUser_nickname(),
                    account,
                    CodeDecodeUtil.encode(password),
                    rememberPassword,
                    null,
                    null,
                    null,
                    null,
                    data.getUser_emptypename(),
                    data.getUser_emptypecode(),
                    data.getUser_empcard()
            );

            UserSession.saveUser(userBean);
        }
    }
    // endregion

    // --- region 二维码登录 ---
    public void loginByQrCode(String code) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("qrcode", code);
        map.put("apptype", "cloudApp");

        // QR-code and card-number logins report success through onUserInfoSaved and failure
        // through onCodeSent, unlike password login.
        Subscription disposable = userRepository.login(map, new ResultListener<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                view.onUserInfoSaved(userBean);
            }

            @Override
            public void onError(String message) {
                view.onCodeSent(message);
            }
        });
        subscriptions.add(disposable);
    }
    // endregion

    // --- region 卡号登录 ---
    public void loginByCardNo(String code) {
        HashMap<String, String> map = new HashMap<>(2);
        // The card number is sent as empcard.
        map.put("empcard", code);
        map.put("apptype", "cloudApp");

        Subscription disposable = userRepository.loginByCode(map, new ResultListener<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                view.onUserInfoSaved(userBean);
            }

            @Override
            public void onError(String message) {
                view.onCodeSent(message);
            }
        });
        subscriptions.add(disposable);
    }
    // endregion

    // --- region 切换组织 ---
    /**
     * 切换组织
     */
    public void switchOrg(final UserBean userBean, String orgCode, String roleCode,
                          String countNumber, String password,
                          boolean rememberWord) {

        HashMap<String, String> map = new HashMap<>(3);
        map.put("orgcode", orgCode);
        map.put("rolecode", roleCode);

        // 保存账号到本地数据库
        OrgUserTable orgUserTable;
        // The password is stored encoded. The remember flag is stored as 2 when set and 1
        // otherwise, so rememberWord true gives 2.
        orgUserTable = new OrgUserTable(
                countNumber,
                CodeDecodeUtil.encode(password),
                (rememberWord ? 2 : 1),
                "CloudApp",
                orgCode,
                roleCode,
                System.currentTimeMillis());

        // The row is written before the request is sent, so the stored account does not depend on
        // the switch succeeding.
        OrgUserDb.saveOrUpdateByUserName(orgUserTable);

        Subscription disposable = userRepository.switchOrg(map, new ResultListener<SwitchOrgBean>() {
            @Override
            public void onNext(SwitchOrgBean switchOrgBean) {
                // The order matters here: session, preferences, socket address, menus and
                // deliverers are all written before showUserMenus runs, so the view reads the new
                // organization's state.
                OrgSession.saveSwitchOrg(switchOrgBean);
                PrefsHelper prefsHelper = new PrefsHelper();
                prefsHelper.putString("bestOrgTypeCode", switchOrgBean.getData().getOrgtypecode());
                // A null three-code is stored as an empty string.
                prefsHelper.putString("threeCode", (switchOrgBean.getData().getOrgthreecode() == null) ?
                        "" : switchOrgBean.getData().getOrgthreecode());

                // 更新 socket 服务器地址和端口
                AppConstants.socketIp = switchOrgBean.getData().getSocketip();
                // The socket address and port become the new organization's values in the shared
                // AppConstants fields.
                AppConstants.socketPort  = switchOrgBean.getData().getSocketport();
                saveMenus(switchOrgBean.getData().getMenus());

                List<SwitchOrgBean.DataBean.DeliverBean> deliver = switchOrgBean.getData().getDelivers();
                // The deliverer table is cleared and refilled only when the reply lists
                // deliverers. A null or empty list leaves the old rows in place.
                if (deliver != null && deliver.size() > 0) {
                    OrgDeliverDaoOpen.removeAllOrgDeliver();
                    for (int i = 0; i < deliver.size(); i++) {
                        SwitchOrgBean.DataBean.DeliverBean data = deliver.get(i);
                        // Each row combines the deliverer's own fields with the new organization's
                        // code and name and with the current user's employee type and id from
                        // UserSession.
                        OrgDeliverTable orgDeliverModel = new OrgDeliverTable(
                                null,
                                data.getName(),
                                data.getTypeCode(),
                                data.getCode(),
                                switchOrgBean.getData().getOrgcode(),
                                switchOrgBean.getData().getOrgname(),
                                UserSession.getUserEmpTypeCode(),
                                UserSession.getUserEmpId(),
                                UserSession.getUserEmpTypeName(),
                                data.getEmpcard(),
                                data.getEmptypecode(),
                                data.getEmpid());
                        OrgDeliverDaoOpen.insert(orgDeliverModel);
                    }
                }

                // The user is saved to the session after all organization data is stored.
                UserSession.saveUser(userBean);

                view.showUserMenus(userBean, switchOrgBean.getData().getMenus());
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        });
        subscriptions.add(disposable);
    }
    // endregion

    public final void saveMenus(List<SwitchOrgBean.DataBean.MenusBean> menusList) {
        MenuDaoOpen.deleteAll();
        LitePal.deleteAll(MenuButtonPermissionTable.class);

        for (int i = 0; i < menusList.size(); i++) {
            SwitchOrgBean.DataBean.MenusBean menusBean = menusList.get(i);
            MenuTable menuTable = new MenuTable();
            menuTable.setMenuCode(menusBean.getCodeX());
            menuTable.setMenuName(menusBean.getName());
            menuTable.setMenuIndex(menusBean.getAppmenucode());

            // A menu without sub-menus gets no permission rows but is still inserted.
            if (menusBean.getSubMenuVos() != null) {
                List<SwitchOrgBean.DataBean.MenusBean.SubMenuVosBean> subMenuVos = menusBean.getSubMenuVos();
                for (int j = 0; j < subMenuVos.size(); j++) {
                    SwitchOrgBean.DataBean.MenusBean.SubMenuVosBean subMenuVo = subMenuVos.get(j);
                    MenuButtonPermissionTable buttonPermission = new MenuButtonPermissionTable(
                            subMenuVo.getCode(),
                            subMenuVo.getName(),
                            subMenuVo.getParentCode(),
                            menusBean.getAppmenucode(),
                            subMenuVo.isSelected(),
                            subMenuVo.getBtnType()
                    );
                    buttonPermission.save();
                }
            }

            // The menu row is inserted after its permission rows, so each iteration writes the
            // children before the parent.
            MenuDaoOpen.insertMenu(menuTable);
        }
    }

    /**
     * 获取车辆和人员
     */
    public void loadVehicles() {
        Map<String, String> map = new HashMap<>();

        // The organization code comes from OrgSession, so it reflects the last stored organization
        // switch.
        map.put("orgCode", OrgSession.getSwitchOrgCode());

        Subscription disposable = vehicleRepository.getVehiclesAndEmployees(map, new ResultListener<VehiclesAndEmployeesBean>() {
            @Override
            public void onNext(VehiclesAndEmployeesBean vehiclesAndEmployeesBean) {
                view.showVehicleEmployees(vehiclesAndEmployeesBean);
            }

            @Override
            public void onError(String message) {
                // A failure reaches showVehicleEmployees as a bean with success false and the
                // error text.
                VehiclesAndEmployeesBean b = new VehiclesAndEmployeesBean();
                b.setMsg(message);
                b.setSuccess(false);
                view.showVehicleEmployees(b);
            }
        });

        subscriptions.add(disposable);
    }
}
