/*
 * Robolectric tests for the problem-bottle records list, the details screen that changes a
 * record's problem or takes its photos, and the scrap entry form, all against BackendRule's
 * in-process server. Each test logs in, builds the first screen, and waits with backend.await for
 * asynchronous loads. It then moves on through the Intent that a tapped row started. Changes are
 * checked in the server store's ProblemRecord table or by opening the records list again. The
 * photo test registers a camera activity and an external storage directory, so the capture Intent
 * resolves and the saved file is shown in its slot.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;

import com.zalviro.cloudapp.mvp.distribution2task.activity.BottleProblemDetailsActivity;
import com.zalviro.cloudapp.mvp.distribution2task.activity.BottleProblemRecordsActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ScrapBottleEntryActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.adapter.ProblemImageAdapter;

/** CIRC jobs: problem bottles (home menu 26): the records list, its label-number filter and a record changed to the tapped problem; a record's photos; a scrap entry (home menu 25) takes its problem from the tapped button and is listed under its problem and operator. */
@RunWith(RobolectricTestRunner.class)
public class ProblemBottleJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theRecordsListIsFilteredByLabelNumber() {
        backend.login("U1001");
        BottleProblemRecordsActivity activity = Robolectric.buildActivity(BottleProblemRecordsActivity.class).setup().get();
        // The server starts with one record, named 阀门漏气.
        backend.await(() -> activity.rows.size() == 1);
        assertEquals("阀门漏气", activity.rows.get(0).errName);
        // A label number that matches no record empties the list, and clearing the field and
        // querying again brings the one record back.
        activity.mBottleNo.setText("L9999");
        Screen.tap(activity.findViewById(R.id.btn_query));
        backend.await(() -> activity.rows.isEmpty());

        activity.mBottleNo.setText("");
        Screen.tap(activity.findViewById(R.id.btn_query));
        backend.await(() -> activity.rows.size() == 1);
        Screen.draw(activity);
        Screen.tap(Screen.row(activity.mRv, 0));
        BottleProblemDetailsActivity details = Robolectric.buildActivity(BottleProblemDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());   // the bottle's archive has loaded
        Screen.draw(details);
        Screen.tap(details.findViewById(R.id.AirLeakageBottle));   // 漏气瓶
        Screen.tap(details.findViewById(R.id.submit_btn));
        // Submitting opens a confirm dialog, and the change is sent only from its sure button.
        Screen.tap(details.confirmDialog.sureButton);
        backend.await(() -> "61".equals(backend.server.store.first("ProblemRecord", "errId", "PR1").get("errCode")));   // 漏气瓶's code
        assertEquals(1, backend.server.store.table("ProblemRecord").size());   // the record is changed, not added
        // The changed record keeps its label number, L0001.
        assertEquals("L0001", backend.server.store.first("ProblemRecord", "errId", "PR1").get("lableNo"));
    }

    @Test
    public void aScrapEntryTakesTheTappedProblemAndIsListedWithItsOperator() {
        backend.login("U1001");
        ScrapBottleEntryActivity entry = Robolectric.buildActivity(ScrapBottleEntryActivity.class).setup().get();
        Screen.draw(entry);
        // Submitting with nothing chosen asks for the problem first; after 漏气瓶 is tapped it asks
        // for the filling status, so the checks run in that order.
        Screen.tap(entry.findViewById(R.id.submit_btn));
        assertEquals("请选择气瓶问题", ShadowToast.getTextOfLatestToast());
        Screen.tap(entry.findViewById(R.id.AirLeakageBottle));   // 漏气瓶
        Screen.tap(entry.findViewById(R.id.submit_btn));
        assertEquals("请选择充装状态", ShadowToast.getTextOfLatestToast());   // the problem is taken, the next choice is asked for
        // statusToCode maps the chosen problem to 61, the same code the records test waits for.
        assertEquals("61", entry.presenter.statusToCode(entry.bottleProblem));
        entry.mGasArchivesCodeEt.setText("ST0001");
        Screen.tap(entry.findViewById(R.id.gas_archives_search_tv));   // 按钢码搜索
        // bottleId becoming B1 shows that the steel-code search found the bottle.
        backend.await(() -> "B1".equals(entry.bottleId));
        Screen.tap(entry.mFillingStatus);
        // performItemClick at position 0 picks the popup's first entry without drawing its list.
        entry.fillingStatusPopup.getListView().performItemClick(null, 0, 0);   // 重瓶
        Screen.tap(entry.mOperateLinkStatus);
        entry.operateLinkPopup.getListView().performItemClick(null, 0, 0);   // 回收
        Screen.tap(entry.findViewById(R.id.submit_btn));
        Screen.tap(entry.confirmDialog.sureButton);
        backend.await(entry::isFinishing);
        BottleProblemRecordsActivity records = Robolectric.buildActivity(BottleProblemRecordsActivity.class).setup().get();
        // The new record is second, at index 1, after the one the server held before.
        backend.await(() -> records.rows.size() == 2);   // the new record is listed with its problem's name and operator
        Screen.draw(records);
        assertEquals("漏气瓶", Screen.rowText(records.mRv, 1, R.id.problem));
        assertEquals("操作人:张三", Screen.rowText(records.mRv, 1, R.id.userCode));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding of the photo, as on a device
    public void aPhotoTakenForARecordShowsInItsSlot() throws Exception {
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers an activity that answers ACTION_IMAGE_CAPTURE with the default category, so
        // the capture Intent resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // the slots show a picture under a device's /storage/ as a local file
        ShadowEnvironment.setExternalStorageDirectory(new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0").toPath());
        backend.login("U1001");
        BottleProblemRecordsActivity records = Robolectric.buildActivity(BottleProblemRecordsActivity.class).setup().get();
        backend.await(() -> records.rows.size() == 1);
        Screen.draw(records);
        Screen.tap(Screen.row(records.mRv, 0));
        BottleProblemDetailsActivity details = Robolectric.buildActivity(BottleProblemDetailsActivity.class,
                shadowOf(records).getNextStartedActivityForResult().intent).setup().get();
        Screen.draw(details);
        // Tapping slot 0 starts the capture for a result, with firstPhotoPath as the file to
        // write.
        Screen.tap(Screen.row(details.mBottleProblemImg, 0));
        Intent shoot = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        try (FileOutputStream out = new FileOutputStream(details.firstPhotoPath)) { // the camera saves to the path it was given
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Sends RESULT_OK for the shoot Intent back to details with no data Intent, so the photo
        // can only come from the file at firstPhotoPath.
        shadowOf(details).receiveResult(shoot, Activity.RESULT_OK, null);
        Screen.draw(details);
        ProblemImageAdapter.ProblemImageViewHolder slot = (ProblemImageAdapter.ProblemImageViewHolder)
                details.mBottleProblemImg.getChildViewHolder(Screen.row(details.mBottleProblemImg, 0));
        Bitmap shown = ((BitmapDrawable) slot.imageView.getDrawable()).getBitmap();
        // The shown bitmap keeps the 40x30 size that was written, so it was decoded from that
        // file.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }
}
