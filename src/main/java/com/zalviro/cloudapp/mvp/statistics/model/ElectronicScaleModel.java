package com.zalviro.cloudapp.mvp.statistics.model;

import com.zalviro.cloudapp.mvp.main.model.http.GasApi;

import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.RetrofitFactory;
import app.base.ResultSubscriber;

import j.j_2;
import j.k.b.a;

import java.util.Map;

/**
 * Requests for the electronic scale screens. Each method adds the public parameters to the
 * caller's map, sends the GasApi call and reports the result to the listener.
 */
public class ElectronicScaleModel extends ApiProvider {

    /**
     * Returns the j_2 from the chain to the caller. A failure reaches listener.onError and a
     * success reaches listener.onNext, once for each request.
     */
    public j_2 getScaleDetail(Map<String, String> params, ResultListener<ApiResult> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(GasApi.class).getScaleDetail(setPublicParameter(params))
                .p(j.q.a.d()).h(a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msg) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null", so onError is never given null.
                        listener.onError(""+msg);
                    }
                    @Override
                    public void onSuccess(ApiResult result) {
                        listener.onNext(result);
                    }
                });
    }

    //读取电子秤设备列表
    public j_2 getScaleList(Map<String, String> params, ResultListener<ApiResult> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(GasApi.class).getScaleList(setPublicParameter(params))
                .p(j.q.a.d()).h(a.b())
                .m(new ResultSubscriber<ApiResult>() {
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
    public j_2 getScaleSiteList(Map<String, String> params, ResultListener<ApiResult> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(GasApi.class).getScaleSiteList(setPublicParameter(params))
                .p(j.q.a.d()).h(a.b())
                .m(new ResultSubscriber<ApiResult>() {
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
    public j_2 getScaleSiteStatisitic(Map<String, String> params, ResultListener<ApiResult> listener) {
        return RetrofitFactory.createRetrofit(getBaseUrl()).create(GasApi.class).getScaleSiteStatistics(setPublicParameter(params))
                .p(j.q.a.d()).h(a.b())
                .m(new ResultSubscriber<ApiResult>() {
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
