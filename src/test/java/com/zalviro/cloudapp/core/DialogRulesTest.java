/*
 * Robolectric tests of two shared dialogs, using one activity built per test instance.
 * ConfirmDialog's confirm button passes the dialog to its listener but does not dismiss it, while
 * cancel dismisses it on its own. ChooseDialog, with search enabled, filters its rows and still
 * reports the picked row's index in the full item list.
 */
package com.zalviro.cloudapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import com.zalviro.cloudapp.testing.Screen;

import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import ui.dialog.ChooseDialog;

/** Rules of the shared dialogs that the confirm and pick steps of the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogRulesTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void confirmDialogLeavesClosingToItsListenerButCancelClosesAlone() {
        ConfirmDialog dialog = new ConfirmDialog(activity).setContent("确认提交？");
        BaseDialog[] confirmed = new BaseDialog[1];
        dialog.setConfirmListener(d -> confirmed[0] = d);
        dialog.show();
        Screen.tap(dialog.sureButton);
        assertSame(dialog, confirmed[0]);
        // The dialog is still open after confirm: the listener gets the dialog and has to close it
        // itself.
        assertTrue(dialog.isShowing());
        Screen.tap(dialog.cancelButton);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickInSearchedListReportsIndexInFullList() {
        ChooseDialog dialog = new ChooseDialog(activity, Gravity.TOP);
        dialog.setItems(Arrays.asList("浙A11111", "浙B22222", "浙A33333"));
        dialog.setCancelMode(true);
        dialog.setSearchEnabled(true);
        int[] picked = {-1};
        dialog.setChooseListener((selected, current) -> picked[0] = current);
        dialog.show();
        dialog.searchInput.setText("33333");
        // Runs the pending main-looper work so the typed search text has filtered the list before
        // the row count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dialog.recyclerView.getAdapter().getItemCount());
        Screen.tap(Screen.row(dialog.recyclerView, 0));
        // The only row left is the third item, so the listener gets 2, its index in setItems, not
        // its filtered position 0.
        assertEquals(2, picked[0]);
    }
}
