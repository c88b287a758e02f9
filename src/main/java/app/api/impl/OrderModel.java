/*
 * Exposes the order operations as asynchronous network calls that share one pipeline. The caller's
 * parameter map goes through the inherited setPublicParameter, and the result feeds one request
 * method on the API object from getOrderApi. The request is subscribed on a background scheduler
 * and observed on the Android main thread. The reply or failure is relayed to the caller's
 * ResultListener: replies go to onNext as a typed bean, failures to onError as text. The class
 * keeps no state between calls, and each call returns its own Subscription, which the caller can
 * unsubscribe to stop further callbacks.
 */
package app.api.impl;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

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
 * handed back as Subscription. New order calls should keep this shape so callers can treat them alike.
 */
public class OrderModel extends ApiProvider implements OrderApi {
    /**
     * Sends the map through the API's cancelOrder and returns as soon as the request is scheduled.
     * The listener is called later on the main thread, not before this method returns.
     */
    @Override
    public Subscription cancelOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        // subscribeOn moves the network work off the caller's thread onto the io pool. observeOn
        // then switches back to the Android main thread, so the callbacks below may touch views.
        // Without observeOn they would run on the io thread.
        return getOrderApi().cancelOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    // Inside this callback, datas is the reply and shadows the request map of the
                    // same name. The reply is handed on unchanged, with no check or conversion
                    // here.
                    @Override
                    public void onSuccess(ApiResult datas) {
                        // The listener is not checked up front. If it is null, this line throws on
                        // the main thread when the reply arrives, not when cancelOrder is called.
                        listener.onNext(datas);
                    }

                    // Only the message text reaches the listener. Nothing else about the failure
                    // is passed on.
                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * Calls the API's billingOrder. The reply is typed as BillingOrderBean from the bluetooth
     * module and goes to the listener untouched.
     */
    @Override
    public Subscription getBillingOrder(Map<String, String> datas, final ResultListener<BillingOrderBean> listener) {
        return getOrderApi().billingOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BillingOrderBean>() {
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
     * Calls the API's confirmOrder. Only a generic ApiResult comes back, so the listener learns
     * success or failure but receives no order data.
     */
    @Override
    public Subscription confirmOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().confirmOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * scanSetterOrder.
     */
    @Override
    public Subscription getOrderTipsCount(Map<String, String> datas, final ResultListener<StringDataBean> listener) {
        // The bean is passed to the listener as is. Nothing in this method reads or validates the
        // reply.
        return getOrderApi().queryOrderTipsCount(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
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

    /**
     * Despite the method name, the request goes to the API's createOrderNew. Changing which
     * endpoint delivering an order uses means editing this line.
     */
    @Override
    public Subscription deliverOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().createOrderNew(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * Sends the map to the API's completeDelivery, not to a method named after receiving. The
     * reply is a plain ApiResult.
     */
    @Override
    public Subscription receiveOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().completeDelivery(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * Sends the map to the API's remindOrder, the same request method modifyOrder calls. Given the
     * same map, the two send the same request. Changing one of them does not change the other.
     */
    @Override
    public Subscription payOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().remindOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * Calls the API's refundOrder with the map after setPublicParameter, and relays the ApiResult.
     */
    @Override
    public Subscription refundOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().refundOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * Sends the map to the API's transferOrder, whatever the method name suggests. Callers get
     * back only an ApiResult.
     */
    @Override
    public Subscription rateOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().transferOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * Calls the API's getDeliveryFeeConfig. The DeliveryFeeConfigBean reply reaches the listener
     * without any reading or caching here, so each call makes a fresh request.
     */
    @Override
    public Subscription getDeliveryFeeConfig(Map<String, String> datas, final ResultListener<DeliveryFeeConfigBean> listener) {
        return getOrderApi().getDeliveryFeeConfig(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<DeliveryFeeConfigBean>() {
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
     * Calls the API's queryOrderCancelReasons. The OrderCancelReasonBean reply is forwarded as is
     * for the caller to show or pick from.
     */
    @Override
    public Subscription getCancelReasons(Map<String, String> datas, final ResultListener<OrderCancelReasonBean> listener) {
        return getOrderApi().queryOrderCancelReasons(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrderCancelReasonBean>() {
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

    /**
     * Uses the API's remindOrder, the same request method as payOrder. Editing this line to use
     * another endpoint leaves payOrder as it is.
     */
    @Override
    public Subscription modifyOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().remindOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * Sends the map to the API's returnOrder rather than to a close method, and relays the
     * ApiResult.
     */
    @Override
    public Subscription closeOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().returnOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * Calls the API's queryDeliverOrderList. The whole OrderListBean goes to the listener, and any
     * paging keys must already be in the caller's map.
     */
    @Override
    public Subscription getOrderList(Map<String, String> datas, final ResultListener<OrderListBean> listener) {
        return getOrderApi().queryDeliverOrderList(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrderListBean>() {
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
     * getOrderTipsCount uses.
     */
    @Override
    public Subscription scanSetterOrder(Map<String, String> datas, final ResultListener<StringDataListBean> listener) {
        // Calls the API's scanSetterOrder with the same pipeline as the other calls, and forwards
        // the list-shaped reply unchanged.
        return getOrderApi().scanSetterOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataListBean>() {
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
     * Unlike the other order calls, signOrder passes Schedulers.newThread() to p instead of Schedulers.io(). Making
     * it match the rest changes what p receives for this call only.
     */
    @Override
    public Subscription signOrder(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrderApi().allocateOrder(setPublicParameter(datas))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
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
     * Calls the API's getDeliveryOrderGps. The OrderGpsBean reply goes to the listener as is, and
     * nothing here polls or repeats the request.
     */
    @Override
    public Subscription getOrderGps(Map<String, String> datas, final ResultListener<OrderGpsBean> listener) {
        return getOrderApi().getDeliveryOrderGps(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrderGpsBean>() {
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
     * Calls the API's queryProductList. The reply type, ProductListBean, comes from the
     * distribution2task module, so changes to that bean affect this call too.
     */
    @Override
    public Subscription getProductList(Map<String, String> datas, final ResultListener<ProductListBean> listener) {
        return getOrderApi().queryProductList(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ProductListBean>() {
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
