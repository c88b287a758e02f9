/*
 * Callback for confirming the scrap disposal dialog; it receives that dialog.
 */
package app.listener;

import app.dialog.BaseDialog2;

/**
 * 报废处置弹框确认回调
 */
public interface DealWithListener {
    void onConfirm(BaseDialog2 dialog);
}
