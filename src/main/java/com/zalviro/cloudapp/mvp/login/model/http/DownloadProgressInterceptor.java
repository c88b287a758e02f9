/*
 * Rebuilds each response that passes through an OkHttp chain so that its body becomes a
 * DownloadProgressResponseBody holding the stored callback, which lets progress be reported as the
 * body is read.
 */
package com.zalviro.cloudapp.mvp.login.model.http;

import com.zalviro.cloudapp.mvp.login.model.entity.DownloadProgressResponseBody;

import app.ui.callback.TimeRangeCallback;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * Wraps each response body so that download progress is reported to the listener.
 */
public class DownloadProgressInterceptor implements Interceptor {
    public TimeRangeCallback listener;

    public DownloadProgressInterceptor(TimeRangeCallback listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds before wrapping, because only the returned response has a body to wrap.
        Response originalResponse = chain.proceed(chain.request());
        Response.Builder builder = originalResponse.newBuilder();
        builder.body(new DownloadProgressResponseBody(originalResponse.body(), listener));
        return builder.build();
    }
}
