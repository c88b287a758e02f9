/*
 * Switches the user's organisation and runs a fill test for a scanned code, reporting both results
 * through the attached view. On a successful switch, the returned menus replace the locally stored
 * menu and button-permission tables. The switch result is then saved to the session and handed to
 * the view. Failures become unsuccessful result objects carrying the error message, so the view
 * gets the same callback whatever the outcome.
 */
package app.bottle.register.presenter;

import app.api.LoginApi2;
import app.api.impl.LoginApiImpl;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.bottle.register.contract.OrgMenuContract;
import app.bottle.register.contract.OrgMenuView;
import app.main.view.TestFillView;

import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;
import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;
import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.main.model.GasModel;

import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class OrgMenuPresenter extends BasePresenter<OrgMenuView> implements OrgMenuContract {


    public final LoginApi2 loginApi = new LoginApiImpl();
    public final TestFillView gasModel = new GasModel();


    @Override
    public void switchOrg(Map<String, String> map) {

        Subscription switchSubscription = loginApi.switchOrg(map, new ResultListener<SwitchOrgBean>() {
            @Override
            public void onNext(SwitchOrgBean result) {
                //保存菜单到数据库
                saveMenus(result.getData().getMenus());
                // This runs after saveMenus, so by the time the view hears of the switch, the
                // local tables already hold the new organisation's menus.
                OrgSession.saveSwitchOrg(result);
                view.onSwitchOrg(result);
            }

            @Override
            public void onError(String message) {
                // A failed request still reaches onSwitchOrg, as a bean with success false and the
                // error text as its message.
                SwitchOrgBean bean = new SwitchOrgBean();

                bean.setSuccess(false);
                bean.setMsg(message);
                view.onSwitchOrg(bean);
            }

        });
        subscriptions.add(switchSubscription);
    }

    @Override
    public void testFill(String code) {
        // The scanned code goes to the fill test under the single key qrCode.
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("qrCode", code);

        Subscription subscription = gasModel.testFill(requestParam, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                view.onResult(result);
            }

            @Override
            public void onError(String message) {
                ApiResult apiResult = new ApiResult();
                apiResult.setMsg(message);
                apiResult.setSuccess(false);

                view.onResult(apiResult);
            }

        });


        subscriptions.add(subscription);
    }

    /**
     * Replaces rather than merges: both tables are cleared first, so a null or empty list leaves
     * no menus and no button permissions. Each menu becomes one MenuTable row, and each of its
     * sub-menus becomes one permission row tied to the parent's appmenucode. For example, a menu
     * with appmenucode M1 and two sub-menus yields one menu row and two permission rows indexed
     * M1.
     */
    public final void saveMenus(List<SwitchOrgBean.DataBean.MenusBean> menus) {
        MenuDaoOpen.deleteAll();
        LitePal.deleteAll(MenuButtonPermissionTable.class);
        if (menus != null) {
            for (int i = 0; i < menus.size(); i++) {
                SwitchOrgBean.DataBean.MenusBean menusBean = menus.get(i);
                MenuTable menuTable = new MenuTable();
                menuTable.setMenuCode(menusBean.getCodeX());
                menuTable.setMenuName(menusBean.getName());
                menuTable.setMenuIndex(menusBean.getAppmenucode());

                if (menusBean.getSubMenuVos() != null) {
                    List<SwitchOrgBean.DataBean.MenusBean.SubMenuVosBean> subMenuVos = menusBean.getSubMenuVos();
                    for (int n = 0; n < subMenuVos.size(); n++) {
                        SwitchOrgBean.DataBean.MenusBean.SubMenuVosBean bean = subMenuVos.get(n);

                        MenuButtonPermissionTable buttonPermission = new MenuButtonPermissionTable
                                (bean.getCode(), bean.getName(), bean.getParentCode(), menusBean.getAppmenucode(),
                                        bean.isSelected(), bean.getBtnType());
                        // Permission rows are saved one at a time as they are built, before their
                        // parent menu row is inserted.
                        buttonPermission.save();

                    }
                }
                MenuDaoOpen.insertMenu(menuTable);
            }
        }
    }


}
