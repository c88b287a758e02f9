/*
 * Requests electronic scale data from the server. Each of the four methods builds a Retrofit
 * GasApi client for the inherited base URL, passes the caller's map through the inherited
 * setPublicParameter, and reports the outcome to a ResultListener. The request is subscribed on a
 * new thread and observed on the Android main thread, so onNext and onError run on the main thread
 * and may touch views directly. The returned Subscription belongs to the caller, who can
 * unsubscribe it to stop any later callback.
 */
package com.zalviro.cloudapp.mvp.statistics.model;

import com.zalviro.cloudapp.mvp.main.model.http.GasApi;

import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.RetrofitFactory;
import app.base.ResultSubscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

public class ElectronicScaleModel extends ApiProvider {

    /**
     * Returns the Subscription from the chain to the caller. A failure reaches listener.onError and a
     * success reaches listener.onNext, once for each request.
     */
    public Subscription getScaleDetail(Map<String, String> params, ResultListener<ApiResult> listener) {
        // A new Retrofit instance and GasApi proxy are created on every call; nothing is cached
        // between requests.
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(GasApi.class).getScaleDetail(setPublicParameter(params))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msg) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null", so onError never receives a null reference.
                        listener.onError(""+msg);
                    }
                    @Override
                    public void onSuccess(ApiResult result) {
                        listener.onNext(result);
                    }
                });
    }

    //读取电子秤设备列表
    public Subscription getScaleList(Map<String, String> params, ResultListener<ApiResult> listener) {
        // Uses the same chain as getScaleDetail; only the GasApi endpoint differs. The result is
        // passed on as a plain ApiResult for the caller to cast or read.
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(GasApi.class).getScaleList(setPublicParameter(params))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msg) {
                        listener.onError(""+msg);
                    }
                    @Override
                    public void onSuccess(ApiResult result) {
                        listener.onNext(result);
                    }
                });
    }

    //读取电子秤工作点列表
    public Subscription getScaleSiteList(Map<String, String> params, ResultListener<ApiResult> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(GasApi.class).getScaleSiteList(setPublicParameter(params))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msg) {
                        listener.onError(""+msg);
                    }
                    @Override
                    public void onSuccess(ApiResult result) {
                        listener.onNext(result);
                    }
                });
    }

    //读取电子秤工作点统计
    public Subscription getScaleSiteStatisitic(Map<String, String> params, ResultListener<ApiResult> listener) {
        // As in the other three methods, failures reach the listener only as a message string, so
        // the caller cannot see the exception type.
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(GasApi.class).getScaleSiteStatistics(setPublicParameter(params))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msg) {
                        listener.onError(""+msg);
                    }
                    @Override
                    public void onSuccess(ApiResult result) {
                        listener.onNext(result);
                    }
                });
    }
}
