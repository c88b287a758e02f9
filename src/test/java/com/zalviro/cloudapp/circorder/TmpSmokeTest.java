package com.zalviro.cloudapp.circorder;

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
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void launchAll() throws Exception {
        backend.login("U1001");
        String[] names = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/co_smoke.txt"))).trim().split(",");
        StringBuilder out = new StringBuilder();
        for (String n : names) {
            if (n.isEmpty()) continue;
            String[] parts = n.split(":");
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(parts[0]);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("title", "t");
                if (parts.length > 1) i.putExtra("ScanType", Integer.parseInt(parts[1]));
                Robolectric.buildActivity(c, i).setup();
                backend.await(() -> true);
                out.append("OK   ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement[] st = r.getStackTrace();
                out.append("FAIL ").append(n).append(" : ").append(r).append(" @ ").append(st.length > 0 ? st[0] : "").append(st.length > 1 ? " < " + st[1] : "").append(st.length > 2 ? " < " + st[2] : "").append('\n');
            }
        }
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/co_smoke_out.txt"), out.toString().getBytes());
    }
}
