/*
 * Implements FillingCheckApi with two HTTP calls to the host from getBaseUrl(): one fetches a
 * bottle's pre-filling check info and the other submits a check. Both methods run the same chain.
 * They add the shared parameters with setPublicParameter, build a TestApi proxy, run the request
 * on a new thread, and deliver the result on the Android main thread to the caller's
 * ResultListener. The returned Subscription is the caller's handle for unsubscribing, for example
 * when the screen goes away.
 */
package com.zalviro.cloudapp.mvp.detection.model;

import com.zalviro.cloudapp.mvp.detection.model.entity.FillingCheckSubmitBean;
import com.zalviro.cloudapp.mvp.detection.model.http.TestApi;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiProvider;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.base.RetrofitFactory;
import app.detection.view.FillingCheckApi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * 充装前检查数据源
 */
public class FillingBeforeCheckModel extends ApiProvider implements FillingCheckApi {
    /**
     * Fetches check info for the bottle named in params, and hands the parsed
     * FillingCheckSubmitBean to listener.onNext.
     */
    @Override
    public Subscription getBottleCheckInfo(Map<String, String> params, final ResultListener<FillingCheckSubmitBean> listener) {
        // The request uses whatever map setPublicParameter returns, not the caller's original
        // reference, so later lines must keep using params.
        params = setPublicParameter(params);
        // createRetrofit is called on every invocation rather than being held in a field of this
        // class.
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class)
                .getBeforeCheckInfo(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<FillingCheckSubmitBean>() {
                    // Runs on the main thread because of observeOn, so the listener can update
                    // views directly.
                    @Override
                    public void onSuccess(FillingCheckSubmitBean beanData) {
                        listener.onNext(beanData);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }
                });
    }

    /**
     * Sends the filled-in check, and forwards the server's StringDataBean reply or its failure
     * message.
     */
    @Override
    public Subscription submitCheckInfo(Map<String, String> params, final ResultListener<StringDataBean> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class).submitBeforeCheckInfo(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onSuccess(StringDataBean beanData) {
                        listener.onNext(beanData);
                    }

                    @Override
                    public void onFail(String message) {
                        // The message is passed through as received, so a null message reaches the
                        // listener as null.
                        listener.onError(message);
                    }
                });
    }
}
