package app.api.impl;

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

import g.a0;

import java.util.Map;

/**
 * Every method here has the same chain around one call on getTranOrderInfoApi(). The params go
 * through setPublicParameter, or through setRequestBodyParameter when the map values are a0. Then
 * come p(j.q.a.c()), h(j.k.b.a.b()) and m(...) with a ResultSubscriber that sends onSuccess to
 * resultListener.onNext and onFail to resultListener.onError. New methods should keep this shape
 * so callers get results through those two listener methods. Failure text reaches onError
 * unchanged, so a null errorMsg arrives as null. UserModel prefixes "" instead.
 */
public class TranOrderModel extends ApiProvider implements TranOrderApi {


    /**
     * Sends the params from setPublicParameter to getTranOrderString and delivers the
     * StringDataBean through onNext, or the failure text through onError.
     */
    @Override
    public j.j_2 getTranOrderString(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        // This class uses j.q.a.c() in p(...), while UserModel uses j.q.a.d(). Check which one
        // applies before moving a method between the two classes.
        j.j_2 disposable = getTranOrderInfoApi().getTranOrderString(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        // The anonymous subscriber captures resultListener, so it must not be null
                        // when a result arrives. If it is, the callback throws
                        // NullPointerException.
                        resultListener.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });
        // Returned to the caller unchanged. This class stores no reference to it, so any later
        // handling of this call rests with the caller.
        return disposable;
    }

    /**
     * Same contract as getTranOrderString, but calls getTranOrderData. Both deliver a
     * StringDataBean, so the listener type alone does not tell the two results apart.
     */
    @Override
    public j.j_2 getTranOrderData(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getTranOrderData(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {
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

    public j.j_2 loadTranOrderSummary(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().loadTranOrderSummary(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {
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

    public j.j_2 loadTranOrderBottles(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().loadTranOrderBottles(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {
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
     * The map values are a0, so the map goes through setRequestBodyParameter, not
     * setPublicParameter. Passing a String map here will not compile.
     */
    @Override
    public j.j_2 uploadTranOrderFile(Map<String, a0> paramsMap, ResultListener<StringDataBean> resultListener) {
        // Only the upload methods use setRequestBodyParameter. A new method taking Map<String, a0>
        // must do the same.
        j.j_2 disposable = getTranOrderInfoApi().uploadTranOrderFile(setRequestBodyParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {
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
     * onSuccess is declared before onFail here. Java gives declaration order inside the anonymous
     * class no effect, so the behaviour matches the methods that list onFail first.
     */
    public j.j_2 loadCheckSites(Map<String, String> paramsMap, ResultListener<CheckSitesBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().loadCheckSites(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<CheckSitesBean>() {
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
    public j.j_2 loadFillingSites(Map<String, String> paramsMap, ResultListener<FillingSitesBean> resultListener) {
        // Has no @Override, like loadCheckSites. It delivers a FillingSitesBean rather than a
        // StringDataBean.
        j.j_2 disposable = getTranOrderInfoApi().loadFillingSites(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<FillingSitesBean>() {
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
     * The listener receives a plain ApiResult with no typed payload. Callers needing data must
     * read it from ApiResult itself.
     */
    @Override
    public j.j_2 submitTranOrder(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().submitTranOrder(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<ApiResult>() {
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
     * Delivers a VehicleDeliverBottlesBean. Errors follow the class rule, so null failure text
     * reaches onError as null.
     */
    @Override
    public j.j_2 getVehicleDeliverBottles(Map<String, String> paramsMap, ResultListener<VehicleDeliverBottlesBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getVehicleDeliverBottles(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<VehicleDeliverBottlesBean>() {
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
     * Delivers a VehiclesAndEmployeesBean through onNext. The callback parameter is named bean
     * here, which has no effect on behaviour.
     */
    @Override
    public j.j_2 getVehiclesAndEmployees(Map<String, String> paramsMap, ResultListener<VehiclesAndEmployeesBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getVehiclesAndEmployees(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<VehiclesAndEmployeesBean>() {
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
     * Delivers a ShopTranOrderBean. It pairs with getShopTranOrderDetail, which uses the same
     * params path but a different result type.
     */
    @Override
    public j.j_2 getShopTranOrders(Map<String, String> paramsMap, ResultListener<ShopTranOrderBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getShopTranOrders(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<ShopTranOrderBean>() {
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
     * Delivers a ShopAndBusinessInfoBean through onNext, and failures through onError without any
     * prefix.
     */
    @Override
    public j.j_2 getShopAndBusinessInfo(Map<String, String> paramsMap, ResultListener<ShopAndBusinessInfoBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getShopAndBusinessInfo(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<ShopAndBusinessInfoBean>() {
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
     * A second upload path beside uploadTranOrderFile. It takes a0 values and calls
     * uploadTranOrderImage instead.
     */
    @Override
    public j.j_2 uploadTranOrderImage(Map<String, a0> paramsMap, ResultListener<StringDataBean> resultListener) {
        // Must stay on setRequestBodyParameter. Switching to setPublicParameter would not accept
        // Map<String, a0>.
        j.j_2 disposable = getTranOrderInfoApi().uploadTranOrderImage(setRequestBodyParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {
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
     * Delivers a ShopTranOrderDetailBean for one shop order, chosen by whatever keys the caller
     * puts in paramsMap.
     */
    @Override
    public j.j_2 getShopTranOrderDetail(Map<String, String> paramsMap, ResultListener<ShopTranOrderDetailBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getShopTranOrderDetail(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<ShopTranOrderDetailBean>() {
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
     * Delivers a TranOrderShopSupplyBotCntBean. Like every method here, it forwards exactly one
     * onNext or one onError per ResultSubscriber callback.
     */
    @Override
    public j.j_2 getShopSupplyBottleCount(Map<String, String> paramsMap, ResultListener<TranOrderShopSupplyBotCntBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getShopSupplyBottleCount(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<TranOrderShopSupplyBotCntBean>() {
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
     * Delivers a SupplyCustomerTranOrdersBean through onNext, using the same chain as the other
     * shop and customer queries.
     */
    @Override
    public j.j_2 getSupplyCustomerTranOrders(Map<String, String> paramsMap, ResultListener<SupplyCustomerTranOrdersBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getSupplyCustomerTranOrders(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<SupplyCustomerTranOrdersBean>() {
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
     * Delivers a BusinessCustomerBottleListBean. This entity type is imported from the detection
     * package, not the circulation package.
     */
    @Override
    public j.j_2 getBusinessCustomerBottles(Map<String, String> paramsMap, ResultListener<BusinessCustomerBottleListBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getBusinessCustomerBottles(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<BusinessCustomerBottleListBean>() {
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
     * Calls getTranOrderInfoString, which is separate from getTranOrderString, and also delivers a
     * StringDataBean. Keep the two call names apart when editing.
     */
    @Override
    public j.j_2 getTranOrderInfoString(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getTranOrderInfoString(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {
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
     * The only method that delivers a TranOrderInfoBean. Use it instead of getTranOrderInfoString
     * when a typed result is needed.
     */
    @Override
    public j.j_2 getTranOrderInfo(Map<String, String> paramsMap, ResultListener<TranOrderInfoBean> resultListener) {
        j.j_2 disposable = getTranOrderInfoApi().getTranOrderInfo(setPublicParameter(paramsMap)).p(j.q.a.c())
                .h(j.k.b.a.b()).m(new ResultSubscriber<TranOrderInfoBean>() {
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
