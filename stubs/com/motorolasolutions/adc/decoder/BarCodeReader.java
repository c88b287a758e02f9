package com.motorolasolutions.adc.decoder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Motorola/Zebra ADC decoder SDK (a device driver, not available here).
 * Keeps the parameters set on it; a decode is handed in through {@link #deliver(byte[])},
 * which calls the registered DecodeCallback as the device would after startDecode().
 */
public class BarCodeReader {

    public interface DecodeCallback {
        void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

        void onEvent(int event, int info, byte[] data, BarCodeReader reader);
    }

    public Boolean scanFinished = Boolean.TRUE;
    private final Map<Integer, Integer> params = new HashMap<>();
    private DecodeCallback callback;
    private boolean decoding;
    private boolean released;

    public static BarCodeReader open() {
        return new BarCodeReader();
    }

    public static BarCodeReader open(Context context) {
        return new BarCodeReader();
    }

    public int setParameter(int num, int value) {
        params.put(num, value);
        return 0;
    }

    public int getNumParameter(int num) {
        Integer v = params.get(num);
        return v == null ? 0 : v;
    }

    public void setDecodeCallback(DecodeCallback cb) {
        callback = cb;
    }

    public void startDecode() {
        decoding = !released;
    }

    public void stopDecode() {
        decoding = false;
    }

    public void release() {
        released = true;
        decoding = false;
    }

    public boolean isDecoding() {
        return decoding;
    }

    /** Hands a decoded label to the callback, as the device does when a decode completes. */
    public void deliver(byte[] data) {
        if (decoding && callback != null) {
            decoding = false;
            callback.onDecodeComplete(1, data.length, data, this);
        }
    }
}
