/*
 * Drives the MY screens in Robolectric against the backend rule's server store. Each test signs in
 * as U1001 of ORG1 and builds an activity with setup(). It taps through the screen with Screen,
 * then checks either the adapters on screen or the rows the store ends up holding. Lists load
 * asynchronously, so tests advance the main looper in small steps inside backend.await conditions
 * rather than idling once. The static helpers menu, list and row are shared with
 * MySettingsJobsTest, and the @After idle keeps clicks working from one test to the next.
 */
package com.zalviro.cloudapp.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.ServiceNoticeDialog;
import com.zalviro.cloudapp.mvp.main.activity.EmpContainerActivity;
import com.zalviro.cloudapp.mvp.main.activity.PayActivity;
import com.zalviro.cloudapp.mvp.main.activity.ShopManagerActivity;
import com.zalviro.cloudapp.mvp.main.adapter.ShopSpecPriceAdapter;
import com.zalviro.cloudapp.mvp.my.activity.AboutActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.pay.wechat.PayResultReporter;
import app.util2.PrefsHelper;

/** MY jobs: employees (menu 20), shop prices (menu 17), the org's recommend QR, about and its upgrade, membership pay. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /**
     * Supplies the server whose store each test seeds and reads back, along with signIn and await;
     * as a JUnit rule it wraps every test method.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Runs before each test, so every screen built afterwards finds a signed-in user of ORG1.
        backend.signIn("U1001", "ORG1");
    }

    /**
     * Builds the launch intent a menu entry would send: the target screen plus a "title" extra,
     * which the container test expects to appear in the toolbar.
     */
    static Intent menu(Class<?> screen, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title);
    }

    @After
    public void rearmClicks() {
        shadowOf(Looper.getMainLooper()).idle(); // runs ButterKnife's re-enable, else later tests' clicks are dropped
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView in the tree. It
     * returns null when there is none, and also for a null root, since instanceof is false for
     * null.
     */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView rv = list(((ViewGroup) root).getChildAt(i));
            if (rv != null) return rv;
        }
        return null;
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Lays the list out by hand, 720 wide and 20000 tall, so rows far down are bound in
        // Robolectric; without this, findViewHolderForAdapterPosition returns null for positions
        // that were never laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 20000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void containerManagementListsEmployeesByAuditStatus() {
        EmpContainerActivity activity = Robolectric.buildActivity(EmpContainerActivity.class,
                menu(EmpContainerActivity.class, "容器管理").putExtra("functionParentCode", 20)).setup().get();
        assertEquals("容器管理", activity.mTitle.getText().toString());
        // Fragment 0 holds every employee and fragment 1 the pending ones; with the seed, two and
        // one are expected.
        RecyclerView all = list(activity.fragments.get(0).getView()), pending = list(activity.fragments.get(1).getView());
        // the lists load from SmartRefreshLayout's autoRefresh, which starts after its delay
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Both counts must hold in the same poll, so the wait ends only once both tabs have
            // loaded.
            return all.getAdapter().getItemCount() == 2 && pending.getAdapter().getItemCount() == 1;
        });
    }

    /** a search's next page, pulled up, holds only employees that match it */
    @Test
    public void aSearchedEmployeeListLoadsItsNextPageWithTheKeyword() {
        for (int i = 1; i <= 12; i++) {   // twelve audited 孙七s beside the seeded 王五 (audited) and 赵六
            java.util.Map<String, Object> e = new java.util.LinkedHashMap<>();
            e.put("orgcode", "ORG1");
            e.put("empid", "E30" + i);
            e.put("empname", "孙七" + i);
            e.put("empcode", "EC30" + i);
            // Status "1" puts them in the audited tab too, so with the seed tab 0 has 14 rows and
            // tab 2 has 13, and both need a second page.
            e.put("auditStatus", "1");
            backend.server.store.table("employees").add(e);
        }
        EmpContainerActivity activity = Robolectric.buildActivity(EmpContainerActivity.class,
                menu(EmpContainerActivity.class, "容器管理").putExtra("functionParentCode", 20)).setup().get();
        for (int tab : new int[]{0, 2}) {   // 全部, and the audited employees
            // Passing false switches tabs without the scroll animation, so the chosen fragment's
            // view is in place at once.
            activity.mViewPager.setCurrentItem(tab, false);
            View page = activity.fragments.get(tab).getView();
            // Narrowed to the base adapter so getData exposes the raw rows for counting and
            // casting.
            app.base.BaseRecyclerAdapter<?> adapter = (app.base.BaseRecyclerAdapter<?>) list(page).getAdapter();
            backend.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return adapter.getData() != null && adapter.getData().size() == 10;   // the first page, unsearched
            });
            Screen.tap(activity.mToolbar.findViewById(R.id.search));
            shadowOf(Looper.getMainLooper()).idle();   // the search dialog shows
            activity.searchDialog.keywordInput.setText("孙七");
            // Child 1 of the search dialog's root view is tapped as the search action; the index
            // follows that dialog's layout order.
            Screen.tap(((ViewGroup) activity.searchDialog.getView()).getChildAt(1));
            backend.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // A page of 10 that now starts with 孙七1 shows the keyword took effect: the seeded
                // employees no longer lead the list, and 孙七11 and 孙七12 are left for page two.
                return adapter.getData().size() == 10 && ((com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean.DataBean.RowsBean) adapter.getData().get(0)).getEmpname().equals("孙七1");
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the refresh header closes
            assertTrue(((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore());   // pulled up
            backend.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // Any growth past 10 means page two arrived; whether it carried the keyword is
                // judged by the names below.
                return adapter.getData().size() > 10;
            });
            StringBuilder names = new StringBuilder();
            for (Object row : adapter.getData()) names.append(((com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean.DataBean.RowsBean) row).getEmpname()).append(' ');
            // The exact string, trailing space included, pins both the order and the total of
            // twelve, so a repeated first page or an employee without the keyword fails it.
            assertEquals("孙七1 孙七2 孙七3 孙七4 孙七5 孙七6 孙七7 孙七8 孙七9 孙七10 孙七11 孙七12 ", names.toString());
        }
    }

    @Test
    public void anEmployeeWithoutATypeCodeIsListed() {
        // Copied from seeded employee E2001 so every other field matches a row the list already
        // renders; the new HashMap leaves the seeded map itself untouched.
        java.util.Map<String, Object> emp = new java.util.HashMap<>(backend.server.store.first("employees", "empid", "E2001"));
        emp.put("empid", "E2003");
        emp.put("empname", "孙七");
        emp.remove("emptypecode");   // the server sends no type code for this employee
        backend.server.store.table("employees").add(emp);
        EmpContainerActivity activity = Robolectric.buildActivity(EmpContainerActivity.class,
                menu(EmpContainerActivity.class, "容器管理").putExtra("functionParentCode", 20)).setup().get();
        RecyclerView all = list(activity.fragments.get(0).getView());
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Three rows means the two seeded employees plus this one, so the row without a type
            // code was still listed.
            return all.getAdapter().getItemCount() == 3;
        });
        Screen.draw(activity);
        // The list is drawn first, then the new employee is read at position 2, after the two
        // seeded rows.
        assertEquals("孙七", Screen.rowText(all, 2, R.id.name_tv));
    }

    @Test
    public void shopManagerSavesAProductPrice() {
        ShopManagerActivity activity = Robolectric.buildActivity(ShopManagerActivity.class, menu(ShopManagerActivity.class, "店员管理")).setup().get();
        // Waits for the single seeded price before reaching for its row holder.
        backend.await(() -> activity.specPriceAdapter.getData().size() == 1);
        ShopSpecPriceAdapter.ShopSpecPriceHolder row = (ShopSpecPriceAdapter.ShopSpecPriceHolder) row(activity.mShopSpecPriceRv, 0);
        // The stored price is shown with a ¥ sign and two decimals.
        assertEquals("¥120.00", row.mShopSpecPriceTv.getText().toString());
        Screen.tap(row.mShopSpecPriceLl);
        // Tapping the price row built the holder's input dialog; the new price is typed as a plain
        // integer.
        row.inputDialog.inputView.setText("135");
        Screen.tap(row.inputDialog.confirmButton);
        // The save is judged in the store: product P1's price must become the string "135".
        backend.await(() -> "135".equals(backend.server.store.first("productPrices", "id", "P1").get("price")));
    }

    @Test
    public void aboutShowsTheVersionAndTheDownloadQrCode() {
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = screen.get();
        // Only the prefix is checked, so the test does not depend on the build's version name.
        assertTrue(activity.mTvVersionName.getText().toString().startsWith("版本:"));
        Screen.tap(activity.mDownloadApp);
        assertTrue(activity.qrDialog.isShowing());
        screen.destroy(); // drops its "downloadProgress" subscription from the app-wide RxBus
    }

    @Test
    public void recommendShowsTheOrgsQrCode() {
        com.zalviro.cloudapp.mvp.my.activity.RecommendActivity activity =
                Robolectric.buildActivity(com.zalviro.cloudapp.mvp.my.activity.RecommendActivity.class).setup().get();
        backend.await(() -> {
            Screen.draw(activity);
            return activity.mOrgIconIv.getDrawable() != null;   // the org's QR, loaded from the backend
        });
    }

    @Test
    public void aboutUpgradeDownloadsTheNewerApkAndHandsItToTheInstaller() throws Exception {
        PrefsHelper.getInstance().putString("server_newest_version", "99"); // a newer version, as login keeps it from the backend's ver
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = screen.get();
        // With the stored newest version set to "99", the update entry is expected to be visible.
        assertEquals(View.VISIBLE, activity.tvUpdate.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(activity.tvUpdate);
        // The download-success toast is the signal that the file has been written.
        backend.await(() -> activity.getString(R.string.download_success).equals(ShadowToast.getTextOfLatestToast()));
        File apk = new File(Environment.getExternalStorageDirectory(), "cloudApp.apk");
        // The file in external storage must match the store's cloudApp.apk byte for byte.
        assertArrayEquals(backend.server.store.files.get("cloudApp.apk"), Files.readAllBytes(apk.toPath()));
        assertFalse(activity.progressDialog.isShowing()); // closed by the last progress report
        // unknown sources are not allowed yet: the settings screen first, the installer once the user comes back
        Intent allow = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        // Feeding RESULT_OK back acts as the return from settings, after which the activity is
        // expected to start the installer with the APK MIME type.
        shadowOf(activity).receiveResult(allow, Activity.RESULT_OK, null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        screen.destroy();
    }

    @Test
    public void membershipPayCreatesTheOrderAndStaysUnpaid() {
        // Resets the singleton's paid flag so a value left from an earlier call cannot make the
        // final check pass.
        PayResultReporter.getInstance().paid = false;
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(activity.mOpeningMember);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the service notice opened by the membership tap; its
        // opening-service view is what places the order.
        Screen.tap(((ServiceNoticeDialog) ShadowDialog.getLatestDialog()).mOpeningService);
        // Waits until an order with this outTradeNo exists in the store.
        backend.await(() -> backend.server.store.first("payOrders", "outTradeNo", "201912310001") != null);
        shadowOf(Looper.getMainLooper()).idle();
        // No WeChat response is delivered here, so creating the order alone must leave paid false.
        assertFalse(PayResultReporter.getInstance().paid);
    }

    @Test
    public void aDirectlyRunShopCannotChangeItsPrices() {
        // opeNature 1 in prefs marks the shop as directly run.
        PrefsHelper.getInstance().putInt("opeNature", 1);
        ShopManagerActivity activity = Robolectric.buildActivity(ShopManagerActivity.class, menu(ShopManagerActivity.class, "店员管理")).setup().get();
        backend.await(() -> activity.specPriceAdapter.getData().size() == 1);
        ShopSpecPriceAdapter.ShopSpecPriceHolder row = (ShopSpecPriceAdapter.ShopSpecPriceHolder) row(activity.mShopSpecPriceRv, 0);
        Screen.tap(row.mShopSpecPriceLl);
        assertEquals("直营店无法修改", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any input dialog is built, so the holder's inputDialog stays
        // null.
        assertNull(row.inputDialog);
    }

    @Test
    public void weChatReportsPaidOnlyOnSuccess() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        // Code -2 is the cancelled case: it must leave paid false and record the cancel message.
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        assertFalse(PayResultReporter.getInstance().paid);
        assertEquals("支付失败,用户点击取消操作", PayResultReporter.getInstance().message);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A second entry activity handles the success code, and the same singleton flips to paid,
        // so the two instances share the reporter.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertTrue(PayResultReporter.getInstance().paid);
        // The first entry finished itself after handling its response.
        assertTrue(entry.isFinishing());
    }
}
