/*
 * Runs the Me tab and related My screens under Robolectric against the server behind BackendRule,
 * checking what each tap opens and what ends up in the server's users table or in UserSession.
 * Each test starts from signIn, which logs in U1001, sets org ORG1 on its session and seeds
 * PrefsHelper, and ends with rearmClicks, which drains the main looper. meTab builds MainActivity
 * from the UserBean that signedIn fetches over HTTP and returns its settings fragment; started
 * reads the next activity the application launched. Since the screens call the server
 * asynchronously, most flows tap through Screen helpers and then await a condition on the store.
 */
package com.zalviro.cloudapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.os.Bundle;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;


import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.activity.LoginActivity;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.main.activity.WorkerListActivity;
import com.zalviro.cloudapp.mvp.my.activity.ImageCropActivity;
import com.zalviro.cloudapp.mvp.my.activity.MyInfoActivity;
import com.zalviro.cloudapp.mvp.my.activity.ScanUserEmpCardActivity;
import com.zalviro.cloudapp.mvp.my.activity.SettingActivity;
import com.zalviro.cloudapp.mvp.my.activity.UpdateNickNameActivity;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.start.HomeFlowTest;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.base.UserSession;
import app.util2.PrefsHelper;
import settings.adapter.EntryListAdapter;
import settings.fragment.SettingsFragment;

/** MY jobs from the Me tab: account & security, basic settings (PDA scan), sign out; worker list (menu 14). */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    /**
     * Per-test server whose store is read directly to confirm what the screens saved.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // The session record found by this token gets orgcode ORG1 before any screen opens, so
        // every request in the test runs under it.
        String token = backend.login("U1001");
        backend.server.store.first("sessions", "token", token).put("orgcode", "ORG1");
        // Seeds the user code and nickname in PrefsHelper as well as on the server, for screens
        // built without going through the login screen.
        PrefsHelper.getInstance().putString("userCode", "U1001");
        PrefsHelper.getInstance().putString("userNickName", "张三");
    }

    @After
    public void rearmClicks() {
        shadowOf(Looper.getMainLooper()).idle(); // runs ButterKnife's re-enable, else later tests' clicks are dropped
    }

    /** the user bean that the login screen hands to MainActivity, from the stand-in's phone login */
    UserBean signedIn() {
        // Posts the phone-login form straight to the server with OkHttp and parses the JSON reply
        // with Gson; try-with-resources closes the Response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.server.url() + "/cloudApp/appLogin/phoneLogin")
                .post(new FormBody.Builder().add("username", "zhangsan").add("password", "zs123456").build()).build()).execute()) {
            return new Gson().fromJson(response.body().string(), UserBean.class);
        } catch (IOException e) {
            // An IOException becomes an AssertionError, so callers fail the test without needing a
            // throws clause.
            throw new AssertionError(e);
        }
    }

    SettingsFragment meTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("userBean", signedIn());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Index 2 of MainActivity's fragments is the SettingsFragment shown under the Me tab.
        return (SettingsFragment) main.fragments.get(2);
    }

    static String started() {
        // Each call pops one intent from the application's queue of started activities, oldest
        // first, so repeated calls read successive launches.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void meTabOpensAccountAndSecurity() {
        SettingsFragment me = meTab();
        // Seven rows: 头像 header at 0, 账号与安全 at 1, 清理缓存 at 5 and 安全退出 at 6, the indices the other
        // tests tap.
        assertEquals(7, me.adapter.getItemCount());
        Screen.tap(me.getActivity().findViewById(R.id.sy_tab_me));
        Screen.row(me.recyclerView, 6);   // every row fits on the first screen, down to 安全退出
        Screen.tap(Screen.row(me.recyclerView, 1));
        assertEquals(MyInfoActivity.class.getName(), started());
    }

    @Test
    public void signingOutOpensTheLoginScreen() {
        SettingsFragment me = meTab();
        Screen.tap(me.getActivity().findViewById(R.id.sy_tab_me));
        Screen.tap(Screen.row(me.recyclerView, 6)); // 安全退出
        // Confirms the sign-out dialog; the idle that follows lets the posted sign-out work run
        // before the launch is read.
        Screen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started());
    }

    /** leaving the app while 清理缓存 waits its two seconds does not crash it */
    @Test
    public void leavingWhileTheCacheClearsDoesNotCrash() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("userBean", signedIn());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        SettingsFragment me = (SettingsFragment) main.get().fragments.get(2);
        Screen.tap(main.get().findViewById(R.id.sy_tab_me));
        Screen.tap(Screen.row(me.recyclerView, 5)); // 清理缓存
        main.pause().stop().destroy();
        // A one-element array lets the lambda record the throwable; the previous handler is
        // restored in finally so later tests keep their own.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // Waits 2500 ms of real time, past the two-second wait, then idle runs whatever was
            // posted to the main looper after the activity was destroyed.
            Thread.sleep(2500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }

    @Test
    public void myInfoOpensTheNicknameEditor() {
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Screen.draw(activity);
        // Row 1 of the info list is the nickname entry.
        Screen.tap(Screen.row(activity.mRv, 1));
        assertEquals(UpdateNickNameActivity.class.getName(), started());
    }

    @Test
    public void pdaScanToggleIsSavedForTheUser() {
        // The model is set before SettingActivity is built, and the test expects the PDA scan row
        // at index 0 under it.
        ShadowBuild.setModel("PDT-90P");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        EntryListAdapter.EntryViewHolder pda = (EntryListAdapter.EntryViewHolder) MyJobsTest.row(activity.mRv, 0);
        assertEquals("PDA扫描", pda.labelView.getText().toString());
        Screen.tap(pda.switchButton);
        // pdaScan is read through Number and compared as a long, so the check holds whether the
        // store keeps an Integer or a Long.
        backend.await(() -> Long.valueOf(1).equals(((Number) backend.server.store.first("users", "user_code", "U1001").get("pdaScan")).longValue()));
    }

    @Test
    public void workerListShowsTheOrgDeliverers() {
        // The intent comes from MyJobsTest.menu for the 工人清单 entry, as the worker list is opened
        // from the home menu.
        WorkerListActivity activity = Robolectric.buildActivity(WorkerListActivity.class,
                MyJobsTest.menu(WorkerListActivity.class, "工人清单")).setup().get();
        // Exactly one deliverer is expected for ORG1, named 王五.
        backend.await(() -> activity.adapter.getData().size() == 1);
        assertEquals("王五", activity.adapter.getData().get(0).getName());
    }

    @Test
    public void employeeCardCaptureBindsTheScannedCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanUserEmpCardActivity.class).putExtra("title", "从业人员采集");
        ScanUserEmpCardActivity activity = Robolectric.buildActivity(ScanUserEmpCardActivity.class, intent).setup().get();
        Bundle scanned = new Bundle();
        // EMPCARD3001 is expected to be saved as CARD3001 both in the users row and in
        // UserSession.
        scanned.putString("code", "EMPCARD3001");
        activity.onResult("", scanned);
        backend.await(() -> activity.scanResultDialog != null && activity.scanResultDialog.isShowing());
        Screen.tap(activity.scanResultDialog.sureButton);
        backend.await(activity::isFinishing);
        assertEquals("CARD3001", backend.server.store.first("users", "user_code", "U1001").get("user_empcard"));
        assertEquals("CARD3001", UserSession.getUserEmpCode());
    }

    @Test
    public void aScannedQualificationCertificateIsBoundToTheEmployee() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanUserEmpCardActivity.class).putExtra("title", "资格证采集");
        ScanUserEmpCardActivity activity = Robolectric.buildActivity(ScanUserEmpCardActivity.class, intent).setup().get();
        Bundle scanned = new Bundle();
        // EMPCERT3001 is expected to bind certificate number QC3001, which is not a part of the
        // scanned text.
        scanned.putString("code", "EMPCERT3001");
        activity.onResult("", scanned);
        backend.await(() -> activity.scanResultDialog != null && activity.scanResultDialog.isShowing());
        Screen.tap(activity.scanResultDialog.sureButton);
        // Unlike the card test, these assertions follow the tap without awaiting, so the binding
        // must be complete when the tap returns.
        assertEquals("QC3001", UserSession.getUserEmpCertNo());
        assertEquals("QC3001", backend.server.store.first("users", "user_code", "U1001").get("user_empcertno"));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding of the photo, as on a device
    public void avatarIsCroppedAndUploaded() throws IOException {
        // A blank 400x400 PNG in the cache directory serves as the photo the gallery returns.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SettingsFragment me = meTab();
        Screen.tap(me.getActivity().findViewById(R.id.sy_tab_me));
        Screen.tap(Screen.row(me.recyclerView, 1));   // 账号与安全
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screen.tap(Screen.row(info.mRv, 0));   // 头像: the gallery gives the photo
        // Request code 2 carries the gallery pick and 3 the crop result, each delivered by hand
        // since the activities are built separately.
        info.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertNull("the crop screen shows its own bar only", cropper.getSupportActionBar());
        Screen.tap(cropper.findViewById(R.id.btn_ok));
        info.onActivityResult(3, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        backend.await(() -> !"".equals(backend.server.store.first("users", "user_code", "U1001").get("user_logo")));
        // signed in again, the Me tab and 账号与安全 show the stored picture, not the placeholder
        SettingsFragment again = (SettingsFragment) HomeFlowTest.signedInMain(backend).fragments.get(2);
        Screen.tap(again.getActivity().findViewById(R.id.sy_tab_me));
        ImageView head = Screen.row(again.recyclerView, 0).findViewById(R.id.head_img);
        // A GlideDrawable on the Me tab header shows Glide loaded the stored picture instead of
        // leaving the placeholder.
        backend.await(() -> head.getDrawable() instanceof GlideDrawable);
        Screen.tap(Screen.row(again.recyclerView, 1));
        MyInfoActivity reopened = Robolectric.buildActivity(MyInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screen.draw(reopened);
        ImageView avatar = Screen.row(reopened.mRv, 0).findViewById(R.id.head_img);
        backend.await(() -> avatar.getDrawable() instanceof TransitionDrawable);   // the picture crossfades in over the placeholder
    }

    @Test
    public void aPickedImageThatTheGalleryNoLongerHoldsIsReported() {
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Uri gone = Uri.parse("content://media/external/images/media/404");
        // The cursor finds no row and throws if read, like a gallery entry that was deleted after
        // being picked.
        shadowOf(info.getContentResolver()).setCursor(gone, new org.robolectric.fakes.BaseCursor() { // the gallery finds no row
            @Override public boolean moveToFirst() { return false; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { throw new android.database.CursorIndexOutOfBoundsException(-1, 0); }
            @Override public void close() { }
        });
        // Expects the 图片没找到 toast and no crop screen started.
        info.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(gone));
        assertEquals("图片没找到", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void privacyPolicyOpensThroughTheFixedHostSetting() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screen.draw(activity);
        // Row 4 of the settings list opens the privacy page; its URL is the server URL plus
        // /console/privacy.html, passed in the qrCode extra.
        Screen.tap(Screen.row(activity.mRv, 4));
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(backend.server.url() + "/console/privacy.html", privacy.getStringExtra("qrCode"));
    }
}
