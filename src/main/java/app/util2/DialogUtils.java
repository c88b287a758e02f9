/*
 * Every method builds a system AlertDialog, shows it at once, and returns it so the caller can
 * dismiss it later. showDialogIfAlive reuses showDialog and supplies a negative button that only
 * dismisses. Both IfAlive methods can return null, so callers must null-check the result.
 */
package app.util2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * System alert dialogs used across the screens. The "IfAlive" forms show nothing when the
 * activity is finishing or destroyed.
 */
public class DialogUtils {

    /**
     * AlertDialog accepts null listeners; the button then just closes the dialog.
     */
    public static AlertDialog showDialog(Context context, String positiveText, String negativeText, String message,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    public static AlertDialog showDialogIfAlive(Activity activity, String positiveText, String negativeText, String message,
                                                DialogInterface.OnClickListener positiveListener) {
        // Showing a dialog for a finishing or destroyed activity fails with a bad window token, so
        // the method returns before building anything.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return showDialog(activity, positiveText, negativeText, message, positiveListener,
                (dialog, which) -> dialog.dismiss());
    }

    public static AlertDialog showSingleChoiceDialogIfAlive(Activity activity, String title,
                                                            DialogInterface.OnClickListener listener,
                                                            int checkedItem, String... items) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        // The list has no buttons; a tap calls listener with the item index, and the dialog stays
        // open unless the listener dismisses it; checkedItem -1 preselects nothing.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, listener)
                .show();
    }
}
