package app.util2;

import android.util.Log;

import app.ui.callback.TimeRangeListener;

import com.zalviro.cloudapp.mvp.login.model.entity.ProgressBean;

import g.b0;
import g.x;

import java.io.IOException;

public class ProgressHelper {

    public static ProgressHandler listener;
    /**
     * One shared ProgressBean is changed in place and sent for every update, so receivers get the
     * same object each time.
     */
    public static ProgressBean progress;

    public static ProgressHandler getListener() {
        return listener;
    }

    static {
        progress = new ProgressBean();
    }

    public static ProgressBean getProgress() {
        return progress;
    }

    public static x.b_2 addProgressInterceptor(x.b_2 builder) {

        if (builder == null)
            builder = new x.b_2();
        TimeRangeListener progressListener = new TimeRangeListener() {
            @Override
            public void onTimeRangeChanged(long bytesRead, long contentLength, boolean done) {

                // An unknown or zero length logs 0% instead of dividing by zero.
                Log.d("progress:", String.format("%d%% done\n", contentLength > 0 ? (100 * bytesRead) / contentLength : 0));
                // With no listener set, the shared ProgressBean is not updated either.
                if (getListener() == null) {
                    return;
                }

                getProgress().setBytesRead(bytesRead);
                getProgress().setContentLength(contentLength);
                getProgress().setDone(done);

                getListener().sendMessage(getProgress());
            }
        };

        builder.e().add(new g.u() {
            @Override
            public b0 intercept(g.u.a chain) throws IOException {

                b0 response = chain.proceed(chain.request());

                // Rebuilds the value returned by chain.proceed so that its body (from u()) is
                // wrapped in ProgressResponseBody. Reads by the consumer then report progress.
                b0.a builder = response.P();
                builder.b(new ProgressResponseBody(response.u(), progressListener));
                return builder.c();
            }
        });

        return builder;
    }

    public static void setListener(ProgressHandler listener) {

        ProgressHelper.listener = listener;
    }
}
