/*
 * Routes empty-bottle pool scanning requests through getClScanPoolApi(). Each method prepares its
 * map with setPublicParameter, runs the request on a background worker and delivers the decoded
 * bean or the failure to its ResultListener on the Android main thread. The methods share no
 * state, so they can run in any order, and each returns its own Subscription for cancelling it.
 */
package app.api.impl;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.EmptyBottleApi;
import app.base.ApiProvider;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import rx.Subscription;

import java.util.Map;

/**
 * 空瓶池扫描
 */
public class ClScanPoolModel extends ApiProvider implements EmptyBottleApi {

    /**
     * Every call in this class passes Schedulers.io() and forwards the failure message unchanged. That
     * differs from the "" + message form used in the other models, so any listener here can
     * receive a null message and must allow for it.
     */
    @Override
    public Subscription getEmptyBottleDetail(Map<String, String> param, final ResultListener<ClEmptyBottleDetailBean> listener) {
        // getEmptyBottleDetail queries queryTranOrderDetail. Its reply is decoded as
        // ClEmptyBottleDetailBean, the same type that getEmptyBottleList gets from
        // queryEmptyBottleDetail, so one screen model can serve both results.
        return getClScanPoolApi().queryTranOrderDetail(setPublicParameter(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ClEmptyBottleDetailBean>() {

            @Override
            public void onSuccess(ClEmptyBottleDetailBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }

    @Override
    public Subscription getEmptyStoreBottleDetail(Map<String, String> param, final ResultListener<ClEmptyStoreBottleDetailBean> listener) {
        // The store-level detail comes from queryEmptyBottleDetailList as a
        // ClEmptyStoreBottleDetailBean, the same type that getEmptyStoreBottleList reads from
        // queryTranOrderDetailList.
        return getClScanPoolApi().queryEmptyBottleDetailList(setPublicParameter(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ClEmptyStoreBottleDetailBean>() {

            @Override
            public void onSuccess(ClEmptyStoreBottleDetailBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }

    @Override
    public Subscription getEmptyBottleList(Map<String, String> param, final ResultListener<ClEmptyBottleDetailBean> listener) {
        // getEmptyBottleList reads queryEmptyBottleDetail, while getEmptyBottleDetail reads
        // queryTranOrderDetail; keep each endpoint paired with its own method when editing.
        return getClScanPoolApi().queryEmptyBottleDetail(setPublicParameter(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ClEmptyBottleDetailBean>() {

            @Override
            public void onSuccess(ClEmptyBottleDetailBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }

    @Override
    public Subscription getEmptyBottleString(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // receiveEmptyBottle is the only call in this class that returns a StringDataBean rather
        // than a detail bean. Its callbacks are declared in the opposite order, which has no
        // effect on behaviour.
        return getClScanPoolApi().receiveEmptyBottle(setPublicParameter(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {
            @Override
            public void onFail(String message) {
                listener.onError(message);
            }

            @Override
            public void onSuccess(StringDataBean stringDataBean) {
                listener.onNext(stringDataBean);
            }
        });
    }

    @Override
    public Subscription getEmptyStoreBottleList(Map<String, String> param, final ResultListener<ClEmptyStoreBottleDetailBean> listener) {
        // Lists store bottles through queryTranOrderDetailList and delivers them with the same
        // bean type as getEmptyStoreBottleDetail.
        return getClScanPoolApi().queryTranOrderDetailList(setPublicParameter(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ClEmptyStoreBottleDetailBean>() {

            @Override
            public void onSuccess(ClEmptyStoreBottleDetailBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }
}
