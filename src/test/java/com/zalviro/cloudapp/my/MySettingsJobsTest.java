/*
 * Covers the account and settings screens under MY: nickname and password changes, maker and
 * DetectionMechanismActivity lists with their paging and search, employee creation, audit and
 * details, real-name certification, and default maker entries. Like MyJobsTest, it signs in as
 * U1001 of ORG1 before each test and drives views through Screen taps and typed text. Results are
 * judged from toasts, adapters and lists, or from the backend rule's server store through user()
 * and first(). Several lists start loading after a delay or page on pull-up, so tests advance the
 * main looper inside backend.await conditions, and pullUp fakes the drag. It reuses
 * MyJobsTest.row, HomeFlowTest.signedInMain and BottleRegisterJobsTest.choose.
 */
package com.zalviro.cloudapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.EmpInfoDetailActivity;
import com.zalviro.cloudapp.mvp.my.activity.AddDefaultInfoActivity;
import com.zalviro.cloudapp.mvp.my.activity.AddManufacturersActivity;
import com.zalviro.cloudapp.mvp.my.activity.DefaultInfoListActivity;
import com.zalviro.cloudapp.mvp.my.activity.CertificationActivity;
import com.zalviro.cloudapp.mvp.my.activity.DetectionMechanismActivity;
import com.zalviro.cloudapp.mvp.my.activity.EmpBindUserActivity;
import com.zalviro.cloudapp.mvp.my.activity.EmpInfoDetailsActivity;
import com.zalviro.cloudapp.mvp.my.activity.ManufacturersActivity;
import com.zalviro.cloudapp.mvp.my.activity.MyInfoActivity;
import com.zalviro.cloudapp.mvp.my.activity.PasswordUpdateActivity;
import com.zalviro.cloudapp.mvp.my.activity.UpdateNickNameActivity;
import com.zalviro.cloudapp.start.HomeFlowTest;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.employee.info.EmpInfoAdapter;
import settings.fragment.SettingsFragment;

/** MY jobs: my info (nickname, password), settings (manufacturers), employee audit. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsJobsTest {

    /**
     * Supplies the seeded server store that every assertion reads, plus the signIn and await calls
     * used throughout.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Signs in with the same user_code that user() below looks up.
        backend.signIn("U1001", "ORG1");
    }

    @After
    public void rearmClicks() {
        shadowOf(Looper.getMainLooper()).idle(); // runs ButterKnife's re-enable, else later tests' clicks are dropped
    }

    /**
     * Looks the row up on every call instead of keeping it, so each assertion sees what the
     * screens last saved.
     */
    Map<String, Object> user() {
        return backend.server.store.first("users", "user_code", "U1001");
    }


    @Test
    public void nicknameIsSavedForTheUser() {
        UpdateNickNameActivity activity = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        activity.mUserNickNameEt.setText("张三丰");
        Screen.tap(activity.mConfirmUpdateBt);
        // The screen finishing marks the end of the save, so the store is read only after it.
        backend.await(activity::isFinishing);
        assertEquals("张三丰", user().get("user_nickname"));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        UpdateNickNameActivity activity = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        // A lone space is expected to be refused like an empty name.
        activity.mUserNickNameEt.setText(" ");
        Screen.tap(activity.mConfirmUpdateBt);
        assertEquals("不能保存空的用户名", ShadowToast.getTextOfLatestToast());
        // The seeded nickname is unchanged, so nothing reached the store.
        assertEquals("张三", user().get("user_nickname"));
    }

    @Test
    public void passwordIsChangedWithTheSmsCode() {
        PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        activity.mPhoneEt.setText("13800000001");
        Screen.tap(activity.mSendCheckNoTv);
        // Tapping send makes the server store an smsCodes row for this number, and the test reads
        // that code back rather than guessing it.
        backend.await(() -> backend.server.store.first("smsCodes", "mobileno", "13800000001") != null);
        activity.mCheckNoEt.setText(String.valueOf(backend.server.store.first("smsCodes", "mobileno", "13800000001").get("code")));
        activity.mResetPasswordEt.setText("new123456");
        Screen.tap(activity.mConfirmUpdateBt);
        backend.await(activity::isFinishing);
        // Compared as the raw string held in the users row.
        assertEquals("new123456", user().get("password"));
    }

    @Test
    public void aWrongSmsCodeKeepsThePassword() {
        PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        activity.mPhoneEt.setText("13800000001");
        // No code was requested for this number in this test, so the typed one cannot match.
        activity.mCheckNoEt.setText("000000");
        activity.mResetPasswordEt.setText("new123456");
        Screen.tap(activity.mConfirmUpdateBt);
        backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The seeded password is still in place after the error.
        assertEquals("zs123456", user().get("password"));
    }

    @Test
    public void anAddedManufacturerIsListed() {
        AddManufacturersActivity add = Robolectric.buildActivity(AddManufacturersActivity.class).setup().get();
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the first load starts after 2 s
            // The seed holds one factory org, so a size of 1 means the first load finished.
            return add.factoryOrgs.size() == 1;
        });
        // The check box selects the listed org before confirming.
        Screen.tap(add.checkBox);
        Screen.tap(add.tvConfirm);
        backend.await(add::isFinishing);
        ManufacturersActivity list = Robolectric.buildActivity(ManufacturersActivity.class).setup().get();
        backend.await(() -> list.adapter.getData().size() == 2); // the seeded one and the added one
        // Index 1 is the added maker after the seeded one, so adding appends rather than replaces.
        assertEquals("示例钢瓶制造厂", list.adapter.getData().get(1).getName());
    }

    /** pulls the list up past its last row, as a user does to load the next page */
    static void pullUp(RecyclerView list) {
        // Puts the list at its last row before the drag, so the gesture starts from the end of the
        // content.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Draws the activity so the scroll is applied in layout before any touch arrives.
        Screen.draw((android.app.Activity) list.getContext());
        // The list's parent is taken to be the refresh layout, so the touch events go to it and
        // not to the list.
        View refresh = (View) list.getParent();
        // The finger goes down at y 900, moves up through 800, 600 and 400, a 500-pixel drag, and
        // lifts at 400.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360, 900, 0));
        for (int y = 800; y >= 400; y -= 200) refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 360, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 360, 400, 0));
        // A second of idling lets the load-more request start and its animation settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theAddScreenAndTheSettingsListsLoadPageByPage() {
        // 59 added plus the one seeded org make 60, so a page size of 50 gives 50 and then 60.
        for (int i = 0; i < 59; i++) backend.server.store.table("factoryOrgs").add(new HashMap<>(Map.of("orgCode", "G" + i, "orgName", "厂家" + i, "orgType", "")));
        // 21 rows of orgType "7"; with the seeded one the DetectionMechanismActivity list expects
        // 22 in all, pages of 20 and 2.
        for (int i = 0; i < 21; i++) backend.server.store.table("manufacturers").add(new HashMap<>(Map.of("orgcode", "ORG1", "orgType", "7", "code", "T" + i, "name", "检测站" + i)));
        AddManufacturersActivity add = Robolectric.buildActivity(AddManufacturersActivity.class).setup().get();
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the first load starts after 2 s
            // Exactly 50 after the first load shows that page size.
            return add.factoryOrgs.size() == 50;
        });
        pullUp(add.recyclerView);
        backend.await(() -> add.factoryOrgs.size() >= 60);
        // The wait accepts at least 60 and the assertion demands exactly 60, so a page loaded
        // twice fails.
        assertEquals(60, add.factoryOrgs.size());
        // Here the check box is expected to pick every loaded org, all 60, which makes 61 makers
        // together with the seeded one.
        Screen.tap(add.checkBox);
        Screen.tap(add.tvConfirm);
        backend.await(add::isFinishing);
        ManufacturersActivity list = Robolectric.buildActivity(ManufacturersActivity.class).setup().get();
        // The maker list pages by 20, so the first load stops at 20 of the 61.
        backend.await(() -> list.rows.size() == 20);
        pullUp(list.recyclerView);
        backend.await(() -> list.rows.size() >= 40);
        assertEquals(40, list.rows.size());   // 61 makers: page 2 of 20
        DetectionMechanismActivity tests = Robolectric.buildActivity(DetectionMechanismActivity.class).setup().get();
        backend.await(() -> tests.rows.size() == 20);
        pullUp(tests.recyclerView);
        backend.await(() -> tests.rows.size() >= 22);
        // Twenty on the first page and two on the second.
        assertEquals(22, tests.rows.size());
    }

    @Test
    public void aSearchedListLoadsItsNextPageSearchedToo() {
        for (int i = 0; i < 59; i++) backend.server.store.table("factoryOrgs").add(new HashMap<>(Map.of("orgCode", "G" + i, "orgName", "厂家" + i, "orgType", "")));
        AddManufacturersActivity add = Robolectric.buildActivity(AddManufacturersActivity.class).setup().get();
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the first load starts after 2 s
            return add.factoryOrgs.size() == 50;
        });
        // The keyword matches the 59 added orgs but not the seeded one.
        add.mSearchContentEt.setText("厂家");
        Screen.tap(add.findViewById(R.id.search_tv));
        // Still 50 rows, but now starting at 厂家0, shows the search result replaced the unsearched
        // page.
        backend.await(() -> add.factoryOrgs.size() == 50 && add.factoryOrgs.get(0).getOrgName().equals("厂家0"));
        pullUp(add.recyclerView);
        backend.await(() -> add.factoryOrgs.size() > 50);
        // Two more seconds give any extra page time to arrive before the exact count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(59, add.factoryOrgs.size());   // page 2 of the 59 found, not of all 60
        // Index 58 is the last of the 59 found, so the second page ended with 厂家58.
        assertEquals("厂家58", add.factoryOrgs.get(58).getOrgName());
    }

    /**
     * Has no assertions: it passes only if nothing throws when the delayed first load comes due
     * after the activity was destroyed.
     */
    @Test
    public void leavingTheAddScreenBeforeItsFirstLoadIsQuiet() {
        Robolectric.buildActivity(AddManufacturersActivity.class).setup().pause().stop().destroy();   // back within 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // when the first load was due
    }

    /**
     * Launch intent for one employee's audit screen, keyed by empId.
     */
    static Intent detail(String empId) {
        return new Intent(RuntimeEnvironment.getApplication(), EmpInfoDetailActivity.class).putExtra("empId", empId);
    }

    @Test
    public void agreeingAnEmployeeAuditsItWithTheChosenRole() {
        EmpInfoDetailActivity activity = Robolectric.buildActivity(EmpInfoDetailActivity.class, detail("E2002")).setup().get();
        // Both the four rows and the loaded role list are needed before the role views and the
        // agree button can be used.
        backend.await(() -> activity.adapter.getItemCount() == 4 && activity.adapter.getRoles() != null);
        // Position 1 is the base-info row with the role views and the type chooser; MyJobsTest.row
        // lays the list out so the holder exists.
        EmpInfoAdapter.EmpBaseInfoViewHolder info = (EmpInfoAdapter.EmpBaseInfoViewHolder) MyJobsTest.row(activity.mRv, 1);
        // The second role view, child 1, is the one stored later as R2.
        Screen.tap(info.rolesView.getChildAt(1));
        com.zalviro.cloudapp.bdf.BottleRegisterJobsTest.choose(info.itemView.findViewById(R.id.cb_emp_type), "司机");
        // The agree button sits in row 3 and opens a confirm dialog before anything is sent.
        Screen.tap(MyJobsTest.row(activity.mRv, 3).itemView.findViewById(R.id.btn_agree));
        Screen.tap(activity.confirmDialog.sureButton);
        backend.await(() -> "1".equals(backend.server.store.first("employees", "empid", "E2002").get("auditStatus")));
        assertEquals("R2", backend.server.store.first("employees", "empid", "E2002").get("roleCode"));
        // The chosen type's name is stored as emptypename.
        assertEquals("司机", backend.server.store.first("employees", "empid", "E2002").get("emptypename"));   // what 人员类型 shows
    }

    @Test
    public void anAuditWithoutARoleIsRefused() {
        EmpInfoDetailActivity activity = Robolectric.buildActivity(EmpInfoDetailActivity.class, detail("E2002")).setup().get();
        backend.await(() -> activity.adapter.getItemCount() == 4 && activity.adapter.getRoles() != null);
        // Agreeing with no role picked is refused before any confirm dialog.
        Screen.tap(MyJobsTest.row(activity.mRv, 3).itemView.findViewById(R.id.btn_agree));
        assertEquals("请绑定角色", ShadowToast.getTextOfLatestToast());
        // The status stays "0", so no audit reached the store.
        assertEquals("0", backend.server.store.first("employees", "empid", "E2002").get("auditStatus"));
    }

    @Test
    public void aNewEmployeeIsCreatedWithItsShopAndRole() {
        EmpBindUserActivity activity = Robolectric.buildActivity(EmpBindUserActivity.class).setup().get();
        // Two shop options are loaded; picking the first makes the role group load its two
        // options.
        backend.await(() -> activity.mEntOrgName.getChildCount() == 2);
        Screen.tap(activity.mEntOrgName.getChildAt(0));
        backend.await(() -> activity.mRole.getChildCount() == 2);
        Screen.tap(activity.mRole.getChildAt(1));
        activity.mEmpName.setText("孙七");
        com.zalviro.cloudapp.bdf.BottleRegisterJobsTest.choose(activity.mEmpType, "司机");
        Screen.tap(activity.mConfirmBtn);
        backend.await(activity::isFinishing);
        Map<String, Object> emp = backend.server.store.first("employees", "empname", "孙七");
        assertEquals("ORG1", emp.get("orgcode"));
        // Choosing 司机 stores the type code "7".
        assertEquals("7", emp.get("emptypecode"));
        assertEquals("R2", emp.get("roleCode"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmpInfoDetailsActivity.class).putExtra("empId", (String) emp.get("empid"));
        EmpInfoDetailsActivity details = Robolectric.buildActivity(EmpInfoDetailsActivity.class, intent).setup().get();
        // The details screen lays out 18 rows for an employee.
        backend.await(() -> details.adapter.getItemCount() == 18);
        Screen.draw(details);
        assertEquals("司机", Screen.rowText(details.mRv, 1, R.id.content_tv));   // 人员类型
    }

    @Test
    public void anEmployeeWithoutANameIsNotCreated() {
        EmpBindUserActivity activity = Robolectric.buildActivity(EmpBindUserActivity.class).setup().get();
        // Confirming with nothing typed is refused with a toast, and the screen stays open.
        Screen.tap(activity.mConfirmBtn);
        assertEquals("请输入人员名称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Writes a 300 by 200 transparent ARGB bitmap as a PNG into the app cache, overwriting any
     * file of that name, and returns its path so the form has a real image to upload.
     */
    static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void realNameCertificationIsSubmittedAndShownAgain() throws IOException {
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        activity.etName.setText("张三");
        activity.etIdentity.setText("440300199001011234");
        Screen.tap(activity.ivTagFront); // 人像面 and 反面 open the camera, which gives the photos (none here)
        Screen.tap(activity.ivTagVerso);
        // Keys 1 and 2 are the front and back slots, filled directly because no camera result
        // comes back here.
        activity.selectedImages.put(1, photo("front.png"));
        activity.selectedImages.put(2, photo("back.png"));
        Screen.tap(activity.tvSubmit);
        backend.await(activity::isFinishing);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Screen.tap(Screen.row(info.mRv, 2));   // 账号与安全 → 实名认证 reopens it
        // Replays the intent MyInfoActivity started into a new CertificationActivity, as the
        // system would launch it.
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // submitted turns true once the reopened screen has loaded the earlier submission.
        backend.await(() -> again.submitted);
        assertEquals("440300199001011234", again.etIdentity.getText().toString());
        // both photos load from the stand-in and crossfade in over their placeholders
        backend.await(() -> again.ivPicFront.getDrawable() instanceof TransitionDrawable && again.ivPicVerso.getDrawable() instanceof TransitionDrawable);
        // signed in again on the login screen, 账号与安全 reads the submitted certification as 审核中
        SettingsFragment me = (SettingsFragment) HomeFlowTest.signedInMain(backend).fragments.get(2);
        // Switches to the me tab before tapping its row 1, which opens MyInfoActivity.
        Screen.tap(me.getActivity().findViewById(R.id.sy_tab_me));
        Screen.tap(Screen.row(me.recyclerView, 1));
        // The started intent is read from the application's shadow, not from an activity's.
        MyInfoActivity reopened = Robolectric.buildActivity(MyInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screen.draw(reopened);
        // Row 2's goto_tv shows the certification state.
        assertEquals("审核中", ((TextView) Screen.row(reopened.mRv, 2).findViewById(R.id.goto_tv)).getText().toString());
    }

    @Test
    public void aSavedDefaultManufacturerIsListed() {
        // querySqlType 1 on both intents ties the form and the list to the same kind of entry,
        // makers here.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddDefaultInfoActivity.class)
                .putExtra("querySqlType", 1).putExtra("title", "添加制造厂商");
        AddDefaultInfoActivity form = Robolectric.buildActivity(AddDefaultInfoActivity.class, add).setup().get();
        form.mEtName.setText("示例钢瓶厂");
        Screen.tap(form.mTvConfirm);
        Intent list = new Intent(RuntimeEnvironment.getApplication(), DefaultInfoListActivity.class)
                .putExtra("querySqlType", 1).putExtra("title", "制造厂商");
        DefaultInfoListActivity screen = Robolectric.buildActivity(DefaultInfoListActivity.class, list).setup().get();
        // The list is read right after setup with no backend.await, so this test expects the save
        // and the load to have finished by then.
        assertEquals(1, screen.adapter.getData().size());
        assertEquals("示例钢瓶厂", screen.adapter.getData().get(0).getName());
    }

    @Test
    public void employeeDetailsShowTheRecord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmpInfoDetailsActivity.class).putExtra("empId", "E2001");
        EmpInfoDetailsActivity activity = Robolectric.buildActivity(EmpInfoDetailsActivity.class, intent).setup().get();
        backend.await(() -> activity.adapter.getItemCount() == 18);
        // Row 0 holds the name from the seeded E2001 record.
        assertEquals("王五", activity.adapter.getData().get(0).getContent());
        // Row 5 is checked against the seeded record's date field.
        assertEquals("1990-01-01", activity.adapter.getData().get(5).getContent());
        Screen.draw(activity);
        android.view.View photo = Screen.row(activity.mRv, 17);   // 证件照片: its caption above the picture
        // The caption's bottom must not pass the image's top, so the label sits above the picture
        // and not beside or over it.
        assertTrue(photo.findViewById(R.id.label_name_tv).getBottom() <= photo.findViewById(R.id.img_container).getTop());
    }
}
