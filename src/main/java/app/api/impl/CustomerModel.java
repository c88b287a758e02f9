/*
 * Serves customer requests by sending each prepared parameter map to an endpoint of
 * getCustomerApi() and relaying the outcome to a ResultListener. String maps are prepared by
 * setPublicParameter, and the single RequestBody map by setRequestBodyParameter. Each chain
 * subscribes on a background scheduler and observes on the Android main thread, so listener
 * callbacks can update the UI directly. Nothing is kept between calls, and the returned
 * Subscription is the caller's means of cancelling a pending request.
 */
package app.api.impl;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerPriceBean;

import app.api.CustomerApi;
import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import okhttp3.RequestBody;

import rx.Subscription;

import java.util.Map;

/**
 * 客户
 */
public class CustomerModel extends ApiProvider implements CustomerApi {

    @Override
    public Subscription getCustomerList(Map<String, String> param, final ResultListener<CustomerListBean> listener) {
        // Fetches the customer list from getCustomerList and delivers it as a CustomerListBean.
        return getCustomerApi().getCustomerList(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<CustomerListBean>() {

            @Override
            public void onSuccess(CustomerListBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                // "" + message turns a null message into the text "null", so this listener always
                // receives a non-null string.
                listener.onError("" + message);
            }
        });
    }


    @Override
    public Subscription addCustomer(Map<String, String> param, final ResultListener<ApiResult> listener) {
        // addCustomer passes Schedulers.io(), while every other call in this class passes Schedulers.newThread().
        // Keep the argument unchanged when editing, because copying a neighbouring chain would
        // alter it.
        return getCustomerApi().auditCustomer(setPublicParameter(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ApiResult>() {

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(ApiResult result) {
                listener.onNext(result);
            }
        });
    }


    @Override
    public Subscription editCustomer(Map<String, String> param, final ResultListener<ApiResult> listener) {
        // editCustomer sends the map to updateCustomerCardNo and reports only the plain ApiResult.
        return getCustomerApi().updateCustomerCardNo(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ApiResult>() {

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(ApiResult result) {
                listener.onNext(result);
            }
        });
    }

    @Override
    public Subscription getCustomerPrice(Map<String, String> param, final ResultListener<CustomerPriceBean> listener) {
        // getCustomerPrice calls saveCustomerPrices and decodes its reply as a CustomerPriceBean,
        // so the caller receives price data back from that endpoint.
        return getCustomerApi().saveCustomerPrices(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<CustomerPriceBean>() {

            @Override
            public void onSuccess(CustomerPriceBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

    @Override
    public Subscription getGovCustomerInfo(Map<String, String> param, final ResultListener<GovCustomerInfoBean> listener) {
        // Reads government customer information from queryGovCustomerinfo as a
        // GovCustomerInfoBean.
        return getCustomerApi().queryGovCustomerinfo(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<GovCustomerInfoBean>() {

            @Override
            public void onSuccess(GovCustomerInfoBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

    @Override
    public Subscription getCustomerDetail(Map<String, String> param, final ResultListener<CustomerDetailBean> listener) {
        // Reads one customer's details through readCustomerDetail and delivers a
        // CustomerDetailBean.
        return getCustomerApi().readCustomerDetail(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<CustomerDetailBean>() {


            @Override
            public void onSuccess(CustomerDetailBean customerDetailBean) {
                listener.onNext(customerDetailBean);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

    @Override
    public Subscription searchCustomer(Map<String, String> param, final ResultListener<SearchCustomerBean> listener) {
        // searchCustomer uses queryCustomerList and returns a SearchCustomerBean, a separate
        // endpoint and type from getCustomerList's CustomerListBean.
        return getCustomerApi().queryCustomerList(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<SearchCustomerBean>() {

            @Override
            public void onSuccess(SearchCustomerBean t) {
                listener.onNext(t);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

    /**
     * The image upload takes RequestBody values, so it is prepared by setRequestBodyParameter instead of
     * setPublicParameter. Its failure path also skips the "" prefix, which makes this the only
     * listener in the class that may see a null message.
     */
    @Override
    public Subscription uploadCustomerImage(Map<String, RequestBody> map, final ResultListener<ApiResult> listener) {
        // The multipart map goes to createCustomer and the outcome comes back as a plain
        // ApiResult.
        return getCustomerApi().createCustomer(setRequestBodyParameter(map)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ApiResult>() {


            @Override
            public void onFail(String message) {
                listener.onError(message);
            }

            @Override
            public void onSuccess(ApiResult result) {
                listener.onNext(result);
            }
        });
    }
}
