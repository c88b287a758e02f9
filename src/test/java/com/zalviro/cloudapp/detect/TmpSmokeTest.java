package com.zalviro.cloudapp.detect;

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
public class TmpSmokeTest {
    @Rule public BackendRule backend = new BackendRule();
    void open(String cls, Intent intent) throws Exception {
        backend.login("U1001");
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.zalviro.cloudapp.mvp.detection.activity." + cls);
        intent.setClass(RuntimeEnvironment.getApplication(), c);
        try {
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            long end = System.currentTimeMillis() + 1500; while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
            System.out.println("SMOKE OK " + cls + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " finishing=" + a.isFinishing());
        } catch (Throwable t) {
            Throwable c2 = t; while (c2.getCause() != null) c2 = c2.getCause();
            System.out.println("SMOKE FAIL " + cls + " : " + c2);
            for (StackTraceElement e : c2.getStackTrace()) if (e.getClassName().startsWith("com.zalviro") || e.getClassName().startsWith("app.")) System.out.println("   at " + e);
        }
    }
    @Test public void smoke() throws Exception {
        open("InspectProjectActivity", new Intent().putExtra("checkTableId", "T1"));
        open("BottleTestTaskListActivity", new Intent());
        open("SafeTestActivity", new Intent());
        open("UserCheckProjectActivity", new Intent().putExtra("checkTableId", "T1"));
        open("ScanBottleTestActivity", new Intent().putExtra("taskId", "TT1"));
    }
}
