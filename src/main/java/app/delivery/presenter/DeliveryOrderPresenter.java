/*
 * Runs several order and check requests for OrderStatusView, each through one method that hands a
 * parameter map to OrderApi or CheckApi and routes the result to a matching view callback.
 * queryOrdersByStatus builds its own map from session data and caller filters, while the other
 * order calls forward the caller's map or a single orderId. Every failure is turned into a result
 * object carrying the error text, so the view gets one callback per request whatever the outcome.
 * Each Subscription is stored in the inherited subscriptions.
 */
package app.delivery.presenter;

import com.orhanobut.logger.Logger;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import app.api.CheckApi;
import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.api.impl.SecurityCheckPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import mvp.view.contract.OrderStatusView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeliveryOrderPresenter extends BasePresenter<OrderStatusView> {
    public final OrderApi orderModel = new OrderModel();
    /**
     * Check requests go through this CheckApi, separate from the order requests on orderModel.
     */
    public final CheckApi checkModel = new SecurityCheckPresenter();

    public void loadDeliveryOrders(Map<String, String> map) {
        // Sends the caller's map unchanged to signOrder, and its ApiResult goes to
        // showUpdateResult.
        rx.Subscription disposable = orderModel.signOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult retValue) {
                view.showUpdateResult(retValue);
            }

            @Override
            public void onError(String msg) {
                // A failure becomes an ApiResult with success false and the error text, the same
                // type that onNext passes.
                ApiResult apiResult = new ApiResult();
                apiResult.setMsg(msg);
                apiResult.setSuccess(false);
                view.showUpdateResult(apiResult);
            }
        });
        subscriptions.add(disposable);
    }

    public void queryOrdersByStatus(String deliverCode, String orderStatusCode, String deliveryType, String quickSearchStr, int currentPage) {
        Logger.d(deliverCode + orderStatusCode + currentPage + "7");

        Map<String, String> map = new LinkedHashMap<String, String>();
        // PrefsHelper supplies the stored user org type code; the other values come from
        // UserSession and OrgSession.
        PrefsHelper prefsHelper = new PrefsHelper();

        map.put("token", UserSession.getToken());
        map.put("pageNum", currentPage + "");
        // Pages here hold eight rows, two fewer than the ten used by CompletedOrderPresenter.
        map.put("pageSize", 8 + "");
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("deliveryType", deliveryType);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        map.put("deliverTypeCode", UserSession.getUserTypeCode());
        map.put("orderStatusCode", orderStatusCode + "");
        // Like orderStatusCode, quickSearchStr is concatenated with "", so a null search text is
        // sent as "null".
        map.put("quickSearchStr", quickSearchStr + "");
        map.put("deliverCode", deliverCode);
        // The session token is left out of the logged parameters
        Map<String, String> loggedMap = new LinkedHashMap<String, String>(map);
        loggedMap.remove("token");
        Logger.d("--------->" + new com.google.gson.Gson().toJson(loggedMap));
        rx.Subscription disposable = orderModel.getOrderList(map, new ResultListener<OrderListBean>() {

            @Override
            public void onNext(OrderListBean retValue) {
                view.showOrderList(retValue);
            }

            @Override
            public void onError(String msg) {
                OrderListBean shopSalesByEntCodeBean = new OrderListBean();
                shopSalesByEntCodeBean.setMsg(msg);
                shopSalesByEntCodeBean.setSuccess(false);
                view.showOrderList(shopSalesByEntCodeBean);
            }
        });
        subscriptions.add(disposable);
    }


    public void loadCheckTableConditions(int currentPage) {
        Map<String, String> map = new HashMap<>(16);
        // pageSize is Integer.MAX_VALUE, 2147483647, the largest int, so the page bound is as
        // large as the request can state. The key is pageNumber, not pageNum, and it carries
        // currentPage.
        map.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        map.put("pageNumber", String.valueOf(currentPage));

        rx.Subscription disposable = checkModel.getCheckTableConditions(map, new ResultListener<CheckTableConditionsBean>() {

            @Override
            public void onNext(CheckTableConditionsBean retValue) {
                view.showCheckConditions(retValue);
            }

            @Override
            public void onError(String msg) {
                // The failure bean carries only msg; unlike the order callbacks, no success flag
                // is set here.
                CheckTableConditionsBean checkTableConditionsBean = new CheckTableConditionsBean();
                checkTableConditionsBean.setMsg(msg);
                view.showCheckConditions(checkTableConditionsBean);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadOrderById( String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Sends just orderId to payOrder and passes the answer to showLeaveResult.
        rx.Subscription disposable = orderModel.payOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult retValue) {
                view.showLeaveResult(retValue);
            }

            @Override
            public void onError(String msg) {
                // ApiResult(msg, false) builds the failure in one step instead of through setters.
                view.showLeaveResult(new ApiResult(msg, false));
            }
        });
        subscriptions.add(disposable);
    }

    public void loadOrderInfo(Map<String,String> map) {
        // Forwards the caller's map to refundOrder, and the answer goes to showSaveResult.
        rx.Subscription disposable = orderModel.refundOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult retValue) {
                view.showSaveResult(retValue);
            }

            @Override
            public void onError(String msg) {
                view.showSaveResult(new ApiResult(msg, false));
            }
        });
        subscriptions.add(disposable);
    }

    public void submitOrder(Map<String, String> map) {
        // Forwards the caller's map to confirmOrder, and both outcomes reach showChangeResult.
        rx.Subscription disposable = orderModel.confirmOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult result) {
                view.showChangeResult(result);
            }

            @Override
            public void onError(String msg) {
                ApiResult apiResult = new ApiResult(msg, false);
                view.showChangeResult(apiResult);
            }
        });
        subscriptions.add(disposable);
    }

}
