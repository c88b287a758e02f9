/*
 * Drives a home-list card for logging a vehicle in and out. bindData subscribes to MainAdapter's
 * scanCardNumberCallback, and each card number it receives updates the label and button text. It
 * also wires the button to either start a scan or reset the label. The casts require the adapter
 * to be a MainAdapter and the context to be a MainActivity, which is also used as a BaseActivity.
 * The subscription is kept in a field so each rebind replaces the previous one.
 */
package app.main.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.bottle.adapter2.MainAdapter;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util2.PrefsHelper;
import rx.Subscription;
import rx.functions.Action1;

public class VehicleCardViewHolder extends BaseViewHolder {
    public LinearLayout cardLayout;
    public TextView vehicleNoText;
    public TextView loginButton;
    /**
     * Holds the current callback subscription so a rebind can end it before subscribing again.
     * Without that, each bind would add another listener that updates this holder.
     */
    private Subscription scanCardNumberSubscription;

    public VehicleCardViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void bindData(int position, Object item) {
        PrefsHelper prefsHelper = new PrefsHelper();
        // 车牌号
        if (scanCardNumberSubscription != null) {
            // Drops the listener from an earlier bind before adding the new one.
            scanCardNumberSubscription.unsubscribe();
        }
        scanCardNumberSubscription = ((MainAdapter) adapter).scanCardNumberCallback.subscribe(new Action1<String>() {
            @Override
            public void call(String cardNo) {
                // An empty card number is treated as a failed login, and only a toast is shown.
                if ("".equals(cardNo)) {
                    ((BaseActivity) context).showToast("登录失败");
                } else {
                    // The label becomes the drive_vehicle text followed by the card number, and
                    // the button switches to the exit text.
                    vehicleNoText.setText(String.valueOf(context.getString(R.string.drive_vehicle) + cardNo));
                    loginButton.setText(context.getString(R.string.exit_vehicle));
                }
            }
        });
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed label length decides the action. Shorter than 7 characters starts a
                // scan; otherwise the click resets the card.
                if (vehicleNoText.getText().toString().trim().length() < 7) {
                    Intent intent = new Intent(context, ScannerContainerActivity.class);
                    // The same value 17 is sent as the ScanType extra and used as the request code
                    // for the result.
                    intent.putExtra("ScanType", 17);
                    ((MainActivity) context).startActivityForResult(intent, 17);
                } else {
                    // Logging out here only restores the bare label and the login button text.
                    vehicleNoText.setText(String.valueOf(context.getString(R.string.drive_vehicle)));
                    loginButton.setText(context.getString(R.string.login_vehicle));
                }
            }
        });
    }

    @Override
    public void initViews(View itemView) {
        cardLayout = itemView.findViewById(R.id.main_vehicle_card);
        vehicleNoText = itemView.findViewById(R.id.main_vehicle_card_no);
        loginButton = itemView.findViewById(R.id.main_login_or_logout_tv);
    }
}
