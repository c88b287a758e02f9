package com.zalviro.cloudapp.start;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test public void t() throws Exception {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Future", 0);
        SharedPreferences.Editor stale = p.edit();
        p.edit().putString("k", "A").commit();
        stale.putString("k", "B"); boolean ok = stale.commit();
        System.out.println("DBG1 " + ok + " " + p.getString("k", "?"));
        SharedPreferences.Editor e2 = p.edit();
        e2.putString("k", "C").commit();
        p.edit().putString("k", "D").commit();
        e2.putString("k", "E"); e2.commit();
        System.out.println("DBG2 " + p.getString("k", "?"));
    }
}
