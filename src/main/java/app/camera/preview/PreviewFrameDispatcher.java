/*
 * Forwards a camera preview frame to a Handler as one Message carrying the preview width, height
 * and raw bytes. Delivery is one-shot: after a send the handler is cleared, so setHandler must be
 * called again for each further frame.
 */
package app.camera.preview;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class PreviewFrameDispatcher implements Camera.PreviewCallback {

    public static final String TAG = PreviewFrameDispatcher.class.getSimpleName();

    public final PreviewSizeProvider sizeProvider;
    public Handler handler;
    public int messageWhat;

    public PreviewFrameDispatcher(PreviewSizeProvider sizeProvider) {
        this.sizeProvider = sizeProvider;
    }

    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.messageWhat = message;
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point previewSize = sizeProvider.getPreviewSize();
        // With no preview size or no armed handler, the frame is dropped and only logged.
        if (previewSize != null && handler != null) {
            Message message = handler.obtainMessage(messageWhat, previewSize.x, previewSize.y, data);
            message.sendToTarget();
            handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }
}
