/*
 * Robolectric tests that drive two app screens against the fake server held by BackendRule. The
 * first test seeds two bottles into the server's bottle table. It opens the list of untested
 * bottles, selects all of them in manage mode and confirms the dialog, then checks that both rows
 * are gone from the store. The second test removes the package file from the server's files, taps
 * upgrade on About, and checks for a failure toast and for no apk on external storage. Both tests
 * poll with backend.await until the asynchronous replies reach the screen.
 */
package com.zalviro.cloudapp.others2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.my.activity.AboutActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.SearchListActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.util2.PrefsHelper;

/**
 * Jobs: the bottle overview's 未检气瓶 deleted in 管理 mode, About's 升级 when the server has no package.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewAndUpgradeJobsTest {

    /**
     * A JUnit rule on an instance field, so each test method gets its own fake backend and seeds
     * only the rows it needs.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void untestedBottlesPickedInManageModeAreDeleted() {
        backend.signIn("U1001", "ORG1");
        // Map.of returns an immutable map, so each row is copied into a HashMap before it goes
        // into the store's table.
        for (String id : new String[]{"B8", "B9"})
            backend.server.store.table("bottle").add(new HashMap<>(Map.of("bottleId", id, "lableNo", "L" + id, "orgcode", "ORG1", "useStatus", "2", "flowStatus", "1")));
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class)
                .putExtra("title", "未检气瓶").putExtra("bottleStatus", 2)).setup().get();
        // Selecting all before both bottles have loaded would select fewer rows, and the toast
        // count would no longer be 2.
        backend.await(() -> list.allBottles.size() == 2);
        Screen.tap(list.mRight1Tv);   // 管理
        Screen.tap(list.mIsAllSelect);
        Screen.tap(list.mConfirmSelect);
        Screen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands its button click on through the looper
        // The toast text carries the number of deleted rows, which is 2 here, one for each seeded
        // bottle.
        backend.await(() -> "成功删除2条数据".equals(ShadowToast.getTextOfLatestToast()));
        // store.first gives null when no row matches, so each seeded id must be gone from the
        // table.
        assertEquals(null, backend.server.store.first("bottle", "bottleId", "B8"));
        assertEquals(null, backend.server.store.first("bottle", "bottleId", "B9"));
    }

    @Test
    public void anUpgradeWithNoPackageOnTheServerSavesNoApk() {
        backend.server.store.files.remove("cloudApp.apk");
        // Stored before setup so the screen reads this version when it is built.
        PrefsHelper.getInstance().putString("server_newest_version", "99");
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity about = screen.get();
        Screen.tap(about.tvUpdate);   // 升级
        // String.valueOf turns a null latest toast into "null" rather than throwing, so the wait
        // keeps polling until a toast arrives.
        backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        // The failed download must leave no file, not even a partial one.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "cloudApp.apk").exists());
        screen.destroy();   // drops its "downloadProgress" subscription from the app-wide RxBus
    }
}
