/*
 * Shows a Bluetooth device in a single text view, using its name if it has one and its hardware
 * address otherwise.
 */
package app.device.holder;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class DeviceHolder extends BaseViewHolder<BluetoothDevice> {

    public TextView nameText;

    public DeviceHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void initViews(View itemView) {
        nameText = itemView.findViewById(R.id.text1);
    }

    @Override
    public void bindData(int position, BluetoothDevice device) {
        // TextUtils.isEmpty counts both null and "" as empty, so an unnamed device falls back to
        // its address.
        if (!TextUtils.isEmpty(device.getName())) {
            nameText.setText(device.getName());
        } else {
            nameText.setText(device.getAddress());
        }
    }
}
