/*
 * Exercises MainPresenter directly, with a java.lang.reflect.Proxy as its SelectionView that
 * records each callback. The proxy answers getContext with the application and stores every other
 * call's last argument under the method's name in calls. await(name) can then wait for a callback
 * and cast its argument to UserBean. Tests follow the login screen's order: loginByPassword, then
 * saveLoginInfo with the loaded user, then switchOrg.
 */
package com.zalviro.cloudapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.statistics.activity.AddCustomerActivity;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import app.login.presenter.MainPresenter;
import app.ui.callback.SelectionView;

/** The login screen's presenter against the stand-in: the error paths of card login and of the org/role choice, and an org setting that the choice keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Callback name to last argument; a repeated callback overwrites its earlier entry.
     */
    final Map<String, Object> calls = new LinkedHashMap<>();
    final MainPresenter presenter = new MainPresenter();

    @Before
    public void attach() {
        // The view must be attached before any presenter call, which @Before guarantees for every
        // test.
        presenter.attachView((SelectionView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SelectionView.class},
                (proxy, m, args) -> {
                    if (m.getName().equals("getContext")) return RuntimeEnvironment.getApplication();
                    // A call with no arguments is recorded as null, so arrival is tested with
                    // containsKey rather than get.
                    calls.put(m.getName(), args == null ? null : args[args.length - 1]);
                    return null;
                }));
    }

    /**
     * The cast throws ClassCastException if the callback's last argument is not a UserBean.
     */
    UserBean await(String callback) {
        backend.await(() -> calls.containsKey(callback));
        return (UserBean) calls.get(callback);
    }

    @Test
    public void anUnknownCardAndAnOrgRoleNotHeldAreReportedAndStoreNothing() {
        presenter.loginByCardNo("NOCARD");
        backend.await(() -> calls.containsKey("onCodeSent"));
        // An unknown card number is reported through onCodeSent with the server's message.
        assertEquals("卡号未绑定用户", calls.get("onCodeSent"));

        presenter.loginByPassword("zhangsan", "zs123456");
        UserBean user = await("onUserLoaded");
        // Called with the loaded user before switching org, in the same order the login screen
        // uses.
        presenter.saveLoginInfo(user, "zhangsan", "zs123456", true); // as the login screen does
        // This user does not hold ORG2 with R1, so the server refuses the switch.
        presenter.switchOrg(user, "ORG2", "R1", "zhangsan", "zs123456", false);
        backend.await(() -> calls.containsKey("showMessage"));
        assertEquals("无该组织或角色的权限", calls.get("showMessage"));
        assertFalse(calls.containsKey("showUserMenus"));
        // On refusal showUserMenus is never called and no menus are stored.
        assertTrue(MenuDaoOpen.getAllMenu().isEmpty());
    }

    @Test
    public void anOrgThatFixesTheDeliveryPriceKeepsItFixedOnTheNewCustomerScreen() {
        // Sets topLimit to 1 on ORG1 before login, so the org setting comes back with the switch
        // and is kept.
        backend.server.store.first("orgs", "orgcode", "ORG1").put("topLimit", 1);
        presenter.loginByPassword("zhangsan", "zs123456");
        UserBean user = await("onUserLoaded");
        presenter.saveLoginInfo(user, "zhangsan", "zs123456", true);
        presenter.switchOrg(user, "ORG1", "R1", "zhangsan", "zs123456", false);
        backend.await(() -> calls.containsKey("showUserMenus"));
        AddCustomerActivity add = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        // With the fixed price kept, the new-customer screen's delivery price field cannot take
        // focus.
        assertFalse(add.mCustomerDistributionPriceEt.isFocusable());
    }
}
