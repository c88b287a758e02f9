/*
 * An abstract progress receiver that adds message sending and handling to ProgressListener's
 * onProgress. ListenerHandler is a Handler bound to a given Looper that forwards each delivered
 * Message to its ProgressHandler's handleMessage, on that looper's thread.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalviro.cloudapp.mvp.login.model.entity.ProgressBean;

public abstract class ProgressHandler implements ProgressListener {

    public abstract void sendMessage(ProgressBean progress);

    public abstract void handleMessage(Message msg);

    public abstract void onProgress(long progress, long total, boolean done);

    public static class ListenerHandler extends Handler {

        public ProgressHandler listener;

        public ListenerHandler(ProgressHandler listener, Looper mainLooper) {
            super(mainLooper);

            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            listener.handleMessage(msg);
        }
    }
}
