/*
 * Shows nearby Bluetooth devices as a list of single text rows, each bound by DeviceHolder to the
 * device at its position. Row clicks go to the item click listener with the device at the row's
 * current position. Inside this class the simple name BluetoothDevice is the class's type
 * parameter, which is why the bind casts to the fully qualified Android class.
 */
package app.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;

import app.device.holder.DeviceHolder;
import app.base.BaseRecyclerAdapter;

/**
 * 蓝牙设备列表的adapter
 */
public class BluetoothDeviceAdapter<BluetoothDevice> extends BaseRecyclerAdapter {

    public BluetoothDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of data, so data must be non-null here.
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceHolder) {
            ((DeviceHolder)holder).bindData(position, (android.bluetooth.BluetoothDevice) data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind, so
                    // rows moved after binding still report their own device; NO_POSITION means
                    // the row is being removed and the click is dropped.
                    int pos = holder.getAdapterPosition();
                    if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(pos, data.get(pos));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_textview, parent, false);
        return new DeviceHolder(itemView, context, BluetoothDeviceAdapter.this);
    }
}
