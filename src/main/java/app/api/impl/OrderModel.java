package app.api.impl;

import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.order.model.DeliveryFeeConfigBean;
import com.zalviro.cloudapp.mvp.order.model.OrderCancelReasonBean;
import com.zalviro.cloudapp.mvp.order.model.OrderGpsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.scan.model.StringDataListBean;

import app.api.OrderApi;
import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import java.util.Map;

/**
 * Every call here has the same shape: the caller's map goes through setPublicParameter, the
 * request comes from getOrderApi, it is chained through p, h and m, and whatever m returns is
 * handed back as j.j_2. New order calls should keep this shape so callers can treat them alike.
 */
public class OrderModel extends ApiProvider implements OrderApi {
    /**
     * cancelOrder reports a plain ApiResult. The listener is only used inside the callbacks, so a
     * null listener fails with a NullPointerException when the result arrives, not when this
     * method is called.
     */
    @Override
    public j.j_2 cancelOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        // The request is built from what setPublicParameter returns, not from the caller's map as
        // passed. Callers supply only their own keys.
        return getOrderApi().cancelOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    // The body is forwarded to onNext unchanged. Nothing is checked or reshaped
                    // here, so any check on the content belongs to the listener.
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    // Only the failure text reaches the listener. Callers can branch on that
                    // string alone, because no exception or status code is passed on.
                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * This is the only order call typed with BillingOrderBean from the bluetooth model package.
     * Changing that bean changes what this listener receives.
     */
    @Override
    public j.j_2 getBillingOrder(Map<String, String> datas, final ResultListener<BillingOrderBean> listener) {
        return getOrderApi().getBillingOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<BillingOrderBean>() {
                    @Override
                    public void onSuccess(BillingOrderBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * confirmOrder follows the same ApiResult flow as cancelOrder. The order of calls on the
     * server side is not enforced here.
     */
    @Override
    public j.j_2 confirmOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().confirmOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * The reply is typed as StringDataBean from the main module. The list variant is
     * getOrderStringList.
     */
    @Override
    public j.j_2 getOrderString(Map<String, String> datas, final ResultListener<StringDataBean> listener) {
        return getOrderApi().getOrderString(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onSuccess(StringDataBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    @Override
    public j.j_2 deliverOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().deliverOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    @Override
    public j.j_2 receiveOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().receiveOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    @Override
    public j.j_2 payOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().payOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    @Override
    public j.j_2 refundOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().refundOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    @Override
    public j.j_2 rateOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().rateOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * This fetches the fee configuration only. Nothing here applies it to an order.
     */
    @Override
    public j.j_2 getDeliveryFeeConfig(Map<String, String> datas, final ResultListener<DeliveryFeeConfigBean> listener) {
        return getOrderApi().getDeliveryFeeConfig(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<DeliveryFeeConfigBean>() {
                    @Override
                    public void onSuccess(DeliveryFeeConfigBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * The reasons come from a separate request. cancelOrder does not fetch them itself, so a
     * caller wanting both must make two calls.
     */
    @Override
    public j.j_2 getCancelReasons(Map<String, String> datas, final ResultListener<OrderCancelReasonBean> listener) {
        return getOrderApi().getCancelReasons(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrderCancelReasonBean>() {
                    @Override
                    public void onSuccess(OrderCancelReasonBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    @Override
    public j.j_2 modifyOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().modifyOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    @Override
    public j.j_2 closeOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().closeOrder(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }


    /**
     * The whole OrderListBean goes to the listener. Any paging keys have to travel in the caller's
     * map.
     */
    @Override
    public j.j_2 getOrderList(Map<String, String> datas, final ResultListener<OrderListBean> listener) {
        return getOrderApi().getOrderList(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * This uses StringDataListBean from the scan module rather than the StringDataBean that
     * getOrderString uses.
     */
    @Override
    public j.j_2 getOrderStringList(Map<String, String> datas, final ResultListener<StringDataListBean> listener) {
        return getOrderApi().getOrderStringList(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<StringDataListBean>() {
                    @Override
                    public void onSuccess(StringDataListBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * Unlike the other order calls, signOrder passes j.q.a.d() to p instead of j.q.a.c(). Making
     * it match the rest changes what p receives for this call only.
     */
    @Override
    public j.j_2 signOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().signOrder(setPublicParameter(datas))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * This delivers an OrderGpsBean in one reply. Nothing here repeats or polls the request.
     */
    @Override
    public j.j_2 getOrderGps(Map<String, String> datas, final ResultListener<OrderGpsBean> listener) {
        return getOrderApi().getOrderGps(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrderGpsBean>() {
                    @Override
                    public void onSuccess(OrderGpsBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * The product list comes through getOrderApi, even though ProductListBean comes from the
     * distribution2task package.
     */
    @Override
    public j.j_2 getProductList(Map<String, String> datas, final ResultListener<ProductListBean> listener) {
        return getOrderApi().getProductList(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ProductListBean>() {
                    @Override
                    public void onSuccess(ProductListBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

}
