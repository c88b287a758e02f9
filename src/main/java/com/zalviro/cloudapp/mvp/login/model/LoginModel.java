/*
 * Wraps the login screen's server calls. Each method builds a Retrofit client and a LoginApi
 * proxy, then either subscribes an Rx chain or enqueues a plain Retrofit call. The Rx chains run
 * on a new thread and deliver on the Android main thread. Every method except download first
 * merges public parameters into the request map through setPublicParameter, inherited from
 * ApiProvider. Results reach the caller through a ResultListener's onNext and onError, except in
 * sendGps, which drops them. downloadApk also puts a progress listener on ProgressHelper and
 * reports progress over RxBus under the key downloadProgress.
 */
package com.zalviro.cloudapp.mvp.login.model;

import com.orhanobut.logger.Logger;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.login.model.entity.CardNoBean;
import com.zalviro.cloudapp.mvp.login.model.http.LoginApi;

import app.base.ApiProvider;
import app.base.AppConstants;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.base.RetrofitFactory;
import app.base.RxBus;
import app.util2.FileUtils;
import app.util2.ProgressHelper;
import app.util2.ProgressListener;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * getBaseUrl and setPublicParameter come from ApiProvider; the class keeps no fields, so each call
 * stands alone.
 */
public class LoginModel extends ApiProvider{

    /**
     * The listener gets the target file on success and an empty message on failure. An IOException
     * while copying is printed and rethrown from the copy step, so it reaches onFail.
     */
    public Subscription download(String url,final ResultListener listener,final File file){
        // A fresh Retrofit is built on every call from the current base URL.
        Retrofit retrofit=RetrofitFactory.createRetrofit(getBaseUrl());
        LoginApi api=retrofit.create(LoginApi.class);
        // The returned Subscription lets the caller unsubscribe, which stops delivery to the
        // listener.
        return api.download(url)
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody body) {
                       // The stream is not read here; the copy step further down the chain
                       // consumes it.
                       return body.byteStream();
                    }
                }).subscribeOn(Schedulers.newThread())
                // the body is written to the file before results reach the main thread
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream input) {
                        Logger.d("开始下载");
                        try {
                            FileUtils.copyStream(input,file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError("");
                    }

                    @Override
                    public void onSuccess(Object result) {

                        Logger.d("开始下载完成");
                        // The caller's own File object is handed back, not the stream, once the
                        // copy has finished on the worker thread.
                        listener.onNext(file);
                    }
                });
    }

    /**
     * Unlike the other methods it returns nothing, so the caller has no handle to cancel the
     * request.
     */
    public void downloadApk(Map<String, String> params,final ResultListener<File> listener, final File file){

        // Built here rather than through RetrofitFactory so that the OkHttp client carries
        // ProgressHelper's progress interceptor.
        LoginApi api = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getBaseUrl())
                .client(ProgressHelper
                        .addProgressInterceptor(null)
                        .build()).build()
                .create(LoginApi.class);
        // Registered before the request is enqueued; it only forwards to RxBus, so progress goes
        // to subscribers of downloadProgress and never to the listener.
        ProgressHelper.setListener(new ProgressListener() {

            // Example: progress 524288 and total 2097152 post "512-2048-false". The int casts
            // truncate, so 1500 bytes shows as 1.
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // posted as "<progress KB>-<total KB>-<done>"
                RxBus.getInstance().post("downloadProgress", (int)(progress/1024) + "-" + (int)(total/1024)+"-"+done);
            }
        });

        // The request map goes through setPublicParameter before the call is built.
        Call<ResponseBody> call=api.downloadApk(setPublicParameter(params));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for a non-2xx response, so byteStream throws here
                    // and the catch below passes that exception's message to onError.
                    InputStream is = response.body().byteStream();
                    // An existing file is deleted and recreated. If the delete returns false,
                    // createNewFile is skipped, and the FileOutputStream below still truncates the
                    // old contents.
                    if (file.exists() && file.isFile()) {
                        if (file.delete()) {
                            file.createNewFile();
                        }
                    } else {
                        // A failure here is only logged. If the file still cannot be opened, the
                        // FileOutputStream constructor throws and the catch below reports it.
                        try {
                            file.createNewFile();
                        } catch (IOException ex) {
                            Logger.d("创建文件失败");
                        }
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    try {
                        // The body is copied in 1024-byte chunks, with a flush after each write.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            fos.flush();
                        }
                    } finally {
                        // The closes run even when a read or write throws, before the exception
                        // reaches the outer catch.
                        fos.close();
                        bis.close();
                        is.close();
                    }
                    // onNext runs only after the streams are closed, so the file is complete when
                    // the listener sees it.
                    listener.onNext(file);
                } catch (Exception e) {
                    // getMessage can be null, so this listener may receive null, unlike getNo's.
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers failures where no response arrived at all, such as network errors.
                listener.onError(t.getMessage());
            }
        });


    }

    /**
     * Uses a fixed host from AppConstants.fixedHost instead of getBaseUrl.
     */
    public Subscription getNo(Map<String, String> params,final ResultListener<CardNoBean> listener){

        // The map returned by setPublicParameter is used from here on.
        params=setPublicParameter(params);

        Retrofit retrofit=RetrofitFactory
                .createRetrofit(AppConstants.fixedHost("http://www.card-service.example/"));

        LoginApi api=retrofit.create(LoginApi.class);
        return api.getNo(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CardNoBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        // ""+errorMsg turns a null message into the text "null", so the listener never
                        // receives null here.
                        listener.onError(""+errorMsg);
                    }

                    @Override
                    public void onSuccess(CardNoBean apiResult) {
                        listener.onNext(apiResult);
                    }
                });
    }

    /**
     * Same flow as getNo, but sent to the base URL with an ApiResult body.
     */
    public Subscription reloadCache(Map<String,String> params,final ResultListener<ApiResult> listener){

        params=setPublicParameter(params);

        Retrofit retrofit=RetrofitFactory
                .createRetrofit(getBaseUrl());

        LoginApi api=retrofit.create(LoginApi.class);
        return api.reloadCache(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(""+errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        listener.onNext(apiResult);
                    }
                });
    }

    /**
     * Fire-and-forget. The caller gets only the Subscription and learns nothing of the outcome.
     */
    public Subscription sendGps(Map<String,String> params){

        params=setPublicParameter(params);

        Retrofit retrofit=RetrofitFactory
                .createRetrofit(getBaseUrl());

        LoginApi api=retrofit.create(LoginApi.class);
        // result is ignored
        return api.sendGps(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    // Both callbacks are empty, so failures pass silently.
                    @Override
                    public void onFail(String errorMsg) {

                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {

                    }
                });
    }


}
