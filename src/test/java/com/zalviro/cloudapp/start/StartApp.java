/*
 * Drives the app's whole start in Robolectric against a local backend and saves a numbered PNG of
 * each screen it reaches. Each test starts a fresh Backend on a free port in the @Before method
 * and stops it in the @After method. The test walks the guide pages, the login, the org/role
 * dialog and the main tabs. Along the way, next() turns each started intent into a running
 * activity, await() pumps the main looper while network answers arrive, and shot() draws a view
 * into the file.
 */
package com.zalviro.cloudapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The start program (not part of `mvn test`): starts the backend stand-in, launches the manifest's
 * launcher in Robolectric and walks the start as a user would (guide, login as the seeded user,
 * organisation/role, main screen and its tabs), writing a PNG of each screen to target/start/
 * (the build directory's start/).
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    static final String PKG = "com.zalviro.cloudapp.mvp.";
    final File dir = buildDir("start");
    Backend backend;
    /**
     * Pre-incremented in shot(), so the first file is 01_guide_1.png and the files sort in the
     * order they were taken.
     */
    int shots;

    /** a folder in the build directory (target/ unless -Dcloudapp.build.dir says otherwise) */
    static File buildDir(String name) {
        try {
            // Six getParentFile() calls climb start, cloudapp, zalviro, com and test-classes to
            // reach the build directory.
            File cls = new File(ClassLoader.getSystemResource("com/zalviro/cloudapp/start/StartApp.class").toURI());
            // <build dir>/test-classes/com/zalviro/cloudapp/start/StartApp.class
            return new File(cls.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), name);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the OS choose a free port; url() then reports the port actually bound.
        backend = Backend.start(0);
        System.setProperty("cloudapp.fixedHost", backend.url());
        dir.mkdirs();
        System.out.println("StartApp: backend stand-in on " + backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    void shot(View root, String name) throws Exception {
        // 720×1280 px is the 360×640 dp window of the @Config qualifiers at xhdpi's factor of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is transparent, so areas the views leave undrawn would otherwise
        // come out transparent in the PNG.
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: " + png.getPath());
    }

    void shot(Activity a, String name) throws Exception {
        shot(a.getWindow().getDecorView(), name);
    }

    /** Runs the main looper (and so the app's network callbacks) until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms looper time each, about 15 s in all; if the condition never
        // holds, the loop simply ends without failing.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives the backend's threads wall-clock time to answer.
            Thread.sleep(20);
        }
    }

    /** The next activity the given one started whose class is in the app (skips system screens). */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws Exception {
        // Drains the queue of started intents; intents outside the app are consumed and dropped,
        // and null means none is left.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.zalviro")) {
                Class<Activity> c = (Class<Activity>) Class.forName(i.getComponent().getClassName());
                // setup() takes the activity through create, start and resume and makes it
                // visible, so its views can be drawn at once.
                return Robolectric.buildActivity(c, i).setup().get();
            }
        }
        return null;
    }

    @Test
    public void start() throws Exception {
        Activity splash = SplashStartTest.launchLauncher();
        ViewPager pager = splash.findViewById(R.id.splash_vp);
        shot(splash, "guide_1");
        // Starts at 1 because page 0 was already shot; a three-page adapter adds guide_2 and
        // guide_3.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            // Runs the pending layout of the new page before it is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            shot(splash, "guide_" + (page + 1));
        }
        Screen.tap(SplashStartTest.visibleIn(pager, R.id.experience_experience_tv));

        Activity login = next(splash);
        shot(login, "login");
        // the one server-address setting, pointed at the stand-in
        login.getSharedPreferences("Future", Context.MODE_PRIVATE).edit()
                .putString("http://app.wlego.cn", backend.url()).commit();
        ((EditText) login.findViewById(R.id.login_user_name_et)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.login_user_pwd_et)).setText("zs123456");
        Screen.tap(login.findViewById(R.id.login_goto_tv));
        // Requiring tv_sure tells the org/role dialog apart from any other dialog that is the
        // latest one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null); // the org/role dialog
        Dialog orgDialog = ShadowDialog.getLatestDialog();
        shot(login, "login_done");
        shot(orgDialog.getWindow().getDecorView(), "switch_org");
        Screen.tap(orgDialog.findViewById(R.id.tv_sure));

        // A one-element array, because a lambda can only capture effectively final locals.
        Activity[] main = new Activity[1];
        await(() -> {
            try {
                return (main[0] = next(login)) != null;
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so they are wrapped here.
                throw new RuntimeException(e);
            }
        });
        int[] ticks = {0};
        // The condition holds on its 41st check, after 40 idles of 50 ms: 2 s of looper time.
        await(() -> ++ticks[0] > 40); // lets the home screen's startup loads answer
        shot(main[0], "main_work");
        Screen.tap(main[0].findViewById(R.id.sy_tab_msg));
        // Gives the tab switch 500 ms of looper time before the shot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shot(main[0], "main_messages");
        Screen.tap(main[0].findViewById(R.id.sy_tab_me));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shot(main[0], "main_me");
    }
}
