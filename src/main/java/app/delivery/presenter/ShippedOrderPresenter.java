/*
 * Drives OrderListView3 through four requests on one OrderApi. loadOrderList sends a ten-row page
 * query built from session values, the stored org type and caller filters, and the other three
 * methods forward a caller map to signOrder, rateOrder and confirmOrder. Each request has its own
 * view callback (onOrderListLoaded, onSubmitResult, onRefreshResult or onConfirmResult). That
 * callback receives either the server result or an object built from the error text with success
 * false.
 */
package app.delivery.presenter;

import com.orhanobut.logger.Logger;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.client.main.contract.order.OrderListView3;
import lib.mvp.IPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShippedOrderPresenter extends BasePresenter<OrderListView3> implements IPresenter {

    public final OrderApi orderModel = new OrderModel();

    public void loadOrderList(String deliverCode, String orderStatusCode, String deliveryType, int currentPage) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        PrefsHelper prefsHelper = new PrefsHelper();

        map.put("token", UserSession.getToken());
        map.put("pageNum", currentPage + "");
        // Ten rows per page, sent as the text "10".
        map.put("pageSize", 10 + "");
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("deliveryType", deliveryType);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        map.put("deliverTypeCode", UserSession.getUserTypeCode());
        // A null orderStatusCode is sent as the text "null" because of the "" concatenation.
        map.put("orderStatusCode", orderStatusCode + "");
        map.put("deliverCode", deliverCode);
        // The session token is left out of the logged parameters
        Map<String, String> loggedMap = new LinkedHashMap<String, String>(map);
        loggedMap.remove("token");
        Logger.d("--------->" + new com.google.gson.Gson().toJson(loggedMap));
        rx.Subscription disposable = orderModel.getOrderList(map, new ResultListener<OrderListBean>() {

            @Override
            public void onNext(OrderListBean retValue) {
                view.onOrderListLoaded(retValue);
            }

            @Override
            public void onError(String msg) {
                // The failure bean is built and delivered only while view is non-null.
                if (view != null) {
                    OrderListBean orderBeanList = new OrderListBean();
                    orderBeanList.setSuccess(false);
                    orderBeanList.setMsg(msg);
                    view.onOrderListLoaded(orderBeanList);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void loadOrdersByCode(Map<String, String> map){
        // Forwards the caller's map unchanged to signOrder, and the result reaches onSubmitResult.
        rx.Subscription disposable = orderModel.signOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult retValue) {
                view.onSubmitResult(retValue);
            }

            @Override
            public void onError(String msg) {
                // A failure becomes an ApiResult with the error text and success false, built
                // through setters.
                ApiResult apiResult = new ApiResult();
                apiResult.setMsg(msg);
                apiResult.setSuccess(false);
                view.onSubmitResult(apiResult);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadOrderSummary(Map<String,String> map) {
        // Forwards the caller's map to rateOrder, and its result goes to onRefreshResult.
        rx.Subscription disposable = orderModel.rateOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult retValue) {
                view.onRefreshResult(retValue);
            }

            @Override
            public void onError(String msg) {
                // Of the three forwarding methods, only this one checks view for null before
                // reporting a failure.
                if (view != null) {
                    ApiResult apiResult = new ApiResult();
                    apiResult.setMsg(msg);
                    apiResult.setSuccess(false);
                    view.onRefreshResult(apiResult);
                }

            }
        });
        subscriptions.add(disposable);
    }

    public void submitOrder(Map<String, String> map) {
        // Forwards the map to confirmOrder, and both outcomes reach onConfirmResult.
        rx.Subscription disposable = orderModel.confirmOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult result) {
                view.onConfirmResult(result);
            }

            @Override
            public void onError(String msg) {
                // The two-argument constructor takes the error text and false in one step.
                ApiResult apiResult = new ApiResult(msg, false);
                view.onConfirmResult(apiResult);
            }
        });
        // Each request's Subscription joins the inherited subscriptions.
        subscriptions.add(disposable);
    }
}
