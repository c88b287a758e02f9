package app.listener;

import app.dialog.BaseDialog;

/**
 * A reason (or other row) of a list dialog was chosen: the dialog and the chosen position.
 */
public interface OnCancelReasonListener {
    void onClick(BaseDialog dialog, int position);
}
