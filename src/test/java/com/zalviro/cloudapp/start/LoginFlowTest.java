/*
 * Drives LoginActivity through Robolectric against the BackendRule server, covering password,
 * scanned-code, card and picked-image sign-in, the org/role and vehicle dialogs, remembered
 * accounts, the admin route to SetIpActivity, the battery and auto-start prompts, and a mandatory
 * version update. Each test builds a fresh activity with login() and posts the form with submit().
 * It then waits for the asynchronous result with awaitDialog() or awaitStarted() before checking
 * views, the menu store, UserSession, OrgUserDb or downloaded files. Server data is changed
 * through backend.server.store before login(), so the screen sees the changed values from its
 * first request.
 */
package com.zalviro.cloudapp.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.OrgUserTable;
import com.zalviro.cloudapp.mvp.login.activity.LoginActivity;
import com.zalviro.cloudapp.mvp.login.activity.SetIpActivity;
import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.base.AppConstants;
import app.db.OrgUserDb;
import app.util2.CodeDecodeUtil;

/** LOGIN jobs from the login screen: password / QR / card / image login, org and role choice, remembered accounts, SetIp, version gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Gives each test the server and its store; tests reshape responses by editing
     * backend.server.store, and every wait goes through backend.await.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * setup() runs create, start and resume, so the returned activity already has its views bound
     * and has queued any intents it starts at launch, such as the battery prompt read in the
     * battery test.
     */
    LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and taps the submit text, then advances the clock so the request the form
     * posts is actually run.
     */
    void submit(LoginActivity a, String user, String password) {
        a.userNameEdit.setText(user);
        a.passwordEdit.setText(password);
        a.resumeTime = 0;
        Screen.tap(a.gotoText);
        // idle() alone only runs tasks that are already due; idleFor moves the clock 1100 ms, past
        // the one-second delay with 100 ms to spare, so the delayed post fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the form posts the request after 1 s
    }

    /** the organisation/role dialog (the loading dialog shows first) */
    Dialog awaitDialog() {
        // The loading dialog is the latest dialog first, so isShowing alone would return it;
        // requiring a tv_sure view waits until the org/role dialog has replaced it.
        backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the started intent for cls, or keeps waiting until one appears; found is a one-slot
     * array because the lambda may only capture effectively final locals.
     */
    Intent awaitStarted(Activity a, Class<?> cls) {
        Intent[] found = new Intent[1];
        backend.await(() -> {
            // Drains every queued started intent on each poll, so intents for other screens are
            // consumed and dropped, and the last match wins if several were started.
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void passwordLoginThenOrgAndRoleOpensMainWithTheMenusStored() {
        LoginActivity a = login();
        // Ticking remember before submitting is what makes the account be saved with its password,
        // checked in the last two assertions.
        a.rememberCheckBox.setChecked(true);
        submit(a, "zhangsan", "zs123456");
        Dialog orgs = awaitDialog(); // two organisations: the org/role dialog
        Screen.tap(orgs.findViewById(R.id.tv_sure));

        Intent main = awaitStarted(a, MainActivity.class);
        assertNotNull(main.getSerializableExtra("userBean"));
        // The menus delivered for this user are written to the local menu store when the org and
        // role are confirmed; 35 is the count this user's server data yields.
        assertEquals(35, MenuDaoOpen.getAllMenu().size());
        // The login copies the server's "socketip" config value into the static
        // AppConstants.socketIp.
        assertEquals(backend.server.store.config("socketip"), AppConstants.socketIp);
        OrgUserTable saved = OrgUserDb.findByUserName("zhangsan");
        // The stored password is encoded, so it is decoded before comparing with what was typed.
        assertEquals("zs123456", CodeDecodeUtil.decode(saved.getPassword()));
        // 2 is the flag value stored with a ticked remember box; the remembered-account test seeds
        // the same value to get a ticked box.
        assertEquals(2, saved.getIsSavePassword());
    }

    @Test
    public void aDriverWithOneOrgAndRoleGoesStraightOnToChooseTheVehicle() {
        LoginActivity a = login();
        // This user has one org with one role, so no org/role dialog appears and the vehicle
        // dialog opens instead.
        submit(a, "lisi", "ls123456"); // emp type 7, one org with one role: no org dialog
        backend.await(() -> a.vehicleDialog != null && a.vehicleDialog.isShowing());
        assertEquals("粤B12345", a.vehicles.get(0).getVehicleNo());
        // Uses LoginJobsTest.row to lay out the dialog's list so row 0 has a view holder to tap.
        Screen.tap(LoginJobsTest.row(a.vehicleDialog.recyclerView, 0).itemView);
        Screen.tap(a.vehicleDialog.confirmView);
        // Confirming the vehicle puts its number into UserSession before MainActivity is started.
        assertEquals("粤B12345", app.base.UserSession.getSwitchVehicleNo());
        assertNotNull(awaitStarted(a, MainActivity.class));
    }

    @Test
    public void aRememberedAccountFillsTheForm() {
        // The remembered account and the "loginAccount" preference must exist before login(),
        // since the form is filled while the activity is created.
        OrgUserDb.saveOrUpdateByUserName(new OrgUserTable("lisi", CodeDecodeUtil.encode("ls123456"), 2, "CloudApp", "ORG1", "R2", 1L));
        app.util2.PrefsHelper.getInstance().putString("loginAccount", "lisi");
        LoginActivity a = login();
        assertEquals("lisi", a.userNameEdit.getText().toString());
        assertEquals("ls123456", a.passwordEdit.getText().toString());
        assertTrue(a.rememberCheckBox.isChecked());
        Screen.tap(a.userNameEdit); // the drop-down of remembered accounts
        assertTrue(a.userNamePopup.isShowing());
        // One remembered account in OrgUserDb gives exactly one row in the drop-down list.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) a.userNamePopup.getContentView().findViewById(R.id.popup_rv)).getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        LoginActivity a = login();
        // An empty password is refused on the device with an immediate toast, so no wait is
        // needed.
        submit(a, "zhangsan", "");
        assertEquals(a.getString(R.string.login_input_user_psw), ShadowToast.getTextOfLatestToast());
        submit(a, "zhangsan", "bad");
        // A wrong password reaches the server, so its error toast arrives later and is awaited
        // rather than read at once.
        backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void adminAndItsPasswordOpenTheServerAddressScreen() {
        LoginActivity a = login();
        // This name and password pair opens the server-address screen instead of signing in.
        submit(a, "admin", "123456");
        assertEquals(SetIpActivity.class.getName(), awaitStarted(a, SetIpActivity.class).getComponent().getClassName());
    }

    @Test
    public void scannedAppLoginQrAndEmployeeCardSignIn() {
        LoginActivity a = login();
        // Request code 2 with a "code" extra is the scanner's result; an "APPLOGIN:" prefix is
        // handled as an app-login code and a bare value, below, as a card number.
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("code", "APPLOGIN:U1001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(awaitDialog().isShowing());
        // Clears the recorded dialogs so the second awaitDialog cannot be satisfied by the first
        // org dialog.
        ShadowDialog.reset();
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("code", "CARD1001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(awaitDialog().isShowing());
    }

    @Test
    public void aCardSignInWithoutAVersionNumberGoesOnToTheOrgChoice() {
        // Removing the version field from the first "ver" row checks that card sign-in still
        // reaches the org choice without it.
        backend.server.store.table("ver").get(0).remove("ver");
        LoginActivity a = login();
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("code", "CARD1001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(awaitDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding of the photo, as on a device
    public void aPickedImageMatchingTheStoredFaceSignsIn() throws Exception {
        // The face image from the server's files is written into the cache dir so a real path can
        // be handed back from the gallery row.
        java.io.File face = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        java.nio.file.Files.write(face.toPath(), backend.server.store.files.get("face_U1001.jpg"));
        LoginActivity a = login();
        android.net.Uri uri = android.net.Uri.fromFile(face);
        // The cursor answers column 0 and the file path for any column, so whatever column the
        // activity looks up resolves to the written file.
        shadowOf(a.getContentResolver()).setCursor(uri, new org.robolectric.fakes.BaseCursor() { // the gallery's row: DATA = the path
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return face.getPath(); }
            @Override public void close() { }
        });
        Screen.tap(a.findViewById(R.id.other)); // 其他方式: pick an image
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the picked URI back through the activity's result handling, as the gallery
        // would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(awaitDialog().isShowing());
    }

    @Test
    public void batteryWhitelistIsAskedThenTheBrandsAutoStartScreenOpens() {
        // Build.BRAND is set by reflection before login(), because the activity reads the brand
        // when it starts and chooses the auto-start screen from it.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "BRAND", "Xiaomi");
        LoginActivity a = login();
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        // Request code 202 with RESULT_CANCELED is the answer from the battery-optimisation
        // screen; the activity then shows a SureDialog whose confirm opens the brand's auto-start
        // screen.
        a.onActivityResult(202, Activity.RESULT_CANCELED, null);
        Dialog sure = ShadowDialog.getLatestDialog();
        Screen.tap(((app.dialog.SureDialog) sure).getSureView());
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerMandatoryVersionDownloadsTheApkInsteadOfContinuing() throws Exception {
        // Marks the version row as newer ("99") and mandatory (ismust 1) before login(), so the
        // version check after submit starts the download instead of the login.
        Map<String, Object> ver = backend.server.store.table("ver").get(0);
        ver.put("ver", "99");
        ver.put("ismust", 1);
        LoginActivity a = login();
        submit(a, "zhangsan", "zs123456");
        backend.await(() -> {
            // The install intent is looked for on the application's shadow, and peeked so it stays
            // queued.
            Intent i = shadowOf(a.getApplication()).peekNextStartedActivity();
            return i != null && "application/vnd.android.package-archive".equals(i.getType());
        });
        // The file saved on external storage must match the server's apk byte for byte.
        assertArrayEquals(backend.server.store.files.get("cloudApp.apk"), java.nio.file.Files.readAllBytes(
                new java.io.File(android.os.Environment.getExternalStorageDirectory(), "cloudApp.apk").toPath()));
    }
}
