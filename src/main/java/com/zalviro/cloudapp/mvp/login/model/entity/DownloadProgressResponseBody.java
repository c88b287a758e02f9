/*
 * Wraps an OkHttp response body so that each read reports the running byte count to a
 * TimeRangeCallback, while length and media type pass straight through from the wrapped body.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

import app.ui.callback.TimeRangeCallback;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class DownloadProgressResponseBody extends ResponseBody {
    public ResponseBody responseBody;
    public BufferedSource bufferedSource;
    public TimeRangeCallback progressListener;

    public DownloadProgressResponseBody(ResponseBody responseBody, TimeRangeCallback progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }


    @Override
    public long contentLength() {

        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached, so every caller shares one stream over the single-use
        // underlying body.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream read returns -1, which is not added: reads of 8192, then 4000,
                // then -1 give totals of 8192, 12192 and 12192.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    // Fires on every read, including the last one, which passes true; OkHttp
                    // reports the length as -1 when the body does not know it.
                    progressListener.onRangeChanged(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
