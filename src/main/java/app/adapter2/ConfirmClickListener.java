/*
 * Turns a click on a dialog's confirm button into a "确定" toast, shown through the adapter of the
 * order row it was built for.
 */
package app.adapter2;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final OrderListAdapter3.OrderViewHolder holder;

    public ConfirmClickListener(OrderListAdapter3.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.adapter.showToast("确定");
    }
}
