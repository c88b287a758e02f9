/*
 * Wraps an OkHttp ResponseBody so that reads through source() pass through a ForwardingSource.
 * That source keeps a running byte count and calls the TimeRangeListener after every read. Content
 * type and length come straight from the wrapped body.
 */
package app.util2;

import app.ui.callback.TimeRangeListener;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody responseBody;
    public final TimeRangeListener listener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, TimeRangeListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated calls return the same source and the running count is
        // not restarted.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    public final Source source(Source source) {
        return new ForwardingSource(source) {
            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
                // read returns -1 at the end of the stream; that adds nothing to the total and
                // reports done as true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                // contentLength can be -1 when the length is unknown, and it is passed on
                // unchanged.
                listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

}
