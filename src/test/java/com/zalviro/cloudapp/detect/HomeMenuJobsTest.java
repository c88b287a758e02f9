/*
 * Robolectric tests for three Work-tab menus, each run against BackendRule's in-memory server. tap
 * logs in, puts the session and shared preferences on one org, stores the menu row, hosts
 * HomeFragment with a parsed user, and taps the function whose code and name both match. It
 * returns the intent that tap started, and start checks that this intent names the expected screen
 * before building it. Tests then drive the screen, wait on its lists or toasts with backend.await,
 * and read the backend store to see what was created, deleted or submitted. Some tests swap a
 * route for a failing one to check that a page which failed is asked for again.
 */
package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListPopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalviro.cloudapp.mvp.detection.activity.BatchBottleDetectionActivity;
import com.zalviro.cloudapp.mvp.detection.activity.BottleTestSubmitRecordActivity;
import com.zalviro.cloudapp.mvp.detection.activity.BottleTestTaskListActivity1;
import com.zalviro.cloudapp.mvp.detection.activity.MaintainHistoryActivity;
import com.zalviro.cloudapp.mvp.detection.activity.MaintainReportActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TestTaskResultActivity1;
import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;
import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.employee.list.HomeFragment;
import ui.dialog.AddTestBottleDialog;
import backend.Backend;
import backend.routes.DetectRoutes;

/** DETECT jobs opened from the Work tab (HomeFragment): menu 7 periodic tests, 27 test submissions, 30 maintenance. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuJobsTest {

    /**
     * A new backend for each test. The rows the tests expect at the start, such as task TT1 and
     * bottle B1, are read from its store.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** the Work tab as login leaves it (org ORG1, the menu granted); taps the menu and returns the screen it starts */
    public static Intent tap(BackendRule backend, int code, String name) {
        // Puts the same org, ORG1, in the server session and in the "Future" preferences, matching
        // the one org in the user parsed below.
        String token = backend.login("U1001");
        backend.server.store.first("sessions", "token", token).put("orgcode", "ORG1");
        RuntimeEnvironment.getApplication().getSharedPreferences("Future", 0).edit().putString("orgCode", "ORG1").commit();
        // Stores the menu with id "M" plus the code. That is the parent id the
        // MenuButtonPermissionTable rows in these tests name, M7 for code 7.
        MenuDaoOpen.insertMenu(new MenuTable(null, name, "M" + code, String.valueOf(code)));
        UserBean user = new Gson().fromJson("{\"success\":true,\"data\":{\"user_code\":\"U1001\",\"user_nickname\":\"张三\","
                + "\"user_orgs\":[{\"orgcode\":\"ORG1\",\"orgname\":\"示例燃气公司\",\"orgroles\":[{\"rolecode\":\"R1\",\"rolename\":\"管理员\"}]}]}}", UserBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("userBean", user);
        HomeFragment home = HomeFragment.newInstance();
        home.setArguments(args);
        // commitNow attaches the fragment synchronously, so it is in place before the draw and the
        // loop over functionList.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Screen.draw(host);
        // Taps every row whose code and name both match. If none matches, nothing starts, tap
        // returns null, and callers fail as soon as they read the intent.
        for (int i = 0; i < home.functionList.size(); i++) {
            FunctionBean f = home.functionList.get(i);
            if (f.getFunctionCode() == code && name.equals(f.getFunctionName())) Screen.tap(Screen.row(home.recyclerView, i));
        }
        return shadowOf(host).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        // Fails on the class name if the menu opened a different screen, before any attempt to
        // build it.
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** the toolbar's 添加, then 创建检测任务 in its menu, as a user opens the create-task dialog */
    static void openCreateDialog(BottleTestTaskListActivity1 list) {
        // Two taps in order: the toolbar's add opens moreMenuPopup, then its tv_1 item opens the
        // create-task dialog.
        Screen.tap(list.mToolbar.findViewById(com.zalviro.cloudapp.R.id.add));
        Screen.tap(list.moreMenuPopup.getContentView().findViewById(com.zalviro.cloudapp.R.id.tv_1));
    }

    @Test
    public void menu7CreatesATestTaskAndOpensItsBottleEntry() {
        Intent intent = tap(backend, 7, "安全检测");
        // The started intent carries the tapped menu code as functionParentCode.
        assertEquals(7, intent.getIntExtra("functionParentCode", -1));
        BottleTestTaskListActivity1 list = start(BottleTestTaskListActivity1.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // autoRefresh starts the list after its animation
        // Waits for both startup loads: the one seeded task and the dialog's enterpriseCodes map,
        // which the create step uses to look up the unit name typed below.
        backend.await(() -> list.taskList.size() == 1 && list.addTestBottleDialog.enterpriseCodes.containsKey("示例送检单位"));
        assertEquals("TT1", list.taskList.get(0).getId());

        openCreateDialog(list);
        list.addTestBottleDialog.enterpriseBox.setText("示例送检单位");
        Screen.tap(list.addTestBottleDialog.userNameInput); // the 送检员 field, under the date picker
        list.addTestBottleDialog.userNameInput.setText("李四");
        Screen.tap(list.addTestBottleDialog.sureButton);
        // Success is seen only through the toast, because the create request is answered
        // asynchronously.
        backend.await(() -> "创建检测任务成功".equals(ShadowToast.getTextOfLatestToast()));
        // The one seeded task plus the new one makes two rows.
        assertEquals(2, backend.server.store.table("testTask").size());
        // On success the list starts the bottle entry for the new task. Its taskId finds the
        // stored row, whose org fields are then checked.
        Intent entry = shadowOf(list).getNextStartedActivity();
        assertEquals(BatchBottleDetectionActivity.class.getName(), entry.getComponent().getClassName());
        java.util.Map<String, Object> task = backend.server.store.first("testTask", "id", entry.getStringExtra("taskId"));
        assertEquals("ORG9", task.get("bottleOrgCode"));
        assertEquals("示例燃气有限公司", task.get("testUnitOrgName"));
    }

    /** the sending unit picked from its list loads its vehicles; the one picked in 车辆选择 goes with the task */
    @Test
    public void aTestTaskCarriesTheVehiclePickedInTheChooser() {
        BottleTestTaskListActivity1 list = start(BottleTestTaskListActivity1.class, tap(backend, 7, "安全检测"));
        backend.await(() -> list.addTestBottleDialog.enterpriseCodes.containsKey("示例送检单位"));
        openCreateDialog(list);
        AddTestBottleDialog dialog = list.addTestBottleDialog;
        Screen.tap(dialog.enterpriseBox.arrowIcon); // opens the list of units
        ((ListPopupWindow) ReflectionHelpers.getField(dialog.enterpriseBox.input, "mPopup")).performItemClick(1); // 示例送检单位
        backend.await(() -> dialog.vehicles.size() == 1);
        // Tapping the vehicle text opens carDialog, and drawing it lays out its rows so row 0 can
        // be tapped.
        Screen.tap(dialog.testCarText);
        Screen.draw(dialog.carDialog);
        Screen.tap(Screen.row(dialog.carDialog.recyclerView, 0)); // 粤B67890
        assertEquals("粤B67890", dialog.testCarText.getText().toString());
        Screen.tap(dialog.sureButton);
        backend.await(() -> backend.server.store.table("testTask").size() == 2);
        // The new task is second in the table, after the seeded one, and carries vehicle id V2.
        assertEquals("V2", backend.server.store.table("testTask").get(1).get("vehicleId"));
    }

    @Test
    public void aTestTaskNeedsItsSendingUnit() {
        BottleTestTaskListActivity1 list = start(BottleTestTaskListActivity1.class, tap(backend, 7, "安全检测"));
        openCreateDialog(list);
        // A name missing from enterpriseCodes counts as no unit: sure shows the toast, and the
        // task table keeps its one row.
        list.addTestBottleDialog.enterpriseBox.setText("未知单位");
        Screen.tap(list.addTestBottleDialog.sureButton);
        assertEquals("请选择送检单位", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.store.table("testTask").size());
    }

    @Test
    public void aTestTaskIsDeletedWithItsRecords() {
        // Saved before tap, so the permission is already stored when the list screen is built.
        new MenuButtonPermissionTable("M702", "删除", "M7", "7", true, 2).save(); // granted at login
        BottleTestTaskListActivity1 list = start(BottleTestTaskListActivity1.class, tap(backend, 7, "安全检测"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        backend.await(() -> list.taskList.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the refresh header closes
        Screen.draw(list);
        Screen.tap(Screen.row(list.mRv, 0).findViewById(com.zalviro.cloudapp.R.id.delete_test_task_tv)); // the row's 删除
        // Deleting asks for confirmation first. The store's task table must empty after the
        // confirm dialog's sure button, and the list must empty after another idle.
        Screen.tap(list.confirmDialog.sureButton);
        backend.await(() -> backend.server.store.table("testTask").isEmpty());
        // Advances the main looper again before waiting for the list to empty, as after the first
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        backend.await(() -> list.taskList.isEmpty());
    }

    /** a task row's 录入 opens its bottle entry and its 报告 the test report */
    @Test
    public void aTaskRowOpensItsBottleEntryAndItsReport() {
        new MenuButtonPermissionTable("M701", "报告", "M7", "7", true, 1).save(); // granted at login
        new MenuButtonPermissionTable("M703", "录入", "M7", "7", true, 3).save();
        BottleTestTaskListActivity1 list = start(BottleTestTaskListActivity1.class, tap(backend, 7, "安全检测"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        backend.await(() -> list.taskList.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the refresh header closes
        Screen.draw(list);
        // 录入 starts the bottle entry with the row's task id. 报告, tapped next, must start
        // TestTaskResultActivity1.
        Screen.tap(Screen.row(list.mRv, 0).findViewById(com.zalviro.cloudapp.R.id.input_task_details_tv));
        Intent entry = shadowOf(list).getNextStartedActivity();
        assertEquals(BatchBottleDetectionActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("TT1", entry.getStringExtra("taskId"));
        Screen.tap(Screen.row(list.mRv, 0).findViewById(com.zalviro.cloudapp.R.id.presentation));
        assertEquals(TestTaskResultActivity1.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNextPageOfTasksThatFailedIsAskedForAgain() {
        copyRow("testTask", "TT", 11);   // 11 tasks: a full first page of 10 and one on the second
        BottleTestTaskListActivity1 list = start(BottleTestTaskListActivity1.class, tap(backend, 7, "安全检测"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // autoRefresh starts the list after its animation
        backend.await(() -> list.taskList.size() == 10);
        // Replaces the task route with one that fails on every request, so the next page load
        // errors.
        backend.server.route("/cloudApp/BottleSecurityCheck/readTestTasks", r -> Backend.fail("网络异常"));
        // The adapter's data list is kept by reference. Both waits below compare references, not
        // contents, so a new list object shows that the load has been handled.
        java.util.List<?> shown = list.adapter.getData();
        list.loadNextPage();   // pull up: page 2 fails
        backend.await(() -> list.adapter.getData() != shown);
        // Registering DetectRoutes again puts the normal task handler back over the failing one.
        new DetectRoutes().register(backend.server);   // the server answers again
        java.util.List<?> failed = list.adapter.getData();
        list.loadNextPage();   // pull up again
        backend.await(() -> list.adapter.getData() != failed);
        // The last task being TT11 shows the second pull asked for page 2 again. Page 3 would be
        // empty with 11 tasks at 10 per page.
        assertEquals("TT11", list.taskList.get(list.taskList.size() - 1).getId());
    }

    /** copies the seeded row <prefix>1 of table as <prefix>2 … <prefix>last */
    void copyRow(String table, String prefix, int last) {
        java.util.Map<String, Object> first = backend.server.store.first(table, "id", prefix + "1");
        for (int i = 2; i <= last; i++) {
            // Each copy is a shallow map of the first row with only id changed, so any nested
            // values are shared with the original row.
            java.util.Map<String, Object> more = new java.util.HashMap<>(first);
            more.put("id", prefix + i);
            backend.server.store.table(table).add(more);
        }
    }

    /**
     * Shared start of the submission tests. It opens menu 27, waits for the one existing record,
     * and sets bottle B1's model and initWeight in the store. It then feeds a scan result and taps
     * the dialog's positive button once, returning with the dialog possibly still open.
     */
    BottleTestSubmitRecordActivity scanForSubmission(String initWeight) {
        BottleTestSubmitRecordActivity records = start(BottleTestSubmitRecordActivity.class, tap(backend, 27, "气瓶提检"));
        backend.await(() -> records.records.size() == 1);
        java.util.Map<String, Object> bottle = backend.server.store.first("bottle", "bottleId", "B1");
        bottle.put("model", "YSP35.5"); // the dialog shows the model and the bottle weight
        bottle.put("initWeight", initWeight);
        // The scan result is handed straight to onActivityResult with request code 11, RESULT_OK
        // and code QR0001.
        records.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("code", "QR0001"));
        backend.await(() -> records.detectDialog != null && records.detectDialog.isShowing());
        Screen.tap(records.detectDialog.mBtnSelectPositive);
        return records;
    }

    @Test
    public void menu27SubmitsAScannedBottleForTesting() {
        BottleTestSubmitRecordActivity records = scanForSubmission("14.8");
        // A second record appears once the submission succeeds, and it is listed first.
        backend.await(() -> records.records.size() == 2);
        assertEquals("L0001", records.records.get(0).getV_lableno());
        assertEquals("示例燃气有限公司", records.records.get(0).getStationName());   // 检测站点: the shop it was handed in at
    }

    @Test
    public void aBottleWithoutWeightIsNotSubmitted() {
        BottleTestSubmitRecordActivity records = scanForSubmission("");
        // With an empty initWeight the positive tap shows this toast, and the submit table keeps
        // its single row.
        assertEquals("瓶体重量不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.store.table("BottleTestSubmit").size());
    }

    @Test
    public void aBottleWithoutWeightIsSubmittedOnceItsWeightIsTyped() {
        BottleTestSubmitRecordActivity records = scanForSubmission("");
        Screen.tap(records.detectDialog.mTxtDialogTip); // the 瓶体重量 field the dialog asks for
        // Typing a weight into the dialog's field lets the second positive tap go through.
        records.detectDialog.mTxtDialogTip.setText("14.8");
        Screen.tap(records.detectDialog.mBtnSelectPositive);
        backend.await(() -> records.records.size() == 2);
        assertEquals("L0001", records.records.get(0).getV_lableno());
    }

    @Test
    public void theTypedWeightIsSubmittedWithTheBottle() {
        BottleTestSubmitRecordActivity records = scanForSubmission("");
        records.detectDialog.mTxtDialogTip.setText("15.2");
        Screen.tap(records.detectDialog.mBtnSelectPositive);
        backend.await(() -> records.records.size() == 2);
        // The stored submission carries the typed 15.2, not the bottle's empty weight.
        assertEquals("15.2", backend.server.store.table("BottleTestSubmit").get(0).get("initWeight"));
    }

    @Test
    public void aNextPageOfSubmissionsThatFailedIsAskedForAgain() {
        copyRow("BottleTestSubmit", "TS", 101);   // 101 rows: a full first page of 100 and one on the second
        java.util.List<String> asked = new java.util.ArrayList<>();
        // Records each asked pageNumber in order and answers through the generic handler, except
        // for the first request for page 2, which fails.
        backend.server.route("/cloudApp/BottleTestSubmit/queryBottleTestSubmits", r -> {
            asked.add(r.p("pageNumber"));
            // indexOf finds the earliest "2". With asked as [1, 2] it equals size-1 and the
            // request fails. With [1, 2, 2] it is 1 against 2, so the repeat goes through.
            boolean firstAskForPage2 = "2".equals(r.p("pageNumber")) && asked.indexOf("2") == asked.size() - 1;
            return firstAskForPage2 ? Backend.fail("网络异常") : backend.server.generic(r);
        });
        BottleTestSubmitRecordActivity records = start(BottleTestSubmitRecordActivity.class, tap(backend, 27, "气瓶提检"));
        backend.await(() -> records.records.size() == 100);
        BottleTestSubmitRecordActivity.loadMoreRecords(records);   // pull up
        // The failed page 2 ends in the 没有更多记录 toast; the test pulls up again anyway.
        backend.await(() -> "没有更多记录".equals(ShadowToast.getTextOfLatestToast()));
        BottleTestSubmitRecordActivity.loadMoreRecords(records);   // pull up again
        // Waits for either a repeat of page 2 or a jump to page 3. The assertion then requires the
        // repeat, with nothing asked after it.
        backend.await(() -> asked.lastIndexOf("2") != asked.indexOf("2") || asked.contains("3"));
        assertEquals(java.util.List.of("2", "2"), asked.subList(asked.indexOf("2"), asked.size()));
        // The retried page 2 brings in the 101st row.
        backend.await(() -> records.records.size() == 101);
    }

    @Test
    public void menu30ListsMaintenanceReports() {
        Intent intent = tap(backend, 30, "维保记录");
        assertEquals(MaintainHistoryActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the screen can be destroyed at the end.
        org.robolectric.android.controller.ActivityController<MaintainHistoryActivity> screen = Robolectric.buildActivity(MaintainHistoryActivity.class, intent).setup();
        MaintainHistoryActivity history = screen.get();
        backend.await(() -> history.historyRows.size() == 1);
        Screen.draw(history);
        // Tapping the one history row opens its report and passes the row's id, MR1, as iMfid.
        Screen.tap(Screen.row(history.recyclerView, 0));
        Intent report = shadowOf(history).getNextStartedActivity();
        assertEquals(MaintainReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("MR1", report.getStringExtra("iMfid"));
        screen.destroy(); // leaves the static RxBus ("data_fresh") that later screens post to
    }
}
