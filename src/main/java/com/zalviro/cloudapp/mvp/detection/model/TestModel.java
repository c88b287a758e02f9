/*
 * Supplies presenters with inspection, maintenance and filling-check data over HTTP, and each
 * method follows one pattern. It merges the shared parameters into params, creates a TestApi proxy
 * on a host, subscribes, and maps ResultSubscriber's onSuccess and onFail to the listener's onNext
 * and onError on the main thread. The four filling-check queries use getSZBaseUrl(), and all other
 * methods use getBaseUrl(). The methods differ in their subscribe scheduler (Schedulers.io() or
 * newThread()), and in whether a failure message is appended with + "". The methods share no
 * state, so they can be called in any order, and each returns its own Subscription to cancel.
 */
package com.zalviro.cloudapp.mvp.detection.model;

import com.zalviro.cloudapp.mvp.detection.model.entity.BottleTestSubmitBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeRecordBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainHistoryBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainReportDetailBean;
import com.zalviro.cloudapp.mvp.detection.model.http.TestApi;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.base.RetrofitFactory;
import app.detection.view.MaintainApi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * 检测检验Model,Presenter的数据源
 */
public class TestModel extends ApiProvider implements MaintainApi {

    /**
     * Filling-check query on the getSZBaseUrl() host, delivering a FillingBeforeBean.
     */
    public Subscription bottleFillQianCheck(Map<String,String> params, final ResultListener<FillingBeforeBean> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getSZBaseUrl()).create(TestApi.class).bottleFillQianCheck(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<FillingBeforeBean>() {
                    @Override
                    public void onSuccess(FillingBeforeBean bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Appending "" turns a null message into the string "null", so the
                        // listener never receives a null here.
                        listener.onError(errorMsg + "");
                    }
                });
    }


    @Override
    public Subscription getMaintainCustomer(Map<String,String> params, final ResultListener<UserCardInfoBean> listener) {
        params = setPublicParameter(params);
        // Passes Schedulers.io() where the filling calls pass Schedulers.newThread(). Keep each method's own argument
        // when copying this chain.
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class).getMaintainCustomer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<UserCardInfoBean>() {
                    @Override
                    public void onSuccess(UserCardInfoBean bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg);
                    }
                });
    }

    /**
     * Despite its name, this calls TestApi's getMaintainHistoryDetail endpoint, and it yields one
     * MaintainReportDetailBean report.
     */
    public Subscription getMaintainDetail(Map<String,String> params, final ResultListener<MaintainReportDetailBean> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class).getMaintainHistoryDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<MaintainReportDetailBean>() {
                    @Override
                    public void onSuccess(MaintainReportDetailBean bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg);
                    }
                });
    }

    /**
     * List counterpart of getMaintainDetail, on the same host and with the same Schedulers.io()
     * argument.
     */
    public Subscription getMaintainHistory(Map<String,String> params, final ResultListener<MaintainHistoryBean> listener) {
        // params is reassigned before the request, as in every other method, so the shared
        // parameters travel with it.
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class).getMaintainHistory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<MaintainHistoryBean>() {
                    @Override
                    public void onSuccess(MaintainHistoryBean bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg);
                    }
                });
    }

    /**
     * Returns BottleTestSubmitBean, a page of submitted bottle tests: the rows plus an int total.
     */
    public Subscription queryBottleTestSubmit(Map<String,String> params, final ResultListener<BottleTestSubmitBean> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class)
                .queryBottleTestSubmit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BottleTestSubmitBean>() {
                    @Override
                    public void onSuccess(BottleTestSubmitBean dataBean) {
                        listener.onNext(dataBean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Passed through unchanged, so unlike the SZ-host queries, a null message
                        // arrives as null.
                        listener.onError(errorMsg);
                    }
                });
    }

    /**
     * Fetches the detail of one filling-check record as a FillingBeforeRecordBean, from the
     * getSZBaseUrl() host.
     */
    public Subscription queryFillCheckDetail(Map<String,String> params, final ResultListener<FillingBeforeRecordBean> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getSZBaseUrl())
                .create(TestApi.class)
                .queryFillCheckDetail(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<FillingBeforeRecordBean>() {
                    @Override
                    public void onSuccess(FillingBeforeRecordBean bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg + "");
                    }
                });
    }

    /**
     * This and queryFillScaleCount call different endpoints but both deliver
     * FillingBeforeOverviewBean, so one listener type can serve either.
     */
    public Subscription queryFillQianCheckSum(Map<String,String> params, final ResultListener<FillingBeforeOverviewBean> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getSZBaseUrl()).create(TestApi.class)
                .queryFillQianCheckSum(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<FillingBeforeOverviewBean>() {
                    @Override
                    public void onSuccess(FillingBeforeOverviewBean bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg + "");
                    }
                });
    }

    /**
     * A count query on the SZ host, with the same threading and message handling as
     * queryFillQianCheckSum.
     */
    public Subscription queryFillScaleCount(Map<String,String> params, final ResultListener<FillingBeforeOverviewBean> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getSZBaseUrl()).create(TestApi.class)
                .queryFillScaleCount(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<FillingBeforeOverviewBean>() {
                    @Override
                    public void onSuccess(FillingBeforeOverviewBean bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg + "");
                    }
                });
    }


    /**
     * Delivers the bare ApiResult with no typed data payload, so the listener can read only the
     * common result fields.
     */
    public Subscription saveBottleTestSubmit(Map<String,String> params, final ResultListener<ApiResult> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class)
                .saveBottleTestSubmit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg);
                    }
                });
    }

    /**
     * Unlike saveBottleTestSubmit, this uses Schedulers.newThread() and the + "" message form.
     */
    public Subscription scanAddFriend(Map<String,String> params, final ResultListener<ApiResult> listener) {
        params = setPublicParameter(params);
        // Uses the getBaseUrl() host, not the SZ host used by the other newThread() filling calls.
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class).scanAddFriend(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg + "");
                    }
                });
    }


    /**
     * Submits a maintenance result. It runs on newThread() but, unlike scanAddFriend, it forwards
     * the failure message unaltered.
     */
    public Subscription submitMaintainResult(Map<String,String> params, final ResultListener<ApiResult> listener) {
        params = setPublicParameter(params);
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(TestApi.class).submitMaintainResult(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult bean) {
                        listener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        listener.onError(errorMsg);
                    }
                });
    }

}
