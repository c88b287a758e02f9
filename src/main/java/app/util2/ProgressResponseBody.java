package app.util2;

import app.ui.callback.TimeRangeListener;

import g.c0;

import java.io.IOException;

/**
 * Passes type and length through unchanged and reports a running byte count as the body is read.
 */
public class ProgressResponseBody extends c0 {

    public final c0 responseBody;
    public final TimeRangeListener listener;
    public h.e_2 bufferedSource;

    public ProgressResponseBody(c0 responseBody, TimeRangeListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public g.v contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public h.e_2 source() {
        // Built once, so repeated source() calls share one counting wrapper and its total.
        if (bufferedSource == null) {
            bufferedSource = h.k.d(source(responseBody.source()));
        }
        return bufferedSource;
    }

    public final h.q source(h.q source) {
        return new h.g_2(source) {
            public long totalBytesRead = 0L;

            @Override
            public long read(h.c_2 sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
                // The end-of-stream -1 is not added to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                // Called on every read, including the final -1 read, where done is true.
                listener.onTimeRangeChanged(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

}
