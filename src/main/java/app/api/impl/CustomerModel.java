package app.api.impl;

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

import g.a0;

import j.j_2;

import java.util.Map;

/**
 * 客户
 */
public class CustomerModel extends ApiProvider implements CustomerApi {

    /**
     * The customer calls use the same chain as the other models. Parameters go through
     * setPublicParameter, the result goes to onNext, and the failure text goes to onError with a
     * "" prefix, so a null message arrives as "null".
     */
    @Override
    public j_2 getCustomerList(Map<String, String> param, final ResultListener<CustomerListBean> listener) {
        return getCustomerApi().getCustomerList(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<CustomerListBean>() {

            @Override
            public void onSuccess(CustomerListBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }


    @Override
    public j_2 addCustomer(Map<String, String> param, final ResultListener<ApiResult> listener) {
        // addCustomer passes j.q.a.c(), while every other call in this class passes j.q.a.d().
        // Keep the argument unchanged when editing, because copying a neighbouring chain would
        // alter it.
        return getCustomerApi().addCustomer(setPublicParameter(param)).p(j.q.a.c()).h(j.k.b.a.b()).m(new ResultSubscriber<ApiResult>() {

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
    public j_2 updateCustomer(Map<String, String> param, final ResultListener<ApiResult> listener) {
        // updateCustomer and addCustomer both report through ApiResult only. The listener receives
        // no customer bean, so a caller that needs fresh data has to request it separately, for
        // example through getCustomerDetail.
        return getCustomerApi().updateCustomer(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<ApiResult>() {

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
    public j_2 getCustomerPrice(Map<String, String> param, final ResultListener<CustomerPriceBean> listener) {
        return getCustomerApi().getCustomerPrice(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<CustomerPriceBean>() {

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
    public j_2 getGovCustomerInfo(Map<String, String> param, final ResultListener<GovCustomerInfoBean> listener) {
        return getCustomerApi().getGovCustomerInfo(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<GovCustomerInfoBean>() {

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
    public j_2 getCustomerDetail(Map<String, String> param, final ResultListener<CustomerDetailBean> listener) {
        return getCustomerApi().getCustomerDetail(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<CustomerDetailBean>() {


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
    public j_2 searchCustomer(Map<String, String> param, final ResultListener<SearchCustomerBean> listener) {
        return getCustomerApi().searchCustomer(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<SearchCustomerBean>() {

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
     * The image upload takes a0 values, so it is prepared by setRequestBodyParameter instead of
     * setPublicParameter. Its failure path also skips the "" prefix, which makes this the only
     * listener in the class that may see a null message.
     */
    @Override
    public j_2 uploadCustomerImage(Map<String, a0> map, final ResultListener<ApiResult> listener) {
        return getCustomerApi().uploadCustomerImage(setRequestBodyParameter(map)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<ApiResult>() {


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
