/*
 * Wraps each endpoint reachable through getTranOrderInfoApi() in an RxJava 1 pipeline and reports
 * the outcome to a ResultListener, so callers never handle an Observable themselves. Each method
 * builds the request, subscribes before it returns, and hands back the Subscription, which is the
 * caller's only handle for stopping later callbacks. Work runs on the io scheduler and both
 * callbacks are switched to the Android main thread, so listener code may update views directly.
 * The class declares no fields, and nothing here limits how many calls are in flight at once.
 * Method names and endpoint names often differ, so the endpoint called is what defines each
 * method.
 */
package app.api.impl;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.circulation.model.CheckSitesBean;
import com.zalviro.cloudapp.mvp.circulation.model.FillingSitesBean;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderBean;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;
import com.zalviro.cloudapp.mvp.circulation.model.VehicleDeliverBottlesBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.BusinessCustomerBottleListBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.ShopAndBusinessInfoBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderShopSupplyBotCntBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.TranOrderApi;
import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import okhttp3.RequestBody;

import java.util.Map;

/**
 * Every method here has the same chain around one call on getTranOrderInfoApi(). The params go
 * through setPublicParameter, or through setRequestBodyParameter when the map values are RequestBody. Then
 * come subscribeOn(Schedulers.io()), observeOn(AndroidSchedulers.mainThread()) and subscribe(...) with a ResultSubscriber that sends onSuccess to
 * resultListener.onNext and onFail to resultListener.onError. New methods should keep this shape
 * so callers get results through those two listener methods. Failure text reaches onError
 * unchanged, so a null errorMsg arrives as null. UserModel prefixes "" instead.
 */
public class TranOrderModel extends ApiProvider implements TranOrderApi {


    /**
     * The request goes to removeTranShopInfoDetails, whose name differs from this method's, so
     * check that endpoint before calling this from new code; the reply arrives as a
     * StringDataBean.
     */
    @Override
    public Subscription getTranOrderString(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        // This class uses Schedulers.io() in subscribeOn(...), while UserModel uses Schedulers.newThread(). Check which one
        // applies before moving a method between the two classes.
        Subscription disposable = getTranOrderInfoApi().removeTranShopInfoDetails(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {
                    // onFail and onSuccess are each overridden inline; the order in which they
                    // appear inside the anonymous subscriber has no effect on which one runs.
                    @Override
                    public void onFail(String errorMsg) {
                        // resultListener is captured by the anonymous subscriber, so the parameter
                        // must stay effectively final; a null listener is not rejected up front
                        // and would only fail when this callback runs.
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });
        // The Subscription is returned rather than stored, so if the caller drops it, nothing in
        // this class can later stop the callbacks from reaching the listener.
        return disposable;
    }

    /**
     * Routes to removeTranOrderInfos with the String map passed through setPublicParameter; the
     * StringDataBean result is forwarded without inspection.
     */
    @Override
    public Subscription getTranOrderData(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().removeTranOrderInfos(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        // The bean passes to onNext exactly as received; any null or empty check
                        // belongs to the listener, since nothing here looks inside it.
                        resultListener.onNext(result);
                    }
                });
        return disposable;
    }

    public Subscription loadTranOrderSummary(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        // Without the observeOn step the two callbacks below would run on an io thread, and any
        // view update in the listener would then happen off the main thread.
        Subscription disposable = getTranOrderInfoApi().goToBottleTest(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });
        return disposable;
    }

    public Subscription loadTranOrderBottles(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        // Schedulers.io() draws on a cached pool that reuses idle threads, so repeated calls do
        // not each create a new thread, unlike the Schedulers.newThread() used elsewhere.
        Subscription disposable = getTranOrderInfoApi().goToBottleFilling(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });
        return disposable;
    }

    /**
     * The map values are RequestBody, so the map goes through setRequestBodyParameter, not
     * setPublicParameter. Passing a String map here will not compile.
     */
    @Override
    public Subscription uploadTranOrderFile(Map<String, RequestBody> paramsMap, ResultListener<StringDataBean> resultListener) {
        // Only the upload methods use setRequestBodyParameter. A new method taking Map<String, RequestBody>
        // must do the same.
        Subscription disposable = getTranOrderInfoApi().createTranOrderInfo(setRequestBodyParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {
                    // The multipart map is sent to createTranOrderInfo. A failure during the
                    // upload reaches this callback the same way as for the plain calls, with the
                    // text exactly as ResultSubscriber supplies it.
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });
        // Returning the Subscription lets a caller cancel a long upload by unsubscribing; after
        // that the listener receives neither callback.
        return disposable;
    }

    public Subscription loadCheckSites(Map<String, String> paramsMap, ResultListener<CheckSitesBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().queryEntTestOrgs(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<CheckSitesBean>() {
                    // Here onSuccess is listed first; the order of the two overrides only changes
                    // reading order, not behaviour.
                    @Override
                    public void onSuccess(CheckSitesBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }

    /**
     * 充气点
     */
    public Subscription loadFillingSites(Map<String, String> paramsMap, ResultListener<FillingSitesBean> resultListener) {
        // Calls queryEntGasStations through the same String-parameter path; the result is a
        // FillingSitesBean, and the method carries no @Override.
        Subscription disposable = getTranOrderInfoApi().queryEntGasStations(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<FillingSitesBean>() {
                    @Override
                    public void onSuccess(FillingSitesBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }


    /**
     * The only method in this class whose listener receives an ApiResult rather than a dedicated
     * bean; the call goes to createTranOrderDetails.
     */
    @Override
    public Subscription submitTranOrder(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        // Calling this again while a request is pending starts a second pipeline, because nothing
        // here tracks an in-flight call, so any guard against duplicates must sit with the caller.
        Subscription disposable = getTranOrderInfoApi().createTranOrderDetails(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }
                });
        return disposable;
    }

    /**
     * The method is getVehicleDeliverBottles while the endpoint is getVehicleDeliveryBottles;
     * search for the endpoint spelling when looking up the API declaration.
     */
    @Override
    public Subscription getVehicleDeliverBottles(Map<String, String> paramsMap, ResultListener<VehicleDeliverBottlesBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().getVehicleDeliveryBottles(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<VehicleDeliverBottlesBean>() {
                    @Override
                    public void onSuccess(VehicleDeliverBottlesBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }

    /**
     * Delivers a VehiclesAndEmployeesBean from queryVehiclesAndEmployees. Two overlapping calls
     * give two independent Subscriptions, and nothing here orders their callbacks, so the later
     * request's reply may arrive first.
     */
    @Override
    public Subscription getVehiclesAndEmployees(Map<String, String> paramsMap, ResultListener<VehiclesAndEmployeesBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().queryVehiclesAndEmployees(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<VehiclesAndEmployeesBean>() {
                    @Override
                    public void onSuccess(VehiclesAndEmployeesBean bean) {
                        resultListener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }

    /**
     * Maps to getCurrentShopTranOrder; whatever setPublicParameter returns for the caller's map is
     * the only argument passed to the endpoint.
     */
    @Override
    public Subscription getShopTranOrders(Map<String, String> paramsMap, ResultListener<ShopTranOrderBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().getCurrentShopTranOrder(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ShopTranOrderBean>() {
                    @Override
                    public void onSuccess(ShopTranOrderBean bean) {
                        resultListener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }

    /**
     * Calls queryShopAndBusinessInfo and forwards a ShopAndBusinessInfoBean; as with any anonymous
     * inner class, the subscriber keeps this TranOrderModel and the listener reachable while the
     * pipeline is alive.
     */
    @Override
    public Subscription getShopAndBusinessInfo(Map<String, String> paramsMap, ResultListener<ShopAndBusinessInfoBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().queryShopAndBusinessInfo(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ShopAndBusinessInfoBean>() {
                    @Override
                    public void onSuccess(ShopAndBusinessInfoBean bean) {
                        resultListener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }

    /**
     * A second upload path beside uploadTranOrderFile. It takes RequestBody values and calls
     * uploadTranOrderImage instead.
     */
    @Override
    public Subscription uploadTranOrderImage(Map<String, RequestBody> paramsMap, ResultListener<StringDataBean> resultListener) {
        // Must stay on setRequestBodyParameter. Switching to setPublicParameter would not accept
        // Map<String, RequestBody>.
        Subscription disposable = getTranOrderInfoApi().editeTranShopDetailBySign(setRequestBodyParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {
                    // The server call made is editeTranShopDetailBySign, fed the RequestBody map;
                    // search for that name to find the request declaration.
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });
        // Like uploadTranOrderFile, this returns the handle at once; the upload's outcome reaches
        // the listener later, on the main thread.
        return disposable;
    }

    /**
     * Reads through queryCurrentShopTranOrderDetail and forwards a ShopTranOrderDetailBean; it
     * shares only naming with getShopTranOrders, since no state passes between the two here.
     */
    @Override
    public Subscription getShopTranOrderDetail(Map<String, String> paramsMap, ResultListener<ShopTranOrderDetailBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().queryCurrentShopTranOrderDetail(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ShopTranOrderDetailBean>() {
                    @Override
                    public void onSuccess(ShopTranOrderDetailBean bean) {
                        resultListener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }

    /**
     * getTranOrderShopSupplyBotCnt supplies a TranOrderShopSupplyBotCntBean; the signature, the
     * listener and the subscriber all use that same type argument, and changing one means changing
     * the others.
     */
    @Override
    public Subscription getShopSupplyBottleCount(Map<String, String> paramsMap, ResultListener<TranOrderShopSupplyBotCntBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().getTranOrderShopSupplyBotCnt(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<TranOrderShopSupplyBotCntBean>() {
                    @Override
                    public void onSuccess(TranOrderShopSupplyBotCntBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }

    /**
     * Forwards the getSupplyCustTranOrders reply as a SupplyCustomerTranOrdersBean, with no change
     * made to it here.
     */
    @Override
    public Subscription getSupplyCustomerTranOrders(Map<String, String> paramsMap, ResultListener<SupplyCustomerTranOrdersBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().getSupplyCustTranOrders(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<SupplyCustomerTranOrdersBean>() {
                    @Override
                    public void onSuccess(SupplyCustomerTranOrdersBean bean) {
                        resultListener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }

    /**
     * Calls queryBusinessCustBotList and delivers a BusinessCustomerBottleListBean; the onFail
     * text is not prefixed, so an empty message stays empty for the listener.
     */
    @Override
    public Subscription getBusinessCustomerBottles(Map<String, String> paramsMap, ResultListener<BusinessCustomerBottleListBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().queryBusinessCustBotList(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<BusinessCustomerBottleListBean>() {
                    @Override
                    public void onSuccess(BusinessCustomerBottleListBean bean) {
                        resultListener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }


    /**
     * The endpoint is removeBusinessCustBottleDetails, whose name differs from this method's; the
     * StringDataBean reply is forwarded as is.
     */
    @Override
    public Subscription getTranOrderInfoString(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().removeBusinessCustBottleDetails(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });
        return disposable;
    }

    /**
     * queryTranOrderByInfo yields a TranOrderInfoBean. A new endpoint means copying this block and
     * changing the endpoint, the bean type in all three places and, for RequestBody maps, the
     * parameter helper.
     */
    @Override
    public Subscription getTranOrderInfo(Map<String, String> paramsMap, ResultListener<TranOrderInfoBean> resultListener) {
        Subscription disposable = getTranOrderInfoApi().queryTranOrderByInfo(setPublicParameter(paramsMap)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<TranOrderInfoBean>() {
                    @Override
                    public void onSuccess(TranOrderInfoBean bean) {
                        resultListener.onNext(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError(errorMsg);
                    }
                });
        return disposable;
    }
}
