/*
 * Starts the app the way the launcher would and follows it to LoginActivity. launchLauncher()
 * resolves the MAIN/LAUNCHER activity from the manifest instead of naming a class. follow() checks
 * and builds the next started activity with its own intent, and assertLoginFields() checks the
 * login form is visible. The "isFirstLogin" flag in the "Future" preferences chooses the path.
 * When it is absent, read as false, the four-page guide shows, and its last page's button sets the
 * flag and opens Login. When it is true, the pager is hidden and the app moves on after 2 s, which
 * the test covers with 2100 ms of idle time.
 */
package com.zalviro.cloudapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The manifest's launcher: the guide on a first launch, the 2 s fade on later ones; both end on Login. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /**
     * Compared as a class name string with the component of the intent the splash starts.
     */
    static final String LOGIN = "com.zalviro.cloudapp.mvp.login.activity.LoginActivity";

    /** Resolves MAIN/LAUNCHER from the manifest and starts it as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launchLauncher() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        // setPackage limits resolution to this app, so a null result means the manifest declares
        // no launcher.
        ResolveInfo info = ctx.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher in the manifest", info);
        main.setClassName(ctx, info.activityInfo.name);
        // The class is loaded by name, so the cast is unchecked; passing the intent lets the
        // activity see it as its launch intent.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(info.activityInfo.name), main).setup().get();
    }

    /** Starts the activity the given one asked for, with that intent. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from, String expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // The splash starts Login with an explicit component, which is what this comparison relies
        // on.
        assertEquals(expected, next.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) Class.forName(expected), next).setup().get();
    }

    /** The visible view with this id among the pager's pages (the pager keeps neighbours too). */
    public static View visibleIn(ViewGroup group, int id) {
        // Returns the first visible match in child order, or null if no kept page shows it.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return v;
        }
        return null;
    }

    static void assertLoginFields(Activity login) {
        for (int id : new int[]{R.id.login_user_name_et, R.id.login_user_pwd_et, R.id.login_goto_tv, R.id.login_is_remember_psw_cb}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastButtonOpensLogin() throws Exception {
        Activity splash = launchLauncher();
        ViewPager pager = splash.findViewById(R.id.splash_vp);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(4, pager.getAdapter().getCount());

        // Jumps to the last of the four pages without smooth scrolling; the idle then runs the
        // page-change handling.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // On the last page the container with the page indicators is hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.sport_containt_ll).getVisibility());
        // The button is searched among the kept pages because neighbouring pages hold the same id.
        Screen.tap(visibleIn(pager, R.id.experience_experience_tv));

        assertTrue(splash.getSharedPreferences("Future", Context.MODE_PRIVATE).getBoolean("isFirstLogin", false));
        assertTrue(splash.isFinishing());
        assertLoginFields(follow(splash, LOGIN));
    }

    @Test
    public void laterLaunchFadesStraightToLogin() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before the launcher activity reads
        // it.
        ctx.getSharedPreferences("Future", Context.MODE_PRIVATE).edit().putBoolean("isFirstLogin", true).commit();

        Activity splash = launchLauncher();
        assertEquals(View.GONE, splash.findViewById(R.id.splash_vp).getVisibility());
        // 2100 ms covers the 2 s fade with 100 ms to spare, after which the splash finishes and
        // starts Login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        assertTrue(splash.isFinishing());
        assertLoginFields(follow(splash, LOGIN));
    }
}
