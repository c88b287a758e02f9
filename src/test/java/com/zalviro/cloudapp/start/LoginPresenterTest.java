package com.zalviro.cloudapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.AppConstants;
import app.db.OrgUserDb;
import app.login.presenter.MainPresenter;
import app.ui.callback.SelectionView;
import app.util2.CodeDecodeUtil;

/** The login screen's presenter against the stand-in: each way of signing in, then the org/role choice and what it stores. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    final Map<String, Object> calls = new LinkedHashMap<>();
    final MainPresenter presenter = new MainPresenter();

    @Before
    public void attach() {
        presenter.attachView((SelectionView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SelectionView.class},
                (proxy, m, args) -> {
                    if (m.getName().equals("getContext")) return RuntimeEnvironment.getApplication();
                    calls.put(m.getName(), args == null ? null : args[args.length - 1]);
                    return null;
                }));
    }

    UserBean await(String callback) {
        backend.await(() -> calls.containsKey(callback));
        return (UserBean) calls.get(callback);
    }

    @Test
    public void passwordQrAndCardEachAnswerTheUserWithOrgsAndVersion() {
        presenter.loginByPassword("zhangsan", "zs123456");
        UserBean user = await("onUserLoaded");
        assertTrue(user.isSuccess());
        assertEquals(2, user.getData().getUser_orgs().size());
        assertEquals("1", user.getData().getVerinfo().getVer());

        presenter.loginByQrCode("APPLOGIN:U1001");
        assertEquals("U1001", await("onUserInfoSaved").getData().getUser_code());
        calls.clear();
        presenter.loginByCardNo("CARD1001");
        assertEquals("U1001", await("onUserInfoSaved").getData().getUser_code());
    }

    @Test
    public void aWrongPasswordOrUnknownCardIsReportedNotLoggedIn() {
        presenter.loginByPassword("zhangsan", "bad");
        backend.await(() -> calls.containsKey("showOrgError"));
        assertEquals("用户名或密码错误", calls.get("showOrgError"));
        presenter.loginByCardNo("NOCARD");
        backend.await(() -> calls.containsKey("onCodeSent"));
        assertEquals("卡号未绑定用户", calls.get("onCodeSent"));
    }

    @Test
    public void switchingOrgStoresMenusDeliverersSocketAndTheRememberedAccount() {
        presenter.loginByPassword("zhangsan", "zs123456");
        UserBean user = await("onUserLoaded");
        presenter.saveLoginInfo(user, "zhangsan", "zs123456", true); // as the login screen does
        presenter.switchOrg(user, "ORG1", "R1", "zhangsan", "zs123456", true);
        backend.await(() -> calls.containsKey("showUserMenus"));

        assertEquals(35, MenuDaoOpen.getAllMenu().size());
        assertEquals(backend.server.store.find("employees", java.util.Collections.singletonMap("orgcode", "ORG1")).size(),
                OrgDeliverDaoOpen.queryOrgAllDeliver("ORG1").size());
        assertEquals(backend.server.store.config("socketip"), AppConstants.defaultValue);
        assertEquals(backend.server.store.config("socketport"), AppConstants.fallbackValue);
        assertEquals("zs123456", CodeDecodeUtil.decode(OrgUserDb.findByUserName("zhangsan").getPassword()));

        calls.clear();
        presenter.switchOrg(user, "ORG2", "R1", "zhangsan", "zs123456", false);
        backend.await(() -> calls.containsKey("showMessage"));
        assertEquals("无该组织或角色的权限", calls.get("showMessage"));
        assertFalse(calls.containsKey("showUserMenus"));
    }
}
