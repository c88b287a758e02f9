package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalviro.cloudapp.mvp.login.activity.LocationService;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.UserSession;
import backend.Store;

/** LOC job: the location service uploads the device's position every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class LocJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void clearPosition() {
        System.clearProperty("cloudapp.location.lat");
        System.clearProperty("cloudapp.location.lng");
    }

    Map<String, Object> gps() {
        return backend.server.store.first("gps", "sn", "IME7");
    }

    @Test
    public void thePositionIsUploadedEvery30Seconds() {
        System.setProperty("cloudapp.location.lat", "22.54");
        System.setProperty("cloudapp.location.lng", "114.05");
        backend.login("U1001");
        UserSession.setIme("IME7");
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        backend.await(() -> gps() != null);
        assertEquals("114.05", Store.text(gps().get("x")));
        assertEquals("22.54", Store.text(gps().get("y")));
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        backend.await(() -> "2".equals(Store.text(gps().get("count"))));
    }
}
