package app.listener;

import app.dialog.BaseDialog;

/**
 * A dialog's confirm button was pressed.
 */
public interface ConfirmListener2 {
    void onConfirm(BaseDialog dialog);
}
