/*
 * Drives the home screen. Full construction sets up the API models, sends a connection message
 * through NettyUtils, fetches bottle enum values and the current organisation's shops into local
 * tables, and clears the stored order cancel reasons. Other methods build the function grid from
 * the stored menu table plus two leading user entries, and load order counts, banners and platform
 * notices into NoticeView. Enum values and both shop lists are replaced by delete-then-insert, so
 * each sync overwrites the earlier rows. Request Subscriptions go into the inherited subscriptions
 * collection, and every error callback either does nothing or only logs.
 */
package app.bottle.register.presenter;

import com.orhanobut.logger.Logger;

import android.text.TextUtils;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.netty.NettyUtils;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.login.model.db.CurrentOrgShopsDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrgShopDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.BannerImgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrgShopTable;
import com.zalviro.cloudapp.mvp.main.model.BooleanDataBean;
import com.zalviro.cloudapp.mvp.main.model.entity.EnumValuesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgShopBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;
import com.zalviro.cloudapp.mvp.order.model.CurrentOrgShopsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderCancelReasonBean;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.OrderApi;
import app.api.OrgApi;
import app.api.impl.OrderModel;
import app.api.impl.OrgModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.db.EnumValueDb;
import app.main.view.NoticeView;
import app.message.presenter.ChatUserPresenter;

public class HomePresenter extends BasePresenter<NoticeView> {

    /**
     * Used here only for fetchPlatformNotice and saveMsgConfirm.
     */
    public ChatUserPresenter noticeApi;
    public TaskModel taskModel;
    public OrderApi commonApi;
    public OrgApi shopApi;

    public HomePresenter() {
        // The models must exist before the loads below, because loadEnumValues uses taskModel and
        // syncCurrentOrgShops uses shopApi.
        initModels();

        // 向netty发送连接消息
        NettyUtils.sendConnectedMsg();

        loadEnumValues();
        syncCurrentOrgShops();
        // loadOrderCancelReasons only inserts and never clears, so this is the only place where
        // old reasons are dropped.
        OrderReasonTableDaoOpen.clearData();
    }

    /**
     * Creates the models only and skips the Netty message, the enum and shop syncs and the reason
     * clear. tag is not read.
     */
    public HomePresenter(String tag) {
        initModels();
    }

    public final void initModels() {
        // Every construction, by either constructor, deletes all rows held by GasBottleDaoOpen
        // before the models are created.
        GasBottleDaoOpen.deleteAll();
        taskModel = new TaskModel();
        noticeApi = new ChatUserPresenter();
        commonApi = new OrderModel();
        shopApi = new OrgModel();
    }

    /**
     * addUserFunctions reads this directly, so it must be set through setUser before the function
     * list is built.
     */
    public UserBean user;

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * 35 icons indexed by a menu's menuIndex, so valid indexes run from 0 to 34. sy_btn_ksxd and
     * sy_btn_qpzc each appear twice, so two indexes can share an icon.
     */
    public int[] menuIcons = new int[]{
            R.mipmap.sy_btn_qpzc,
            R.mipmap.sy_btn_khjf,
            R.mipmap.sy_btn_zpjs,
            R.mipmap.sy_btn_kphs,
            R.mipmap.sy_btn_ksxd,
            R.mipmap.sy_btn_qpjd,
            R.mipmap.sy_btn_mdpk,
            R.mipmap.sy_btn_gpjc,
            R.mipmap.sy_btn_ksjd,
            R.mipmap.sy_btn_ddfp,
            R.mipmap.sy_btn_qpgl,
            R.mipmap.sy_btn_xsbb,
            R.mipmap.sy_btn_zyjg,
            R.mipmap.sy_btn_jfjl,
            R.mipmap.sy_btn_qpfp,
            R.mipmap.sy_btn_czgl,
            R.mipmap.sy_btn_khlb,
            R.mipmap.sy_btn_spdj,
            R.mipmap.sy_btn_rhaj,
            R.mipmap.sy_btn_ssjk,
            R.mipmap.sy_btn_cyry,
            R.mipmap.sy_btn_bdft,
            R.mipmap.sy_btn_czqjc,
            R.mipmap.sy_btn_zldsc,
            R.mipmap.sy_btn_jksb,
            R.mipmap.sy_btn_wtzp,
            R.mipmap.sy_btn_wtzpjl,
            R.mipmap.sy_btn_qptj,
            R.mipmap.sy_btn_czqhjc,
            R.mipmap.sy_btn_zpyy,
            R.mipmap.sy_btn_bxgd,
            R.mipmap.sy_btn_clps,
            R.mipmap.sy_btn_ksxd,
            R.mipmap.sy_btn_smcz,
            R.mipmap.sy_btn_qpzc
    };

    public final void addUserFunctions(ArrayList<FunctionBean> list) {
        // A FunctionBean built with no arguments always comes first, ahead of the user entry.
        list.add(new FunctionBean());
        List<UserBean.DataBean.UserOrgsBean> userOrgs = getUser().getData().getUser_orgs();
        int numRoles = 0;
        // Sums the roles across all orgs. For example, two orgs holding 2 and 3 roles give
        // numRoles 5, and the org count passed on is 2.
        for (int i = 0; i < userOrgs.size(); i++) {
            numRoles += userOrgs.get(i).getOrgroles().size();
        }
        // When isEmpTypeCode7Or8 holds, the vehicle number is appended in brackets: nickname N
        // with vehicle V becomes "N(V)". Otherwise the nickname is used alone.
        String nickname = UserSession.getUserNickName() + (UserSession.isEmpTypeCode7Or8() ? ("(" + UserSession.getSwitchVehicleNo() + ")") : "");
        list.add(new FunctionBean(nickname, userOrgs.size(), numRoles));
    }

    /**
     * 更新菜单
     */
    public void refreshFunctions(ArrayList<FunctionBean> funcs) {
        // Cleared first, so a refresh replaces the whole list, including the two user entries
        // added next.
        funcs.clear();

        addUserFunctions(funcs);

        PrefsHelper preferences = new PrefsHelper();
        List<MenuTable> data = MenuDaoOpen.getAllMenu();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                MenuTable menu = data.get(i);
                // menuIndex must be a decimal integer string, or parseInt throws
                // NumberFormatException. The same text is parsed again below for both the icon
                // lookup and the stored index.
                int ix = Integer.parseInt(menu.getMenuIndex());
                // A menu whose index is above 34 has no icon, so it is left out of the list
                // instead of failing.
                if (ix <= menuIcons.length - 1) {
                    FunctionBean mDynFunc;
                    // For index 3, the title becomes a fixed literal instead of the stored menu
                    // name when OrgSession.isValidRoleType is true. The icon and the index stay
                    // the same in both cases.
                    if (ix == 3) {
                        mDynFunc = OrgSession.isValidRoleType() ?
                                new FunctionBean("退户回收", menuIcons[Integer.parseInt(menu.getMenuIndex())], Integer.parseInt(menu.getMenuIndex())) :
                                new FunctionBean(menu.getMenuName(), menuIcons[Integer.parseInt(menu.getMenuIndex())], Integer.parseInt(menu.getMenuIndex()));
                    } else {
                        mDynFunc = new FunctionBean(menu.getMenuName(), menuIcons[Integer.parseInt(menu.getMenuIndex())], Integer.parseInt(menu.getMenuIndex()));
                    }
                    funcs.add(mDynFunc);
                }
            }
        }
    }

    /**
     * 加载首页功能列表按钮
     */
    public void addMenuFunctions(ArrayList<FunctionBean> funcs) {
        // Builds the list in the same steps as refreshFunctions but does not clear funcs first.
        // Calling it twice on one list therefore repeats every entry.
        addUserFunctions(funcs);

        List<MenuTable> data = MenuDaoOpen.getAllMenu();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                MenuTable menu = data.get(i);
                int ix = Integer.parseInt(menu.getMenuIndex());
                if (ix <= menuIcons.length - 1) {
                    FunctionBean mDynFunc;
                    if (ix == 3) {
                        mDynFunc = OrgSession.isValidRoleType() ? new FunctionBean("退户回收", menuIcons[Integer.parseInt(menu.getMenuIndex())], Integer.parseInt(menu.getMenuIndex())) : new FunctionBean(menu.getMenuName(), menuIcons[Integer.parseInt(menu.getMenuIndex())], Integer.parseInt(menu.getMenuIndex()));
                    } else {
                        mDynFunc = new FunctionBean(menu.getMenuName(), menuIcons[Integer.parseInt(menu.getMenuIndex())], Integer.parseInt(menu.getMenuIndex()));
                    }
                    funcs.add(mDynFunc);
                }
            }
        }
    }

    public void loadOrderCount() {
        // The count is shown only when the result reports success. Failures and errors are dropped
        // without notice.
        Subscription disposable = commonApi.getOrderTipsCount(null, new ResultListener<StringDataBean>() {

            @Override
            public void onNext(StringDataBean result) {
                if (result.isSuccess()) {
                    view.showOrderCount(result.getData());
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
        subscriptions.add(disposable);
    }

    public void loadBanner(String HttpUserCode) {
        Map<String, String> map = new HashMap<>();
        // The argument is sent under the key userCode.
        map.put("userCode", HttpUserCode);
        Subscription disposable = taskModel.getHeaderImgUrls(map, new ResultListener<BannerImgBean>() {


            @Override
            public void onNext(BannerImgBean bannerImgBean) {
                // The URLs are stored in OrgSession before the view is updated, so later readers
                // of the header image URLs see this response.
                OrgSession.setHeaderImgUrls(bannerImgBean.getData());
                view.showBanners(bannerImgBean);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
        subscriptions.add(disposable);
    }

    public void loadNotice() {
        Subscription disposable = noticeApi.fetchPlatformNotice(new ResultListener<NoticeBean>() {

            @Override
            public void onNext(NoticeBean entity) {
                // The notice is shown only when success is reported, data is present and its
                // content is non-empty; otherwise nothing is shown.
                if (entity.isSuccess() && entity.getData() != null && !TextUtils.isEmpty(entity.getData().getContent())) {
                    view.showNotice(entity);
                }
            }

            @Override
            public void onError(String errMsg) {
                Logger.d(errMsg);
            }
        });

        subscriptions.add(disposable);
    }

    public void markNoticeRead(String noticeId) {
        Map<String, String> map = new HashMap<>();
        map.put("msgId", noticeId);
        // The notice id is sent under the key "msgId". The result is ignored, and errors go only
        // to Logger.d.
        Subscription disposable = noticeApi.saveMsgConfirm(map, new ResultListener<BooleanDataBean>() {


            @Override
            public void onNext(BooleanDataBean result) {
            }

            @Override
            public void onError(String errMsg) {
                Logger.d(errMsg);
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * 加载气瓶相关枚举值：规格（bottlestandard）、型号（bottlemodel）、报废原因（bottlescrapreason）
     */
    public void loadEnumValues() {
        // The initial capacity of 16 only sizes the map; just one key is put into it.
        Map<String, String> params = new HashMap<>(16);
        // All three enum codes are requested together as one comma-separated value.
        params.put("enumCodes", "bottlestandard,bottlemodel,bottlescrapreason");
        Subscription disposable = taskModel.readEnumValues(params, new ResultListener<EnumValuesBean>() {

            @Override
            public void onNext(EnumValuesBean ev) {
                EnumValuesBean.DataBean data = ev.getData();
                if (data != null) {
                    // When data is null, saveEnumValuesToDb is not called, so the enum values
                    // already stored are kept.
                    saveEnumValuesToDb(data);
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
        subscriptions.add(disposable);
    }

    public final void saveEnumValuesToDb(EnumValuesBean.DataBean data) {
        // All stored enum values are deleted first, so each saved response fully replaces them.
        EnumValueDb.deleteAll();

        List<EnumValuesBean.DataBean.BottlemodelBean> evlist = data.getBottlemodel();
        // Each of the three lists must be non-null, because size is called on it directly.
        for (int i = 0; i < evlist.size(); i++) {
            EnumValuesBean.DataBean.BottlemodelBean ebean = evlist.get(i);
            EnumValuesTable enumValue = new EnumValuesTable(ebean.getValueCode(), ebean.getEnumerVaName(),
                    ebean.getTypeCode(), ebean.getCode(), ebean.getName(),
                    Integer.parseInt(ebean.getExp1() == null ? "0" : ebean.getExp1()), ebean.getExp2(), ebean.getExp3());
            enumValue.save();
        }

        List<EnumValuesBean.DataBean.BottlestandardBean> standardList = data.getBottlestandard();
        for (int i = 0; i < standardList.size(); i++) {
            EnumValuesBean.DataBean.BottlestandardBean ebean = standardList.get(i);
            EnumValuesTable enumValue = new EnumValuesTable(ebean.getValueCode(), ebean.getEnumerVaName(),
                    ebean.getTypeCode(), ebean.getCodeX(), ebean.getName(),
                    Integer.parseInt(ebean.getExp1() == null ? "0" : ebean.getExp1()),
                    ebean.getExp2(), ebean.getExp3());
            enumValue.save();
        }

        List<EnumValuesBean.DataBean.BottleScrapReasonBean> bottleScrapReason = data.getBottlescrapreason();
        for (int i = 0; i < bottleScrapReason.size(); i++) {
            EnumValuesBean.DataBean.BottleScrapReasonBean ebean = bottleScrapReason.get(i);
            EnumValuesTable enumValue = new EnumValuesTable(ebean.getValueCode(), ebean.getEnumerVaName(),
                    "bottlescrapreason", ebean.getCode(), ebean.getName());
            enumValue.save();
        }
    }

    /**
     * 订单可选取消原因
     */
    public void loadOrderCancelReasons() {
        Subscription disposable = commonApi.getCancelReasons(null, new ResultListener<OrderCancelReasonBean>() {

            @Override
            public void onNext(OrderCancelReasonBean result) {
                List<OrderCancelReasonBean.DataBean> reasons = result.getData();
                // getData must be non-null. One row is appended per reason, each tagged with the
                // same fixed path string, and nothing here clears earlier rows.
                for (int i = 0; i < reasons.size(); i++) {
                    OrderCancelReasonBean.DataBean reason = reasons.get(i);
                    OrderReasonTableDaoOpen.insertOrderReason(
                            new OrderReasonTable(null,
                                    reason.getCodeX(),
                                    reason.getName(),
                                    "/cloudApp/order/orderCancelDisplay"));
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 当前用户所属组织的网点
     */
    public final void syncCurrentOrgShops() {
        Subscription disposable = shopApi.getCurrentOrgShops(null, new ResultListener<CurrentOrgShopsBean>() {

            @Override
            public void onNext(CurrentOrgShopsBean result) {
                // Old rows are deleted before the null and empty check, so a null or empty list
                // leaves the table empty.
                CurrentOrgShopsDaoOpen.deleteAll();
                List<CurrentOrgShopsBean.DataBean> data = result.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        CurrentOrgShopsBean.DataBean currentOrgShopsBean = data.get(i);
                        // Each row is tagged with the current employee id from UserSession, and
                        // isTranBotScan is converted through Integer.valueOf.
                        CurrentOrgShopsDaoOpen.insertOrgShops(new CurrentOrgShopsTable(null, currentOrgShopsBean.getAddress(), currentOrgShopsBean.getCityCode(), currentOrgShopsBean.getCityName(), currentOrgShopsBean.getCodeX(), currentOrgShopsBean.getDistrictCode(),
                                currentOrgShopsBean.getDistrictName(), currentOrgShopsBean.getName(), currentOrgShopsBean.getParentOrgName(),
                                currentOrgShopsBean.getProvinceCode(), currentOrgShopsBean.getProvinceName(), currentOrgShopsBean.getRemark(), currentOrgShopsBean.getStatus(),
                                currentOrgShopsBean.getTypeCode(), currentOrgShopsBean.getTypeName(), UserSession.getUserEmpId(),
                                Integer.valueOf(currentOrgShopsBean.getIsTranBotScan())));
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 获取网点列表
     */
    public void syncOrgShops() {
        Subscription disposable = shopApi.getOrgShop(null, new ResultListener<OrgShopBean>() {

            @Override
            public void onNext(OrgShopBean result) {
                // The table is cleared first, then one row is inserted per shop, tagged with
                // UserSession.getUserCode. data must be non-null, because its size is read without
                // a check.
                OrgShopDaoOpen.clearAll();
                List<OrgShopBean.DataBean> data = result.getData();
                for (int i = 0; i < data.size(); i++) {
                    OrgShopBean.DataBean shopBean = data.get(i);
                    OrgShopDaoOpen.insertOrgShopBean(new OrgShopTable(null,
                            shopBean.getCodeX(),
                            shopBean.getParentCode(),
                            shopBean.getName(),
                            shopBean.getTypeCode(),
                            shopBean.getAddress(),
                            UserSession.getUserCode()));
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
        subscriptions.add(disposable);
    }
}
