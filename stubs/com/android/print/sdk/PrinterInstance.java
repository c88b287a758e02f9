// Stand-in for the Bluetooth printer SDK com.android.print.sdk (a device driver, not available).
// openConnection() connects, closeConnection() disconnects, sendByteData(bytes) sends ESC/POS bytes; b() is
// the name the app calls after a size reset (the SDK's own name for it is not known here) and flushes.
// Bytes sent are kept so they can be read back.
package com.android.print.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;

public class PrinterInstance {
    public static final int CONNECT_SUCCESS = 101;
    public static final int CONNECT_FAILED = 102;
    public static final int CONNECT_CLOSED = 103;

    /** The instance last created, for reading back what was printed. */
    public static PrinterInstance current;

    private final BluetoothDevice device;
    private final Handler handler;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private boolean connected;

    public PrinterInstance(Context context, BluetoothDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
        current = this;
    }

    /** Connects to the device; reports 101 (connected) or 102 (failed) to the handler. */
    public void openConnection() {
        connected = device != null && device.getAddress() != null;
        handler.obtainMessage(connected ? CONNECT_SUCCESS : CONNECT_FAILED).sendToTarget();
    }

    /** Closes the connection. */
    public void closeConnection() {
        connected = false;
    }

    /** Sends bytes to the printer; returns the count sent, -1 when not connected. */
    public int sendByteData(byte[] data) {
        if (!connected) {
            return -1;
        }
        written.write(data, 0, data.length);
        return data.length;
    }

    /** Flushes what was sent. */
    public void b() {
    }

    public boolean isConnected() {
        return connected;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getWritten() {
        return written.toByteArray();
    }
}
