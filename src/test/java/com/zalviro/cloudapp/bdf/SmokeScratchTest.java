package com.zalviro.cloudapp.bdf;

import android.app.Activity;
import android.content.Intent;

import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeScratchTest {
    @Rule
    public BackendRule backend = new BackendRule();

    void open(String cls, String... extras) throws Exception {
        backend.login("U1001");
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        try {
            Robolectric.buildActivity(c, intent).setup().get();
            backend.await(() -> true);
            System.out.println("SMOKE OK " + cls);
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + cls + " : " + t);
            Throwable c2 = t; while (c2.getCause() != null) c2 = c2.getCause();
            System.out.println("   root: " + c2);
            for (StackTraceElement e : c2.getStackTrace()) { if (e.getClassName().startsWith("com.zalviro") || e.getClassName().startsWith("app.") || e.getClassName().startsWith("ui.")) { System.out.println("   at " + e); } }
        }
    }

    @Test
    public void smoke() throws Exception {
        String p = "com.zalviro.cloudapp.mvp.detection.activity.";
        open(p + "FillingBeforeOverviewActivity");
        open(p + "FillingCheckRecordActivity");
        open(p + "PDAScanActivity");
        open(p + "BottleFillQianCheckActivity");
        open(p + "SafeTestContainerActivity");
        open(p + "SignNameActivity", "fileName", "sign.png", "title", "签名");
        open(p + "SingleBottleDetectionActivity");
        open(p + "BottleDetectionRecordActivity");
        open(p + "CheckResultActivity");
        open("com.zalviro.cloudapp.mvp.main.activity.BottleDetailsActivity", "bottleId", "B1");
        open("com.zalviro.cloudapp.mvp.scan.activity.UpdatePelriBexActivity");
        open(p + "BatchBottleDetectionActivity", "taskId", "1");
        open(p + "BottleScrapActivity");
        open(p + "BottleTestingActivity", "taskId", "1");
        open(p + "CheckItemDetailsActivity");
        open(p + "PDABottleTaskInputActivity", "taskId", "1");
        open(p + "TestTaskResultActivity", "taskId", "1");
        open(p + "TestTaskResultActivity1", "taskId", "1");
    }
}
