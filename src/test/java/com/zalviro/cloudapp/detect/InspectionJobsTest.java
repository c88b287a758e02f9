/*
 * Drives the customer safety-inspection screens end to end under Robolectric, against the
 * in-process backend that the BackendRule field holds for each test. The helpers build on each
 * other. installCamera and NoMedia let photo capture and media-store cleanup run. fillItem
 * completes one check-item screen, and inspect walks a whole sheet from the checklist through both
 * items and both signatures to submission. Child screens are built by hand from the intents their
 * parent started, then their result code and intent are passed back with onActivityResult, so each
 * must finish before its result is forwarded. The main test submits two sheets and reopens the
 * first from the list to check that its stored signatures were not replaced by the second's.
 */
package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.CheckItemDetailsActivity;
import com.zalviro.cloudapp.mvp.detection.activity.ChecklistActivity;
import com.zalviro.cloudapp.mvp.detection.activity.SignNameActivity;
import com.zalviro.cloudapp.mvp.detection.activity.UserCheckProjectActivity;
import com.zalviro.cloudapp.mvp.detection.activity.UserCheckProjectDetailsActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** DETECT job: customer safety inspection (menu 18 检测单 → check table → items with photos → signature → submit). */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest {

    /**
     * A fresh backend for each test; tests seed and read its server store directly and use its
     * await to poll until a UI or store condition holds.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** a camera app for ACTION_IMAGE_CAPTURE */
    static void installCamera() {
        // The DEFAULT category is needed because implicit activity intents only match filters that
        // carry it; addActivityIfNotPresent lets the periodic-test suite call this too without
        // registering the component twice.
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** a device's media store, which holds none of these files (Robolectric's fake refuses a delete that matches nothing) */
    static class NoMedia extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        /**
         * Any delete reports zero rows rather than failing, so the app's cleanup after an upload
         * goes on whatever selection it passes.
         */
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** one check item marked normal with two 整改前 photos taken; returns the detail screen's result */
    static CheckItemDetailsActivity fillItem(Intent detailIntent) throws Exception {
        // The status must be picked first: anItemNeedsAStatusAndAPhoto shows qualified_btn
        // refusing with 请选择整改状态 when it isn't.
        CheckItemDetailsActivity item = Robolectric.buildActivity(CheckItemDetailsActivity.class, detailIntent).setup().get();
        Screen.tap(item.findViewById(R.id.normal));
        // Slots 4 and 5 are the request codes the two before-photo taps are answered with, and
        // they map to img1_before and img2_before in that order.
        for (int slot = 4; slot <= 5; slot++) {
            SystemClock.sleep(1);   // each shot's file is named by the time
            Screen.tap(item.findViewById(slot == 4 ? R.id.img1_before : R.id.img2_before));
            // photoFile is the path the activity chose when the tap launched the capture, so
            // writing a 40×30 JPEG there stands in for the camera app; onActivityResult then gets
            // null data and reads the file from that path.
            try (FileOutputStream out = new FileOutputStream(item.photoFile)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            item.onActivityResult(slot, Activity.RESULT_OK, null);
        }
        // Submits the item and returns at once; callers wait for isFinishing themselves because
        // the save goes through the backend.
        Screen.tap(item.findViewById(R.id.qualified_btn));
        return item;
    }

    /** from menu 18 检测单's 添加: 王五, both items with a photo, both signatures (a stroke to x), 合格; returns the stored result */
    Map<String, Object> inspect(int x) throws Exception {
        // Opens the checklist from home menu entry 18 and waits until its checkTableDialog field
        // has been set before tapping 添加.
        ChecklistActivity checklist = HomeMenuJobsTest.start(ChecklistActivity.class, HomeMenuJobsTest.tap(backend, 18, "检测单"));
        backend.await(() -> checklist.checkTableDialog != null);
        Screen.tap(checklist.mToolbar.findViewById(R.id.add));   // the toolbar's 添加
        UserCheckProjectActivity check = HomeMenuJobsTest.start(UserCheckProjectActivity.class, shadowOf(checklist).getNextStartedActivity());
        // The seeded table T1 has two items, so the project screen is only ready once its adapter
        // holds both.
        backend.await(() -> check.adapter.getData() != null && check.adapter.getData().size() == 2);

        // Gson builds the customer bean from JSON in place of a picker screen; request code 10
        // with extra RowsBean_seUserBean is the shape the project screen takes that pick in.
        CustomerListBean.DataBean.RowsBean customer = new Gson().fromJson(
                "{\"id\":\"C1\",\"name\":\"王五\",\"phone\":\"13900000001\",\"addressListVO\":{\"detailAddr\":\"示例路3号\"}}", CustomerListBean.DataBean.RowsBean.class);
        check.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("RowsBean_seUserBean", customer));
        for (int i = 0; i < 2; i++) {
            // Laying out again before each tap binds the row so Screen.row can find it, including
            // after the previous item's result has redrawn the list.
            Screen.draw(check);
            Screen.tap(Screen.row(check.mRecyclerView, i));   // the inspection item as shown
            ShadowActivity.IntentForResult sent = shadowOf(check).getNextStartedActivityForResult();
            CheckItemDetailsActivity item = fillItem(sent.intent);
            assertEquals(i == 0 ? "(1)燃气管道" : "(2)软管", item.mCheckItemTitle.getText().toString());   // the item's check sort
            // The result code and intent are read only after the item has finished, once its save
            // has come back.
            backend.await(item::isFinishing);
            check.onActivityResult(sent.requestCode, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        }
        // Each call to inspect adds a sheet for T1, so the newest row is the last one: on the
        // second call the list holds two and index 1 is taken.
        List<Map<String, Object>> opened = backend.server.store.find("checkResult", java.util.Collections.singletonMap("tableId", "T1"));
        Map<String, Object> open = opened.get(opened.size() - 1);
        // The items are stored as a JSON string, so they are parsed again to check what each item
        // sent; index 1 is the second item, TI2.
        List<?> items = new Gson().fromJson(String.valueOf(open.get("resultItemsJsonData")), List.class);
        assertEquals(2, items.size()); // each item as sent
        assertEquals("TI2", ((Map<?, ?>) items.get(1)).get("tableItemsId"));
        assertEquals("合格", ((Map<?, ?>) items.get(1)).get("itemResult"));   // the finding that 正常 leaves checked
        for (int signer : new int[]{R.id.user_single, R.id.check_single}) {   // the customer's and the inspector's
            Screen.tap(check.findViewById(signer));
            ShadowActivity.IntentForResult signing = shadowOf(check).getNextStartedActivityForResult();
            SignNameActivity sign = Robolectric.buildActivity(SignNameActivity.class, signing.intent).setup().get();
            // Both events share one down and event time; a DOWN at (1,1) then a MOVE to (x,60)
            // make one stroke, and the x differs between sheets (20, then 90) so their signature
            // images differ in bytes.
            long t = SystemClock.uptimeMillis();
            sign.signatureView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            sign.signatureView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 60, 0));
            Screen.tap(sign.saveButton);
            check.onActivityResult(signing.requestCode, 0, shadowOf(sign).getResultIntent());
        }

        // The sheet is submitted only after both signatures have come back, and the test waits for
        // the screen to finish.
        Screen.tap(check.findViewById(R.id.qualified_btn));
        backend.await(check::isFinishing);
        return open;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding of the photo, as on a device
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")   // a 720×1280 phone
    public void twoCheckSheetsAreFilledSignedAndSubmittedAndEachKeepsItsSignatures() throws Exception {
        installCamera();
        // photos and signatures under a device's /storage/ are uploaded as files, and their media-store rows deleted after
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0").toPath());
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new NoMedia());
        Map<String, Object> first = inspect(20);
        // The first sheet's two signature images are kept by the paths its stored row names, to be
        // compared with what the details screen loads later.
        byte[] custSign = backend.server.store.files.get(first.get("custSignImg")), checkSign = backend.server.store.files.get(first.get("checkUserSignImg"));
        inspect(90);   // the app uploads every sheet's signatures as userSingle.png and checkSingle.png
        // Index 0 is the first sheet; 0 under rectifyStatus is the 无需整改 state the list test below
        // opens from.
        Map<String, Object> result = backend.server.store.find("checkResult", java.util.Collections.singletonMap("tableId", "T1")).get(0);
        assertEquals("C1", result.get("custId"));
        assertEquals("王五", result.get("custName"));
        assertEquals("0", result.get("rectifyStatus"));

        // its row under 无需整改 opens the details: the customer's phone and address, the photos and both signatures as stored
        ChecklistActivity list = HomeMenuJobsTest.start(ChecklistActivity.class, HomeMenuJobsTest.tap(backend, 18, "检测单"));
        // Tab 2 and fragment 2 are the same 无需整改 page; both submitted sheets must show there
        // before a row is tapped.
        Screen.tap(((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(2).view);
        androidx.recyclerview.widget.RecyclerView rows = list.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv);
        backend.await(() -> rows.getAdapter().getItemCount() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the pager's scroll to the tab
        Screen.draw(list);
        // Row 0 is expected to be the first sheet, since its signatures are compared with those
        // saved after the first inspect.
        Screen.tap(Screen.row(rows, 0));
        UserCheckProjectDetailsActivity details = HomeMenuJobsTest.start(UserCheckProjectDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("13900000001", details.mUserPhoneTv.getText().toString());
        // The address shown carries a province and city prefix that the customer JSON's detailAddr
        // does not.
        assertEquals("广东省深圳市示例路3号", details.mUserAddressTv.getText().toString());
        // Four before-photos means two items with two photos each; both hint icons gone means both
        // signatures loaded.
        backend.await(() -> details.beforeImgContainer.getChildCount() == 4 && details.mUserSingleHintIv.getVisibility() == View.GONE
                && details.mCheckSingleHintIv.getVisibility() == View.GONE);
        Screen.draw(details);
        assertArrayEquals(custSign, backend.server.store.files.get(details.imagePaths.get("custSignImg")));   // the first sheet's own signatures
        assertArrayEquals(checkSign, backend.server.store.files.get(details.imagePaths.get("checkUserSignImg")));
        // the photo crossfades in over the placeholder once loaded (a failed load shows the placeholder alone)
        backend.await(() -> ((android.widget.ImageView) details.beforeImgContainer.getChildAt(3)).getDrawable() instanceof android.graphics.drawable.TransitionDrawable);
        // These last taps assert nothing; they run the details screen's handlers so that an
        // exception in any of them fails the test.
        Screen.tap(details.beforeImgContainer.getChildAt(3));   // the row scrolls sideways to its last 整改前 photo
        Screen.tap(Screen.row(details.mRecyclerView, 1).findViewById(R.id.check_proposal));   // every item in full, then the photos, signatures and 返回
        Screen.tap(details.findViewById(R.id.unqualified_btn));
    }

    @Test
    public void aCheckUnderRectificationIsReviewedFromItsTab() {
        // Seeds a sheet under rectification (rectifyStatus 1) whose single saved item is for TI1
        // as result item RI9.
        Map<String, Object> result = new java.util.LinkedHashMap<>();
        result.put("resultId", "CR9");
        result.put("tableId", "T1");
        result.put("custName", "王五");
        result.put("rectifyStatus", "1");
        result.put("resultItemsJsonData", "[{\"tableItemsId\":\"TI1\",\"resultId\":\"CR9\",\"resultItemId\":\"RI9\",\"rectifyStatus\":\"1\",\"dealSuggest\":\"更换管道\"}]");
        backend.server.store.table("checkResult").add(result);
        ChecklistActivity checklist = HomeMenuJobsTest.start(ChecklistActivity.class, HomeMenuJobsTest.tap(backend, 18, "检测单"));
        // Fragment 0 is the 整改中 tab, where a row with rectifyStatus 1 is expected.
        androidx.fragment.app.Fragment rectifying = checklist.getSupportFragmentManager().getFragments().get(0); // 整改中
        app.base.BaseRecyclerAdapter<Object> list = (app.base.BaseRecyclerAdapter<Object>)
                ((androidx.recyclerview.widget.RecyclerView) rectifying.getView().findViewById(R.id.rv)).getAdapter();
        backend.await(() -> list.getData() != null && list.getData().size() == 1);
        Screen.draw(checklist);
        Screen.tap(Screen.row((androidx.recyclerview.widget.RecyclerView) rectifying.getView().findViewById(R.id.rv), 0));
        com.zalviro.cloudapp.mvp.detection.activity.UserCheckProjectDetailsActivity details = HomeMenuJobsTest.start(
                com.zalviro.cloudapp.mvp.detection.activity.UserCheckProjectDetailsActivity.class, shadowOf(checklist).getNextStartedActivity());
        // The details list shows both items of table T1, not only the one with a saved result.
        backend.await(() -> details.checkItemAdapter.getData() != null && details.checkItemAdapter.getData().size() == 2);
        // The first item, TI1, has been joined with the seeded result, so it carries that result's
        // status and id.
        CheckTableBean.DataBean.TableItemsBean first = details.checkItemAdapter.getData().get(0);
        assertEquals("1", first.getRectifyStatus());
        assertEquals("RI9", first.getResultItemsBean().getResultItemId());
    }

    /** an item with no saved result yet is sent as it stands, and the server's answer is shown */
    @Test
    public void anItemWithoutASavedResultIsSent() throws Exception {
        backend.login("U1001");
        installCamera();
        // Unlike the next test's table, this item has no mResultItemsBean, so there is no saved
        // result to attach the submission to.
        CheckTableBean.DataBean table = new Gson().fromJson("{\"tableItems\":[{\"tableItemId\":\"TI1\",\"tableId\":\"T1\",\"checkSort\":\"燃气管道\","
                + "\"checkItemName\":\"合格|管道漏气\",\"dealSuggest\":\"更换管道\",\"imgPath\":{},\"selectCheckItemName\":[],\"selectDealSuggest\":[]}]}", CheckTableBean.DataBean.class);
        CheckItemDetailsActivity item = fillItem(new Intent(RuntimeEnvironment.getApplication(), CheckItemDetailsActivity.class).putExtra("CheckResultBean", table));
        // The server's refusal comes back as a toast, and the item screen stays open instead of
        // finishing.
        backend.await(() -> "未找到该检查记录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(item.isFinishing());
    }

    @Test
    public void anItemNeedsAStatusAndAPhoto() {
        backend.login("U1001");
        // Here the item carries a saved result (CR1/RI1), so only the on-screen checks can stop
        // the submit.
        CheckTableBean.DataBean table = new Gson().fromJson("{\"tableItems\":[{\"tableItemId\":\"TI1\",\"tableId\":\"T1\",\"checkSort\":\"燃气管道\","
                + "\"checkItemName\":\"合格|管道漏气\",\"dealSuggest\":\"更换管道\",\"imgPath\":{},\"selectCheckItemName\":[],\"selectDealSuggest\":[],"
                + "\"mResultItemsBean\":{\"resultId\":\"CR1\",\"resultItemId\":\"RI1\",\"tableItemsId\":\"TI1\"}}]}", CheckTableBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckItemDetailsActivity.class).putExtra("CheckResultBean", table);
        CheckItemDetailsActivity activity = Robolectric.buildActivity(CheckItemDetailsActivity.class, intent).setup().get();
        // The status check comes before the photo check: with neither given, the status toast
        // shows.
        Screen.tap(activity.findViewById(R.id.qualified_btn));
        assertEquals("请选择整改状态", ShadowToast.getTextOfLatestToast());
        Screen.tap(activity.findViewById(R.id.normal));
        // With a status but no photo the second toast shows and the screen stays open.
        Screen.tap(activity.findViewById(R.id.qualified_btn));
        assertEquals("请拍取一张照片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
