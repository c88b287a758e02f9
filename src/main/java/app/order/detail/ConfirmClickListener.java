/*
 * Reacts to a dialog click, whichever button was pressed, by asking the held OrderListHolder to
 * show a 确定 toast.
 */
package app.order.detail;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final OrderListHolder orderHolder;

    public ConfirmClickListener(OrderListHolder orderListHolder) {
        this.orderHolder = orderListHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        orderHolder.showToast("确定");
    }
}
