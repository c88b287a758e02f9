/*
 * Parses region data from a JSON string held by the caller, and reads and saves product prices
 * through the remote API. initRegionData parses with Gson on a new thread and delivers the
 * RegionDataBean on the main thread. The price methods add the public parameters to the caller's
 * map, send the request through GasApi on the io scheduler, and pass the ResultSubscriber outcome
 * to the ResultListener. Each method returns a Subscription that the caller can unsubscribe to
 * stop delivery.
 */
package com.zalviro.cloudapp.mvp.main.model;

import app.base.ApiProvider;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.base.RetrofitFactory;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerServiceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.AllProductPriceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.ProductPriceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.main.model.http.GasApi;

import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

public class GasRegisterModel extends ApiProvider {

    /**
     * 区域数据
     *
     * @param fileData       String
     * @param resultListener ResultListener<RegionDataBean>
     * @return Subscription
     */
    public Subscription initRegionData(String fileData, final ResultListener<RegionDataBean> resultListener) {
        // Parsing inside OnSubscribe makes it run on the newThread scheduler chosen below, off the
        // main thread, while the result is observed on the main thread.
        return Observable.create(new Observable.OnSubscribe<RegionDataBean>() {
            @Override
            public void call(Subscriber<? super RegionDataBean> sub) {
                Gson gson = new Gson();
                // A null fileData makes Gson return null, which is passed to onNext unchanged.
                // Malformed JSON makes fromJson throw, and RxJava routes that exception to
                // onError.
                sub.onNext(gson.fromJson(fileData, RegionDataBean.class));
                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (resultListener != null) {
                            // Concatenating with "" turns a missing exception message into the
                            // text "null".
                            resultListener.onError("" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(RegionDataBean strings) {
                        resultListener.onNext(strings);
                    }
                });
    }

    /**
     * 保存产品价格
     */
    public Subscription saveProductPrice(final Map<String, String> mapParmasList,
                                         final ResultListener<StringDataBean> resultListener) {

        // The map passes through setPublicParameter before the request, and a StringDataBean comes
        // back on the main thread.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .saveProductPrice(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String msgId) {
                        // Unlike initRegionData's error path, msgId reaches the listener
                        // unchanged, so a null msgId stays null.
                        resultListener.onError(msgId);
                    }

                    @Override
                    public void onSuccess(StringDataBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 加载全部产品价格
     */
    public Subscription loadAllProductPrice(final Map<String, String> mapParmasList,
                                            final ResultListener<AllProductPriceBean> resultListener) {

        // Same flow as saveProductPrice, sent to loadAllProductPrice and read as an
        // AllProductPriceBean.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .loadAllProductPrice(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<AllProductPriceBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError(msgId);
                    }

                    @Override
                    public void onSuccess(AllProductPriceBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 读取产品价格
     */
    public Subscription readProductPrice(final LinkedHashMap<String, String> mapParmasList,
                                         final ResultListener<ProductPriceBean> resultListener) {

        // A LinkedHashMap iterates its parameters in the order the caller inserted them.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .readProductPrice(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ProductPriceBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError(msgId);
                    }

                    @Override
                    public void onSuccess(ProductPriceBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 读取含押金和租金的产品价格
     */
    public Subscription readProductPriceWithDepositRent(final LinkedHashMap<String, String> mapParmasList,
                                                        final ResultListener<CustomerServiceBean> resultListener) {

        // Same request shape as readProductPrice, sent to readProductPriceWithDepositRent and read
        // as a CustomerServiceBean.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .readProductPriceWithDepositRent(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CustomerServiceBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError(msgId);
                    }

                    @Override
                    public void onSuccess(CustomerServiceBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }
}
