package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.CheckItemDetailsActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** DETECT job: customer safety inspection — one check item filled with its status and photo (check sheet → item). */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    CheckItemDetailsActivity open() {
        backend.login("U1001");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("resultId", "CR1");
        result.put("tableId", "T1");
        backend.server.store.table("checkResult").add(result);
        CheckTableBean.DataBean table = new Gson().fromJson("{\"tableItems\":[{\"tableItemId\":\"TI1\",\"tableId\":\"T1\",\"checkSort\":\"燃气管道\","
                + "\"checkItemName\":\"合格|管道漏气|软管老化\",\"dealSuggest\":\"更换管道|更换软管\",\"imgPath\":{},\"selectCheckItemName\":[],\"selectDealSuggest\":[],"
                + "\"mResultItemsBean\":{\"resultId\":\"CR1\",\"resultItemId\":\"RI1\",\"tableItemsId\":\"TI1\"}}]}", CheckTableBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckItemDetailsActivity.class)
                .putExtra("CheckResultBean", table).putExtra("INDEX", 0);
        return Robolectric.buildActivity(CheckItemDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void aCheckedItemWithItsPhotoIsSaved() throws Exception {
        CheckItemDetailsActivity activity = open();
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        Clicks.click(activity.findViewById(R.id.normal));
        Clicks.click(activity.findViewById(R.id.img1_before));
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        try (FileOutputStream out = new FileOutputStream(activity.photoFile)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        activity.onActivityResult(4, -1, null);
        Clicks.click(activity.findViewById(R.id.qualified_btn));
        backend.await(activity::isFinishing);
        assertEquals(11, shadowOf(activity).getResultCode());
        Map<String, Object> row = backend.server.store.first("checkResult", "resultId", "CR1");
        assertEquals("RI1", row.get("resultItemId"));
        assertNotNull(row.get("resultItemsJsonData"));
    }

    @Test
    public void anItemNeedsAStatusAndAPhoto() {
        CheckItemDetailsActivity activity = open();
        Clicks.click(activity.findViewById(R.id.qualified_btn));
        assertEquals("请选择整改状态", ShadowToast.getTextOfLatestToast());
        Clicks.click(activity.findViewById(R.id.normal));
        Clicks.click(activity.findViewById(R.id.qualified_btn));
        assertEquals("请拍取一张照片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(null, backend.server.store.first("checkResult", "resultId", "CR1").get("resultItemId"));
    }
}
