/*
 * Tests the main screen as it is reached through a real login. signedInMain fills in the login
 * form, confirms the org and role dialog, drains the intents that login started, and builds
 * MainActivity from the one aimed at it; other test classes can call it too. home() takes the home
 * fragment out of the main screen's fragment list. The tests check the home grid, the opening of
 * each menu code, the notice shown after startup, switching org and role, the screen with no user,
 * and the test fill of a scanned code.
 */
package com.zalviro.cloudapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.activity.LoginActivity;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.employee.list.HomeFragment;

/** HOME jobs: the main screen reached from login, its home grid built from the stored menus, the tabs, the test fill. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** logs zhangsan in on the login screen, keeps the first org and role, and opens the main screen it starts */
    public static MainActivity signedInMain(BackendRule backend) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userNameEdit.setText("zhangsan");
        login.passwordEdit.setText("zs123456");
        Screen.tap(login.gotoText);
        // The main looper is run 1.1 seconds ahead so that delayed work posted after the login tap
        // runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The dialog counts as ready only once it is showing and has its confirm button.
        backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Intent[] main = new Intent[1];
        backend.await(() -> {
            // Every intent login started is taken in turn, keeping the one aimed at MainActivity;
            // an intent without a component is skipped rather than dereferenced.
            for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; )
                if (MainActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) main[0] = i;
            return main[0] != null;
        });
        // MainActivity is built from login's own intent so that it gets the extras login passed.
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    static HomeFragment home(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.fragments) if (f instanceof HomeFragment) return (HomeFragment) f;
        // Throws at once if no home fragment is found, rather than failing later on a null.
        throw new AssertionError("no home page");
    }

    @Test
    public void theWorkTabShowsOneCellPerStoredMenuAndOpensItsFeature() {
        MainActivity main = signedInMain(backend);
        assertEquals(View.VISIBLE, main.mBottomBar.getVisibility());
        assertTrue(main.mSyTabWork.isSelected());
        HomeFragment home = home(main);
        assertEquals(2 + 35, home.adapter.getItemCount()); // banner, user row, menus 0-34 of role R1

        // functionList is indexed like the adapter, so with two leading rows, index 2 + 5 holds
        // menu code 5.
        FunctionBean archives = home.functionList.get(2 + 5);
        assertEquals(5, archives.getFunctionCode());
        Screen.tap(LoginJobsTest.row(home.recyclerView, 2 + 5).itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.zalviro.cloudapp.mvp.main.activity.GasArchivesActivity", opened.getComponent().getClassName());
        // The opened screen receives the menu's name as its title extra.
        assertEquals(archives.getFunctionName(), opened.getStringExtra("title"));

        Screen.tap(main.mSyTabMsg);
        // The message tab selects page 0 of the main pager.
        assertEquals(0, main.mMainVp.getCurrentItem());
        assertTrue(main.mSyTabMsg.isSelected());
    }

    @Test
    public void startupSyncStoresReferenceDataShowsTheNoticeAndTheHeaderSwitchesOrg() {
        MainActivity main = signedInMain(backend);
        backend.await(() -> ShadowDialog.getLatestDialog() instanceof ui.dialog.NoticeDialog);
        ui.dialog.NoticeDialog notice = (ui.dialog.NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals("平台公告", notice.titleView.getText().toString());
        Screen.tap(notice.getContentLayout()); // 我知道了: marks it read
        // Marking the notice read sends a confirmation that the server stores as a msgConfirm row.
        backend.await(() -> !backend.server.store.table("msgConfirm").isEmpty());
        int shops = backend.server.store.find("Org", java.util.Collections.singletonMap("orgcode", "ORG1")).size();
        // Startup sync must store one shop locally for every Org row of ORG1 on the server.
        backend.await(() -> com.zalviro.cloudapp.mvp.login.model.db.OrgShopDaoOpen.queryAll("U1001").size() == shops);
        assertEquals(2, app.db.EnumValueDb.findByTypeCode("bottlestandard").size());

        HomeFragment home = home(main);
        Screen.tap(LoginJobsTest.row(home.recyclerView, 1).itemView.findViewById(R.id.main_login_or_logout_tv)); // 2 orgs: switch, not sign out
        Dialog orgs = ShadowDialog.getLatestDialog();
        Screen.tap(LoginJobsTest.row(orgs.findViewById(R.id.right_rv), 1).itemView); // 送气工
        Screen.tap(orgs.findViewById(R.id.tv_sure));
        backend.await(() -> home.adapter.getItemCount() == 2 + 12); // role R2 holds 12 menus
    }

    @Test
    public void everyMenuCodeOpensAScreenDeclaredInTheManifest() {
        MainActivity main = signedInMain(backend);
        HomeFragment home = home(main);
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (int code = 0; code <= 34; code++) {
            // The click listener is called directly for each code from 0 to 34 with a stub item. A
            // null intent, or one that resolveActivity cannot match, is collected, so a single run
            // reports every failing code.
            home.adapter.itemClickListener.onItemClick(2 + code, new FunctionBean("菜单" + code, 0, code));
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (opened == null || main.getPackageManager().resolveActivity(opened, 0) == null) missing.add(code + ":" + opened);
        }
        assertTrue(missing.toString(), missing.isEmpty());
    }

    @Test
    public void withoutAUserTheTabBarIsHiddenAndOnlyHomeShows() {
        // The intent carries only a name and a user code, with no login before it.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("userName", "张三").putExtra("userCode", "U1001");
        intent.setClassName("com.zalviro.cloudapp", MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.GONE, main.mBottomBar.getVisibility());
        assertEquals(1, main.fragments.size());
        // Three items: the two leading rows plus one menu cell.
        assertEquals(3, home(main).adapter.getItemCount());
        // one org and one role: the user row's button signs out, back to Login
        Screen.tap(LoginJobsTest.row(home(main).recyclerView, 1).itemView.findViewById(R.id.main_login_or_logout_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aScaleCodeReturnedWithResultTenIsTestFilled() {
        MainActivity main = signedInMain(backend);
        // The result code 10 with the scanned code QR0001 must report a successful test fill; the
        // unknown code NOPE must report that no bottle was found. Both reuse the same result
        // dialog, so each wait reads its latest text.
        main.onActivityResult(33, 10, new Intent().putExtra("code", "QR0001"));
        backend.await(() -> "试充装成功".contentEquals(main.resultDialog.messageView.getText()));
        main.onActivityResult(33, 10, new Intent().putExtra("code", "NOPE"));
        backend.await(() -> "未查询到该气瓶".contentEquals(main.resultDialog.messageView.getText()));
    }
}
