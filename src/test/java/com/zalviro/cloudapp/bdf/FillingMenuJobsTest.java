/*
 * Runs the filling screens through Robolectric. FillingBeforeActivity is opened as menu 22 and
 * receives scan results through onActivityResult. FillingBeforeCheckActivity is built either from
 * the intent the first screen started or directly with a qrCode extra. Tests seed the server's
 * bottle rows before opening, wait on list or adapter sizes that the server's answers fill, and
 * then assert on the views and on the stored tables. The check screen's adapter mixes a
 * bottle-info row, a heading string and check rows, so each position is cast to the type expected
 * there.
 */
package com.zalviro.cloudapp.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalviro.cloudapp.R;

import com.zalviro.cloudapp.mvp.detection.activity.FillingBeforeActivity;
import com.zalviro.cloudapp.mvp.detection.activity.FillingBeforeCheckActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingCheckSubmitBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import org.robolectric.shadows.ShadowToast;
import backend.Store;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FILL job from the home menu (22): a scanned bottle is checked with the supervision platform before filling. */
@RunWith(RobolectricTestRunner.class)
public class FillingMenuJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Logs in before building, so requests made during setup() already carry the U1001 session.
     * The extras open the screen as the menu-22 filling job with its title.
     */
    FillingBeforeActivity open() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillingBeforeActivity.class)
                .putExtra("functionParentCode", 22).putExtra("title", "气瓶灌装");
        return Robolectric.buildActivity(FillingBeforeActivity.class, intent).setup().get();
    }

    @Test
    public void scannedBottlesAreCheckedAndListedWithTheirState() {
        backend.server.store.first("bottle", "lableNo", "L0001").put("nextCheckDate", "2000-01-01");
        backend.server.store.first("bottle", "lableNo", "L0002").put("nextCheckDate", "2999-01-01");
        FillingBeforeActivity a = open();
        // The scan result is fed straight into onActivityResult with request code 10 and a code
        // extra, the way a scanner's return would arrive; no scanner activity is started. The URL
        // form of the label is used here and the bare label below.
        a.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("code", "http://labels.example/L0002.rv6.cn"));
        backend.await(() -> a.bottleBeans.size() == 1);
        assertEquals("L0002", a.mLabelNoTv.getText().toString());
        // After a passing check this view shows the bottle's spec. After the overdue bottle below,
        // the same view shows the platform's tip instead.
        assertEquals("气瓶规格50kg", a.mBottleSpec.getText().toString());
        a.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("code", "L0001"));
        backend.await(() -> a.bottleBeans.size() == 2);
        assertEquals("气瓶已超过下次检验日期", a.mBottleSpec.getText().toString());
        // Each scan, whether allowed or refused, leaves one fillCheck row on the server, so two
        // scans give two rows.
        assertEquals(2, backend.server.store.table("fillCheck").size());
    }

    /**
     * filling check (灌装前检查 → scan): a bottle not yet filled shows only the before-filling items; an unanswered
     * item stops the confirm button, an answered one is saved
     */
    @Test
    public void fillingCheckItemsFollowTheBottlesFillingState() {
        // Saved before open(), so the row is already in the local table when the activity is set
        // up.
        new MenuButtonPermissionTable("M2204", "充装前检查", "M22", "22", true, 4).save(); // granted at login
        FillingBeforeActivity before = open();
        Screen.tap(before.findViewById(R.id.fillingBeforeCheck));
        // The tap must start the scanner for a result with checkRequest. Otherwise the result
        // handed back below would not be routed to the check screen.
        assertEquals(before.checkRequest, shadowOf(before).getNextStartedActivityForResult().requestCode);
        before.onActivityResult(before.checkRequest, Activity.RESULT_OK, new Intent().putExtra("code", "L0002"));
        // Built from the intent the before-screen started, so the check screen gets whatever code
        // the scan result carried.
        FillingBeforeCheckActivity a = Robolectric.buildActivity(FillingBeforeCheckActivity.class, shadowOf(before).getNextStartedActivity()).setup().get();
        // An unfilled bottle gives four rows. Position 0 is the bottle info, position 2 is a check
        // item, and position 3 holds the confirm buttons tapped below.
        backend.await(() -> a.adapter.getData().size() == 4);
        // Drawn so the RecyclerView has bound rows before Screen.row looks them up.
        Screen.draw(a);
        assertEquals("L0002", ((FillingCheckSubmitBean.DataBean.BottleInfosBean) a.adapter.getData().get(0)).getLableno());
        assertTrue(((FillingCheckSubmitBean.DataBean.RowBean) a.adapter.getData().get(2)).isEnable());
        // Confirm is first pressed with the item at position 2 unanswered, to reach the local
        // refusal. It is pressed again after that item is marked complete.
        Screen.tap(Screen.row(a.mRv, 3).findViewById(R.id.confirm_btn));
        assertEquals("请填写完整检查项", ShadowToast.getTextOfLatestToast());
        Screen.tap(Screen.row(a.mRv, 2).findViewById(R.id.complete));
        Screen.tap(Screen.row(a.mRv, 3).findViewById(R.id.confirm_btn));
        backend.await(a::isFinishing);
        // Only the one answered item is stored as a result row.
        assertEquals(1, backend.server.store.table("fillCheckItemResult").size());
    }

    /** 提交并继续 while the server can't be reached: the failure is told, the answered items stay and no scanner opens */
    @Test
    public void aContinuedCheckThatFailsKeepsItsItems() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillingBeforeCheckActivity.class).putExtra("qrCode", "L0002");
        FillingBeforeCheckActivity a = Robolectric.buildActivity(FillingBeforeCheckActivity.class, intent).setup().get();
        backend.await(() -> a.adapter.getData().size() == 4);
        Screen.draw(a);
        // The item is answered while the server is still up, so there is local state that the
        // failed submit must not discard.
        Screen.tap(Screen.row(a.mRv, 2).findViewById(R.id.complete));
        backend.server.stop(); // the network drops
        Screen.tap(Screen.row(a.mRv, 3).findViewById(R.id.confirm_btn_continue));
        backend.await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter still holds all four rows after the failure, so nothing was cleared ahead of
        // the server's answer.
        assertEquals(4, a.adapter.getData().size());
        // No started activity shows that the continue path did not reopen the scanner after the
        // submit failed.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aFilledBottleAlsoShowsTheAfterFillingItems() {
        // With fillingStatus 1 the bottle counts as filled, which adds the after-filling heading
        // and its items for six rows in all.
        backend.server.store.first("bottle", "lableNo", "L0002").put("fillingStatus", 1);
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillingBeforeCheckActivity.class).putExtra("qrCode", "L0002");
        FillingBeforeCheckActivity a = Robolectric.buildActivity(FillingBeforeCheckActivity.class, intent).setup().get();
        backend.await(() -> a.adapter.getData().size() == 6);
        // In this state the before-filling item at position 2 is disabled, and position 3 holds
        // the heading string rather than a row bean.
        assertFalse(((FillingCheckSubmitBean.DataBean.RowBean) a.adapter.getData().get(2)).isEnable());
        assertEquals("充装后", a.adapter.getData().get(3));
    }

    /** the bottle's weight is updated before filling; an empty weight is refused */
    @Test
    public void theWeightEnteredBeforeFillingIsStoredOnTheBottle() {
        FillingBeforeActivity a = open();
        PelriBexInfoBean.DataBean.RowsBean bottle = new PelriBexInfoBean.DataBean.RowsBean();
        bottle.setBottleId("B2");
        bottle.setInitWeight("50");
        PelriBexInfoBean.DataBean.RowsBean.ModelBean model = new PelriBexInfoBean.DataBean.RowsBean.ModelBean();
        model.setEnumerVaName("YSP-15");
        bottle.setModel(model);
        PelriBexInfoBean.DataBean.RowsBean.StandardBean standard = new PelriBexInfoBean.DataBean.RowsBean.StandardBean();
        standard.setEnumerVaName("15kg");
        bottle.setStandard(standard);
        // The weight dialog is opened directly with a hand-built bottle, skipping the scan. B2
        // must exist in the server's bottle table for the stored weight to be found afterwards.
        a.showWeightDialog(bottle);
        // The field is cleared first to reach the empty-input check, which refuses locally with a
        // toast and sends nothing.
        a.weightDialog.mTxtDialogTip.setText("");
        Screen.tap(a.weightDialog.mBtnSelectPositive);
        assertEquals("瓶体重量不能为空", ShadowToast.getTextOfLatestToast());
        a.weightDialog.mTxtDialogTip.setText("51.5");
        Screen.tap(a.weightDialog.mBtnSelectPositive);
        // The wait is on the server row rather than the screen, because the entered weight is
        // visible only in bottle B2's stored initWeight.
        backend.await(() -> "51.5".equals(Store.text(backend.server.store.first("bottle", "bottleId", "B2").get("initWeight"))));
    }
}
