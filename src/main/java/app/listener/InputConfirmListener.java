package app.listener;

import app.dialog.BaseDialog;

/**
 * An input dialog was confirmed with the trimmed text the user typed.
 */
public interface InputConfirmListener {
    void onConfirm(String input, BaseDialog dialog);
}
