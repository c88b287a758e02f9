/*
 * Tests SetIpActivity, which keeps the server address in the "Future" shared preferences under
 * BackendRule.SERVER_KEY, and the enterprise and shop lists used when joining an organisation.
 * tap() and row() are also used by the other test classes. tap() idles the main looper after a
 * click so posted work, such as a confirmation dialog, exists before it is read. row() forces a
 * layout so a RecyclerView has view holders. The SetIp tests cover confirm, cancel, blank input
 * and the first preset entry. The list tests wait for the adapter to fill from the server, then
 * read the result intent that the chosen row's button sets.
 */
package com.zalviro.cloudapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.activity.EnterpriseListActivity;
import com.zalviro.cloudapp.mvp.login.activity.OrgListActivity;
import com.zalviro.cloudapp.mvp.login.activity.SetIpActivity;
import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** LOGIN jobs: the server-address setting, choosing the enterprise and its shop when joining an organisation. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Supplies the server each test talks to and the key its address is stored under.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** a tap as a user does, then the main looper runs what it posted */
    static void tap(View v) {
        Screen.tap(v);
        // Without this idle, dialogs or results the click handler posted would not exist yet when
        // the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the stored preference directly, so assertions see what was saved rather than what the
     * field shows; an absent key gives an empty string.
     */
    static String serverSetting(Activity a) {
        return a.getSharedPreferences("Future", Context.MODE_PRIVATE).getString(BackendRule.SERVER_KEY, "");
    }

    @Test
    public void setIpStoresTheConfirmedAddress() {
        SetIpActivity activity = Robolectric.buildActivity(SetIpActivity.class).setup().get();
        // The field opens filled with the currently configured server address.
        assertEquals(backend.server.url(), activity.mDomainTextEt.getText().toString());
        activity.mDomainTextEt.setText("http://127.0.0.1:18080");
        tap(activity.mSureTv);
        // Sure does not save by itself; it opens a confirmation, and only the positive button
        // stores the address and finishes the screen.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        Screen.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:18080", serverSetting(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setIpCancelledKeepsTheStoredAddress() {
        SetIpActivity activity = Robolectric.buildActivity(SetIpActivity.class).setup().get();
        activity.mPreferenceHelper.putString(BackendRule.SERVER_KEY, "http://127.0.0.1:1");
        activity.mDomainTextEt.setText("http://127.0.0.1:18080");
        tap(activity.mSureTv);
        // The negative button leaves the earlier stored address in place and the screen open.
        Screen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:1", serverSetting(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setIpWithAnEmptyFieldRestoresTheDefaultWithoutAsking() {
        SetIpActivity activity = Robolectric.buildActivity(SetIpActivity.class).setup().get();
        activity.mPreferenceHelper.putString(BackendRule.SERVER_KEY, "http://127.0.0.1:1");
        // A field of only spaces counts as empty: the default address is stored at once and no
        // confirmation is shown.
        activity.mDomainTextEt.setText("  ");
        tap(activity.mSureTv);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // the default (the fixed host, which tests point at the stand-in)
        assertEquals(backend.server.url(), serverSetting(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setIpDefaultEntryIsHttps() {
        SetIpActivity activity = Robolectric.buildActivity(SetIpActivity.class).setup().get();
        // Tapping the first preset entry also asks for confirmation; once confirmed, the stored
        // address uses https.
        tap(row(activity.mRecyclerView, 0).itemView);
        Screen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(serverSetting(activity).startsWith("https://"));
    }

    /**
     * Returns the view holder at position, or null if that row does not fit in the laid-out area.
     */
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // A RecyclerView that was never attached to a laid-out window has no children; measuring
        // it exactly at 720 by 1280 and laying it out binds the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void enterpriseSearchReturnsTheChosenEnterprise() {
        EnterpriseListActivity activity = Robolectric.buildActivity(EnterpriseListActivity.class).setup().get();
        EditText search = activity.mEtSearch;
        search.setText("燃气");
        // A key-down Enter on the search field starts the search; the adapter fills when the
        // server answers.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        backend.await(() -> activity.adapter.getItemCount() > 0);

        // The row's choose button sets RESULT_OK with the chosen enterprise under
        // "RegEnterprisesBean".
        Screen.tap(row(activity.mRecyclerView, 0).itemView.findViewById(R.id.btn_choose));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        RegEnterprisesBean.DataBean chosen = (RegEnterprisesBean.DataBean) result.getSerializableExtra("RegEnterprisesBean");
        assertEquals("ORG1", chosen.getCodeX());
    }

    @Test
    public void enterpriseSearchRunsFromTheKeyboardsSendKey() {
        EnterpriseListActivity activity = Robolectric.buildActivity(EnterpriseListActivity.class).setup().get();
        activity.mEtSearch.setText("燃气");
        // onEditorAction with IME_ACTION_SEND arrives without a KeyEvent, so this covers the
        // search path the Enter-key test does not.
        activity.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEND); // as the soft keyboard sends it: no KeyEvent
        backend.await(() -> activity.adapter.getItemCount() > 0);
        // Once results arrive, the empty-list view is hidden.
        assertEquals(View.GONE, activity.inflatedEmptyView.getVisibility());
    }

    @Test
    public void orgListShowsTheEnterpriseShops() {
        // The "enterpriseCode" extra decides which enterprise's shops are loaded.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("enterpriseCode", "ORG1");
        intent.setClassName("com.zalviro.cloudapp", OrgListActivity.class.getName());
        OrgListActivity activity = Robolectric.buildActivity(OrgListActivity.class, intent).setup().get();
        backend.await(() -> activity.adapter.getItemCount() > 0);
        assertEquals(2, activity.adapter.getItemCount());

        // Row 1 is the second of the two shops, and its choose button returns it under
        // "OrgListBean".
        Screen.tap(row(activity.mRecyclerView, 1).itemView.findViewById(R.id.btn_choose));
        OrgListBean.DataBean shop = (OrgListBean.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("OrgListBean");
        assertEquals("SHOP2", shop.getCode());
    }
}
