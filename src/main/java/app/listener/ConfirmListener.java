package app.listener;

import app.dialog.BaseDialog;

/**
 * A dialog's button was pressed (cancel side of the dialogs).
 */
public interface ConfirmListener {
    void onClick(BaseDialog dialog);
}
