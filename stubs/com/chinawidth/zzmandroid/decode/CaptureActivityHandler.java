package com.chinawidth.zzmandroid.decode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dorridex.scan.view.ScannerView;

import app.camera.scan.preview.CameraManager;

/**
 * Stand-in for the ChinaWidth zzmandroid decoder's handler (vendor code, not available).
 * There is no image decoder here: a decoded text is handed in through {@link #decode(String)}
 * (or a {@link #DECODE_SUCCEEDED} message with the text as obj), and while decoding is armed it
 * reaches the ScannerView's listener as Bundle{"code"}, as the vendor handler delivers results.
 * After one result decoding stops until {@link #pauseDecoding()} arms it again; {@link #quit()} ends it.
 */
public final class CaptureActivityHandler extends Handler {

    public static final int DECODE_SUCCEEDED = 3;

    private final ScannerView scannerView;
    private final CameraManager cameraManager;
    private boolean decoding = true;
    private boolean quit;

    public CaptureActivityHandler(ScannerView scannerView, CameraManager cameraManager) {
        this.scannerView = scannerView;
        this.cameraManager = cameraManager;
    }

    /** Hands a decoded text to the handler, as the decoder thread does after reading a frame. */
    public void decode(String text) {
        obtainMessage(DECODE_SUCCEEDED, text).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DECODE_SUCCEEDED && decoding && !quit) {
            decoding = false;
            Bundle bundle = new Bundle();
            bundle.putString("code", (String) msg.obj);
            scannerView.notifyDecoded("code", bundle);
        }
    }

    public void pauseDecoding() {
        decoding = !quit;
    }

    public boolean isDecoding() {
        return decoding && !quit;
    }

    public void quit() {
        quit = true;
        decoding = false;
        removeCallbacksAndMessages(null);
    }
}
