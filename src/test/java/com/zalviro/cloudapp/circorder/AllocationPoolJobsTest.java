/*
 * Exercises the allocation-pool screens. StayAllocatePoolActivity lists pools from the server's
 * ClScanPool table, and its addDialog creates or edits a pool. AllocatePollDetailActivity shows a
 * pool's scanned bottles, and ContinuityScanActivity with scan type 2 puts a bottle into pool P1.
 * Most tests start from open(), which waits for the single seeded pool. click() idles the main
 * looper after each tap so dialogs and posted work settle before the next step. Server behaviour
 * is changed mid-test by editing store tables or by replacing a route.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.AllocatePollDetailActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.StayAllocatePoolActivity;
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolDetailBean;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import backend.Store;

/**
 * CIRC job: allocation pools (home menu 28): list the org's pools, create one through the pool dialog, scan a bottle
 * into a pool (counted in the list, shown in the pool's details) and clear it.
 */
@RunWith(RobolectricTestRunner.class)
public class AllocationPoolJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Idles the main looper after the tap, so any dialog it shows and any runnable it posts have
     * run before the test looks at them.
     */
    static void click(View view) {
        Screen.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for exactly one listed pool, the seeded one. A test that adds pools beforehand must
     * therefore build the activity itself, as the paging test does.
     */
    StayAllocatePoolActivity open() {
        backend.login("U1001");
        StayAllocatePoolActivity activity = Robolectric.buildActivity(StayAllocatePoolActivity.class).setup().get();
        backend.await(() -> activity.adapter.getData().size() == 1);
        return activity;
    }

    @Test
    public void aPoolCreatedInTheDialogIsSavedAndListed() {
        StayAllocatePoolActivity activity = open();
        assertEquals("1号待调拨池", ((AllocatePoolBean.DataBean.RowsBean) activity.adapter.getData().get(0)).getPoolname());
        // The title's right icon opens addDialog. Both name and capacity are filled here, because
        // a missing capacity is refused locally (see the last test).
        click(activity.titleRightIv);
        activity.addDialog.etPoolName.setText("2号待调拨池");
        activity.addDialog.etPoolMaxCount.setText("50");
        click(activity.addDialog.tvSure);
        backend.await(() -> activity.adapter.getData().size() == 2);
        // The new pool is the second ClScanPool row, after the seeded one.
        assertEquals("2号待调拨池", backend.server.store.table("ClScanPool").get(1).get("poolname"));
    }

    @Test
    public void aBottleScannedIntoAPoolIsCountedListedAndCleared() {
        // signIn with ORG1 is used instead of login, so the scan record belongs to the org whose
        // pools are listed afterwards.
        backend.signIn("U1001", "ORG1");
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ContinuityScanActivity.class)
                .putExtra("ScanType", 2).putExtra("scanPoolId", "P1").putExtra("residueCount", 100);
        ContinuityScanActivity scanner = Robolectric.buildActivity(ContinuityScanActivity.class, scan).setup().get();
        Bundle code = new Bundle();
        code.putString("code", "QR0001");
        // onResult is called directly with the bundle a scanner would return, with an empty first
        // argument.
        scanner.onResult("", code);
        backend.await(() -> "操作成功".equals(scanner.resultDialog.messageView.getText().toString()));

        StayAllocatePoolActivity activity = open();
        // After that one scan the row's sum reads "1", held as text.
        assertEquals("1", ((AllocatePoolBean.DataBean.RowsBean) activity.adapter.getData().get(0)).sum);

        Screen.draw(activity);
        click(Screen.row(activity.recyclerView, 0).findViewById(R.id.rlRoot));
        AllocatePollDetailActivity pool = Robolectric.buildActivity(AllocatePollDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        backend.await(() -> pool.adapter.getData().size() == 1);
        // The scanned QR0001 appears in the pool's details under its label L0001.
        assertEquals("L0001", ((AllocatePoolDetailBean.DataBean.RowsBean) pool.adapter.getData().get(0)).getV_lableno());
        click(pool.findViewById(R.id.tvAllDelete));
        // Clearing asks for confirmation, and only the positive button performs the delete.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        backend.await(() -> pool.adapter.getData().isEmpty());
        // The clear removes the server's scan records for P1, not just the rows on screen.
        assertEquals(0, backend.server.store.find("appOpeRecord", Map.of("scanPoolId", "P1")).size());
    }

    @Test
    public void aPoolDeletedMeanwhileShowsTheServersMessage() {
        StayAllocatePoolActivity activity = open();
        Screen.draw(activity);
        click(Screen.row(activity.recyclerView, 0).findViewById(R.id.rlRoot));
        backend.server.store.table("ClScanPool").clear(); // deleted on another device before the details load
        // The details screen is set up only after the table is emptied, so its first request finds
        // no pool and the server's message ends up in a toast.
        Robolectric.buildActivity(AllocatePollDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        backend.await(() -> "扫码池不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEditedCapacityTooLargeForANumberIsRefused() {
        StayAllocatePoolActivity activity = open();
        Screen.draw(activity);
        Screen.row(activity.recyclerView, 0).findViewById(R.id.rlRoot).performLongClick();   // the row's menu: 编辑
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screen.draw(menu);
        // The first entry of the row menu opens addDialog already holding P1, so only the capacity
        // is changed.
        click(Screen.row(menu.findViewById(R.id.functionRecyclerView), 0));
        // 10000000000 is larger than the int maximum of 2147483647, so the capacity cannot be
        // parsed as an int. It is refused locally and P1 keeps its capacity of 100.
        activity.addDialog.etPoolMaxCount.setText("10000000000");
        click(activity.addDialog.tvSure);
        assertEquals("容量设置无效", ShadowToast.getTextOfLatestToast());
        assertEquals("100", Store.text(backend.server.store.first("ClScanPool", "poolid", "P1").get("capacity")));
    }

    @Test
    public void aFailedFurtherPageKeepsTheListedPoolsAndCanBeAskedAgain() {
        for (int i = 2; i <= 15; i++) {   // a full first page of 15
            // Each copy starts from P1's fields in a new map, so putting a new poolid leaves P1
            // itself unchanged. With P1 this gives 15 pools, P1 to P15.
            Map<String, Object> pool = new java.util.LinkedHashMap<>(backend.server.store.first("ClScanPool", "poolid", "P1"));
            pool.put("poolid", "P" + i);
            backend.server.store.table("ClScanPool").add(pool);
        }
        backend.login("U1001");
        // Built directly because open() waits for a single pool, and here 15 are listed.
        StayAllocatePoolActivity activity = Robolectric.buildActivity(StayAllocatePoolActivity.class).setup().get();
        backend.await(() -> activity.adapter.getData().size() == 15);
        // The one-element array lets the route lambda set a flag the test can read, since a
        // captured local must be effectively final.
        boolean[] asked = {false};
        // From here on every pool query fails, so the further page cannot bring any rows.
        backend.server.route("/cloudApp/ClScanPool/queryClScanPools", r -> {
            asked[0] = true;
            return Backend.fail("查询失败");
        });
        activity.refreshLayout.autoLoadMore();   // pulled up
        backend.await(() -> asked[0] && !activity.loadingDialog.isShowing());
        // Idled three seconds so that work posted with a delay after the failure has run before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The failed page neither clears nor duplicates the 15 rows already listed, and loading
        // has ended.
        assertEquals(15, activity.adapter.getData().size());
        assertEquals(false, activity.refreshLayout.isLoading());
        assertEquals(1, activity.page);   // the next pull asks for page 2 again
    }

    @Test
    public void aPoolWithoutCapacityIsNotSent() {
        StayAllocatePoolActivity activity = open();
        click(activity.titleRightIv);
        activity.addDialog.etPoolName.setText("3号待调拨池");
        // Only the name is set and the capacity stays empty. The table still holding only the
        // seeded pool shows that nothing was sent.
        click(activity.addDialog.tvSure);
        assertEquals("请填写完整调拨池信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.store.table("ClScanPool").size());
    }
}
