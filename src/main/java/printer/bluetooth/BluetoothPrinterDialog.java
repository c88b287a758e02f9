/*
 * Shows a dialog listing Bluetooth devices to pick as a printer, themed from the context's
 * alertDialogTheme. The constructor wires a vertical list with an optional divider and a
 * BluetoothDeviceAdapter. Callers fill the list with setDevices and register a DeviceListener.
 * Picking a device tells the listener and dismisses the dialog, and dismissing also clears the
 * adapter's data. The cancel view only calls onDismiss.
 */
package printer.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatDialog;

import com.zalviro.cloudapp.R;

import app.device.adapter.BluetoothDeviceAdapter;
import app.res.listener.OnItemClickListener;

import java.util.Collection;

public class BluetoothPrinterDialog extends AppCompatDialog
{
    public BluetoothDeviceAdapter adapter;
    public DeviceListener listener;

    public BluetoothPrinterDialog(Context context) {
        // resolveThemeId is static because it runs as an argument to super, before the instance
        // exists.
        super(context, resolveThemeId(context));

        setContentView(R.layout.dlg_printer_bluetooth);
        RecyclerView rvBonded = (RecyclerView) findViewById(R.id.dpb_rv_bonded);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // If the layout has no list view, construction stops here with adapter still null and no
        // listeners attached.
        if(rvBonded == null) return;

        Drawable div = ContextCompat.getDrawable(context, R.drawable.divider_printer_device);
        // The divider is added only when the drawable resolves.
        if(div != null)
        {
            DividerItemDecoration diD = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
            diD.setDrawable(div);
            rvBonded.addItemDecoration(diD);
        }

        rvBonded.setLayoutManager(new LinearLayoutManager(context));

        adapter = new BluetoothDeviceAdapter(context);
        rvBonded.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<BluetoothDevice>() {
            @Override
            public void onItemClick(int position, BluetoothDevice device)
            {
                // The listener is read at tap time, so setListener may be called any time before
                // the tap.
                if(listener != null)
                    listener.onDeviceSelected(device);
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onDismiss();
            }
        });
    }

    public static int resolveThemeId(Context context) {
        TypedValue outValue = new TypedValue();
        // resolveRefs true follows theme references to a final resource id; if the attribute is
        // absent, resourceId stays 0.
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    public void dismiss() {
        // Passes null to clear the device list before the dialog closes.
        adapter.setData(null);
        super.dismiss();
    }

    public void setDevices(Collection<? extends BluetoothDevice> devices) {
        // Copies into a new ArrayList, so later changes to the caller's collection do not reach
        // the adapter; a null collection throws.
        adapter.setData(new java.util.ArrayList<BluetoothDevice>(devices));
    }

    public interface DeviceListener
    {
        void onDeviceSelected(BluetoothDevice device);
        /**
         * Called when cancel is tapped; the dialog does not dismiss itself on that path.
         */
        void onDismiss();
    }

    public void setListener(DeviceListener listener) {
        this.listener=listener;
    }
}
