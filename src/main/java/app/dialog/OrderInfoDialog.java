/*
 * Order summary dialog on the base frame: it places order text fields and a worker spinner in the
 * content container and blocks closing by outside taps. setWorkers fills the spinner and tracks
 * the chosen position in selectedIndex. Tapping the frame's confirm text reports that index, with
 * the dialog, to the worker listener. The dialog does not dismiss on confirm, so the listener has
 * to.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import app.res.ViewIds;

public class OrderInfoDialog extends BaseDialog {

    public TextView orderNoView;
    public TextView sourceView;
    public TextView priceView;
    public TextView userInfoView;
    public TextView addressView;
    public Spinner workerSpinner;
    public OnWorkerSelectListener workerListener;

    /**
     * Stays -1 until workers are set and the spinner reports a selection, so the listener can
     * receive -1 if confirm is tapped first.
     */
    public int selectedIndex = -1;

    public OrderInfoDialog(Context context){
        super(context);
        initOrderViews();
    }

    private void initOrderViews() {
        View rootView = getLayoutInflater().inflate(R.layout.dlg_order_info, null, false);
        setCustomView(rootView);

        orderNoView = rootView.findViewById(ViewIds.order_no_tv);
        sourceView = rootView.findViewById(ViewIds.order_source_tv);
        priceView = rootView.findViewById(ViewIds.order_price_tv);
        userInfoView = rootView.findViewById(ViewIds.order_user_info_tv);
        addressView = rootView.findViewById(ViewIds.order_address_tv);
        workerSpinner = rootView.findViewById(ViewIds.order_worker_sp);

        setCanceledOnTouchOutside(false);

        // No null check on the spinner state: the listener gets whatever selectedIndex holds at
        // tap time.
        confirmView.setOnClickListener(v -> {
            if(workerListener != null) {
                workerListener.onWorkerSelected(this, selectedIndex);
            }
        });
    }

    public void setOrderNo(String orderNo){
        orderNoView.setText(orderNo);
    }

    public void setSource(String source){
        sourceView.setText(source);
    }

    public void setPrice(String price){
        priceView.setText(price);
    }

    public void setUserInfo(String userInfo){
        userInfoView.setText(userInfo);
    }

    public void setAddress(String address){
        addressView.setText(address);
    }

    public void setWorkers(String[] names){
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, R.layout.view_textview_small, names);
        workerSpinner.setAdapter(adapter);
        workerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selecting row 0 makes selectedIndex 0 once the spinner reports the selection, instead of
        // leaving it at -1.
        workerSpinner.setSelection(0);
    }

    public void setWorkerListener(OnWorkerSelectListener listener){
        this.workerListener = listener;
    }

    public interface OnWorkerSelectListener{
        /**
         * The dialog arrives typed as BaseDialog, so callers cast to reach the order-specific
         * fields.
         */
        void onWorkerSelected(BaseDialog dialog, int index);
    }

}
