/*
 * Walks one new account from LoginActivity's register link through RegisterActivity's SMS check
 * and JoinOrgActivity to MainActivity, then checks the user record the server stored. Each next
 * screen is built from the intent the previous activity started, found by next(), which drains
 * that activity's started intents and keeps the last one for the wanted class. The SMS code is
 * read back from the server's smsCodes table. The enterprise is chosen in a separate
 * EnterpriseListActivity, and its result is handed to JoinOrgActivity's onActivityResult with
 * request code 11, as if it had returned from that screen.
 */
package com.zalviro.cloudapp.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.activity.EnterpriseListActivity;
import com.zalviro.cloudapp.mvp.login.activity.JoinOrgActivity;
import com.zalviro.cloudapp.mvp.login.activity.LoginActivity;
import com.zalviro.cloudapp.mvp.login.activity.RegisterActivity;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Store;

/** Registering with an SMS check code from the login screen, then joining an organisation as the chosen job. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJoinTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Used as the SMS target and then as the username the server stores, which the final lookup
     * uses.
     */
    static final String PHONE = "13900000009";

    /**
     * Drains all intents the activity started on each poll and keeps the last one for cls.
     */
    Intent next(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        backend.await(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Clicks go through LoginJobsTest.tap so the main looper runs what each click posted.
     */
    void click(android.view.View v) {
        LoginJobsTest.tap(v);
    }

    @Test
    public void registerThenJoinAnOrganisation() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.tap(login.unableLoginText);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, next(login, RegisterActivity.class)).setup().get();

        reg.mUserPhone.setText(PHONE);
        click(reg.mGetSms);
        backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server generated for this phone is read from the "smsCodes" table.
        reg.mUserSms.setText(Store.text(backend.server.store.first("smsCodes", "mobileno", PHONE).get("code")));
        reg.mUserPwd.setText("pw123456");
        reg.mConfirmUserPwd.setText("pw123456");
        click(reg.mSubmitData);
        // Without the agreement box ticked, submit is refused with a toast and nothing is started.
        assertEquals("请阅读并同意用户服务协议", ShadowToast.getTextOfLatestToast());
        reg.mCheckBox.setChecked(true);
        click(reg.mSubmitData);
        JoinOrgActivity join = Robolectric.buildActivity(JoinOrgActivity.class, next(reg, JoinOrgActivity.class)).setup().get();

        // the enterprise comes back from the enterprise list (searched there)
        EnterpriseListActivity list = Robolectric.buildActivity(EnterpriseListActivity.class).setup().get();
        list.mEtSearch.setText("燃气");
        list.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        backend.await(() -> list.adapter.getItemCount() > 0);
        Screen.tap(LoginJobsTest.row(list.mRecyclerView, 0).itemView.findViewById(R.id.btn_choose));
        // 11 is the request code JoinOrgActivity handles as the enterprise choice.
        join.onActivityResult(11, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        click(join.mRoleValue);
        // The role dialog opens as soon as jobs is loaded, so only the load is awaited.
        backend.await(() -> join.jobs != null); // the loaded roles open at once
        // Row 1, the second role, is the one whose label and code, R2, are checked below.
        Screen.tap(LoginJobsTest.row(join.jobDialog.recyclerView, 1).itemView);
        Screen.tap(join.jobDialog.confirmView);
        assertEquals("送气工", join.mRoleValue.getText().toString());
        join.mUserNameValue.setText("王小明");
        click(join.findViewById(R.id.submit_data));
        // Reaching MainActivity means the join was accepted, so the stored record can be read.
        next(join, MainActivity.class);

        Map<String, Object> user = backend.server.store.first("users", "username", PHONE);
        // The user's first org entry holds the joined enterprise and its roles.
        Map<?, ?> held = (Map<?, ?>) ((List<?>) user.get("orgs")).get(0);
        assertEquals("ORG1", held.get("orgcode"));
        assertEquals(Collections.singletonList("R2"), held.get("roles"));
    }
}
