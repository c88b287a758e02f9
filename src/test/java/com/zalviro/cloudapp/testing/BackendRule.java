package com.zalviro.cloudapp.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.util2.PrefsHelper;
import backend.Backend;

/**
 * Starts the backend stand-in (stubs/backend) on a free loopback port for one test and points the app at it:
 * the server-address setting (PrefsHelper key "http://app.wlego.cn") and the fixed hosts (cloudapp.fixedHost).
 */
public class BackendRule extends ExternalResource {
    /** the one server-address key (the key SetIpActivity writes) */
    public static final String SERVER_KEY = "http://app.wlego.cn";

    public Backend server;

    @Override
    protected void before() throws Throwable {
        // PrefsHelper keeps the first test's preferences in a static; each test has a fresh application
        PrefsHelper.instance = null;
        // RxBus is app-wide: an earlier test's screens stay subscribed to it
        app.base.RxBus.instance = null;
        // ButterKnife's click debounce is one static flag, set back by a main-looper post that an earlier test's end may drop
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // FileProvider caches its roots (the folders of the test that first used it) statically: drop an earlier test's
        ((Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        server = Backend.start(0);
        System.setProperty("cloudapp.fixedHost", server.url());
        prefs().putString(SERVER_KEY, server.url()).commit();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("cloudapp.fixedHost");
    }

    private static android.content.SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Future", Context.MODE_PRIVATE).edit();
    }

    /** signs a seeded user in directly in the store and keeps the token where UserSession reads it */
    public String login(String userCode) {
        String token = UUID.randomUUID().toString();
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("token", token);
        session.put("user_code", userCode);
        server.store.save("sessions", "token", session);
        prefs().putString("token", token).commit();
        return token;
    }

    /** signs the user in with the given org as its session org and current org (org type 1) */
    public void signIn(String userCode, String orgCode) {
        server.store.first("sessions", "token", login(userCode)).put("orgcode", orgCode);
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.putString("userCode", userCode);
        prefs.putString("orgCode", orgCode);
        prefs.putString("switchOrgCode", orgCode);
        prefs.putString("switchOrgTypeCode", "1");
    }

    /** runs the main looper until the condition holds (10 s at most) */
    public void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
