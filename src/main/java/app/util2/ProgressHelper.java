/*
 * Adds an OkHttp interceptor that wraps each response body in ProgressResponseBody, so reading the
 * body reports byte counts. Each report is logged as a percentage and copied into one shared
 * static ProgressBean. It is also forwarded to the static listener set through setListener. With
 * no listener set, only the log line runs.
 */
package app.util2;

import android.util.Log;

import app.ui.callback.TimeRangeListener;

import com.zalviro.cloudapp.mvp.login.model.entity.ProgressBean;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.IOException;

public class ProgressHelper {

    public static ProgressListener listener;
    public static ProgressBean progress;

    public static ProgressListener getListener() {
        return listener;
    }

    static {
        progress = new ProgressBean();
    }

    public static ProgressBean getProgress() {
        return progress;
    }

    public static OkHttpClient.Builder addProgressInterceptor(OkHttpClient.Builder builder) {

        // A null builder is replaced by a new one, so callers must use the returned builder.
        if (builder == null)
            builder = new OkHttpClient.Builder();
        TimeRangeListener progressListener = new TimeRangeListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {

                // A contentLength of 0 or below prints 0%; otherwise 512 of 2048 bytes prints 25%.
                Log.d("progress:", String.format("%d%% done\n", contentLength > 0 ? (100 * bytesRead) / contentLength : 0));
                // The listener is read on every callback, so setListener can still take effect
                // after the client is built.
                if (getListener() == null) {
                    return;
                }

                // The same ProgressBean is overwritten on every report, on whichever thread reads
                // the body.
                getProgress().setBytesRead(bytesRead);
                getProgress().setContentLength(contentLength);
                getProgress().setDone(done);

                getListener().onProgress(bytesRead, contentLength, done);
            }
        };

        // Registered through interceptors() rather than networkInterceptors(), so it wraps the
        // final response once per call.
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Response response = chain.proceed(chain.request());

                // Rebuilds the value returned by chain.proceed so that its body (from body()) is
                // wrapped in ProgressResponseBody. Reads by the consumer then report progress.
                Response.Builder builder = response.newBuilder();
                builder.body(new ProgressResponseBody(response.body(), progressListener));
                return builder.build();
            }
        });

        return builder;
    }

    public static void setListener(ProgressListener listener) {

        ProgressHelper.listener = listener;
    }
}
