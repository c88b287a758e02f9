/*
 * Shows one order's refund details and asks the user to confirm. bindOrder copies the fields of an
 * order row into the text views and maps the source code to a label. The base confirm view is
 * hidden, so the dialog's own two buttons decide the outcome. The negative button dismisses. The
 * positive button dismisses only when no listener is set; otherwise it hands the dialog to the
 * listener.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.dialog.BaseDialog;

public class OrderRefundDialog extends BaseDialog {
    /**
     * Null until setListener is called. It is read at click time, so it may be set after the
     * dialog is shown.
     */
    public OrderActionListener listener;
    public TextView orderNoText, priceText, sourceText, userInfoText , addressText, workerText;
    public Button negativeButton, positiveButton;

    public OrderRefundDialog(Context context) {
        super(context);
        initViews9();
    }

    private void initViews9() {
        View view = getLayoutInflater().inflate(R.layout.dlg_order_refund_info, null, false);

        setCustomView(view);

        orderNoText = view.findViewById(R.id.order_no_tv);
        sourceText = view.findViewById(R.id.order_source_tv);
        priceText = view.findViewById(R.id.order_price_tv);
        userInfoText = view.findViewById(R.id.order_user_info_tv);
        addressText = view.findViewById(R.id.order_address_tv);
        workerText = view.findViewById(R.id.order_worker_sp);

        negativeButton = view.findViewById(R.id.btn_selectNegative);
        positiveButton = view.findViewById(R.id.btn_selectPositive);

        setCanceledOnTouchOutside(false);

        confirmView.setVisibility(View.GONE);

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderRefundDialog.this.dismiss();
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener, the dialog stays open: the listener receives this dialog and
                // position 0 and has to dismiss it itself.
                if(listener == null){
                    dismiss();
                }else{
                    listener.onAction(OrderRefundDialog.this, 0);
                }
            }
        });

    }

    /**
     * A null row throws on the first line, and the catch swallows it, so no view changes.
     */
    public void bindOrder(OrderListBean.DataBean.RowsBean rowsBean) {
        // Any exception silently stops binding. Views
        // set before that point keep the new values; later ones keep their previous text.
        try{
            addressText.setText(rowsBean.getCustAddr());
            orderNoText.setText(rowsBean.getOrderCode());
            priceText.setText(rowsBean.getTotalFee());
            String orderSource = rowsBean.getOrderSource();
            // A null source is switched on as an empty string, because a switch on a null String
            // throws. For example, code "3" selects the third label, while null falls through to
            // the default case.
            switch (orderSource == null ? "" : orderSource){
                case "1":
                    sourceText.setText("客服");
                    break;
                case "2":
                    sourceText.setText("微信");
                    break;
                case "3":
                    sourceText.setText("门店");
                    break;
                case "4":
                    sourceText.setText("APP");
                    break;
                // Any other code, or none, leaves sourceText empty.
                default:
                    sourceText.setText("");
                    break;
            }

            userInfoText.setText(rowsBean.getCustomerName() + "  " + rowsBean.getRecPhone());
            String deliverName = rowsBean.getDeliverName();
            // A missing deliverer name shows as empty text rather than being passed to setText as
            // null.
            workerText.setText(deliverName == null ? "" : deliverName);

        }catch (Exception e) {}
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public interface OrderActionListener{
        void onAction(BaseDialog dialog, int position);
    }
}
