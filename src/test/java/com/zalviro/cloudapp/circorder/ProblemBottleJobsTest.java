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

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.mvp.distribution2task.activity.BottleProblemDetailsActivity;
import com.zalviro.cloudapp.mvp.distribution2task.activity.BottleProblemRecordsActivity;
import com.zalviro.cloudapp.testing.BackendRule;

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

/** CIRC job: problem bottles (home menu 26): the records list and its label-number filter, a record's photos. */
@RunWith(RobolectricTestRunner.class)
public class ProblemBottleJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theRecordsListIsFilteredByLabelNumber() {
        backend.login("U1001");
        BottleProblemRecordsActivity activity = Robolectric.buildActivity(BottleProblemRecordsActivity.class).setup().get();
        backend.await(() -> activity.rows.size() == 1);
        assertEquals("阀门漏气", activity.rows.get(0).errName);
        activity.mBottleNo.setText("L9999");
        activity.queryRecords();
        backend.await(() -> activity.rows.isEmpty());
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 2000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding of the photo, as on a device
    public void aPhotoTakenForARecordShowsInItsSlot() throws Exception {
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // the slots show a picture under a device's /storage/ as a local file
        ShadowEnvironment.setExternalStorageDirectory(new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0").toPath());
        backend.login("U1001");
        BottleProblemRecordsActivity records = Robolectric.buildActivity(BottleProblemRecordsActivity.class).setup().get();
        backend.await(() -> records.rows.size() == 1);
        row(records.mRv, 0).itemView.performClick();
        BottleProblemDetailsActivity details = Robolectric.buildActivity(BottleProblemDetailsActivity.class,
                shadowOf(records).getNextStartedActivityForResult().intent).setup().get();
        row(details.mBottleProblemImg, 0).itemView.performClick();
        Intent shoot = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        try (FileOutputStream out = new FileOutputStream(details.firstPhotoPath)) { // the camera saves to the path it was given
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(details).receiveResult(shoot, Activity.RESULT_OK, null);
        ProblemImageAdapter.ProblemImageViewHolder slot = (ProblemImageAdapter.ProblemImageViewHolder) row(details.mBottleProblemImg, 0);
        Bitmap shown = ((BitmapDrawable) slot.imageView.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }
}
