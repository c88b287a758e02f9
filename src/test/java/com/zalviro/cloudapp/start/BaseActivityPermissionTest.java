/*
 * Tests BaseActivity's handling of permission results through a minimal subclass. toastAfter
 * passes one request code and one result to the activity and returns the latest toast's text. Each
 * request code must map to its own message, an empty result must show nothing, and a denied camera
 * request must open a dialog whose negative button finishes the activity.
 */
package com.zalviro.cloudapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.BasePresenter;

/** BaseActivity.onRequestPermissionsResult: one toast per request code, the camera dialog on a denial. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityPermissionTest {

    /**
     * Every hook does nothing and the presenter is null, so BaseActivity can be set up with
     * nothing else behind it; dlg_toast serves only as a layout to inflate.
     */
    public static class PlainActivity extends BaseActivity<BasePresenter> {
        @Override public int getLayoutId() { return R.layout.dlg_toast; }
        @Override public BasePresenter createPresenter() { return null; }
        @Override public void initView() { }
        @Override public void initData() { }
        @Override public void initComponents() { }
    }

    /**
     * An instance field, so each test method starts with its own freshly set-up activity.
     */
    private final PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
    /**
     * The same permission name is passed for every request code, so only the code chooses the
     * message.
     */
    private final String[] perm = {Manifest.permission.CALL_PHONE};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    private String toastAfter(int code, int[] result) {
        activity.onRequestPermissionsResult(code, perm, result);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void grantedShowsSuccessAndEachDenialItsOwnMessage() {
        // Code 2 shows the success text when granted and its own text when denied; codes 3 and 4
        // each show a different denial text.
        assertEquals(activity.getString(R.string.request_permissions_success), toastAfter(2, GRANTED));
        assertEquals(activity.getString(R.string.call_phone_permissions), toastAfter(2, DENIED));
        assertEquals(activity.getString(R.string.write_external_storage_permissions), toastAfter(3, DENIED));
        assertEquals(activity.getString(R.string.write_external_location_permissions), toastAfter(4, DENIED));
    }

    @Test
    public void emptyResultIsIgnored() {
        // With an empty result array no toast is shown at all.
        activity.onRequestPermissionsResult(2, perm, new int[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraDenialAsksThroughTheSettingsDialog() {
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, DENIED);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The click is delivered through the main looper, so the looper is run before checking
        // that the activity is finishing.
        Screen.tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
