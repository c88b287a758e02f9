/*
 * Serves OrderListView with two requests. loadOrderList builds an eight-row page query from
 * session values, the stored org type and caller filters and sends it to OrderApi.getOrderList,
 * while submitOrder forwards a caller map to closeOrder. List results and failures both reach
 * showOrderList, and close results reach showCancelResult, with failures carried as objects
 * holding success false and the error text.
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
import com.client.app.contract.view.OrderListView;
import lib.mvp.IPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Presenter for OrderListView: the order list plus a request that closes orders.
 */
public class ReturnOrderPresenter extends BasePresenter<OrderListView> implements IPresenter {

    public final OrderApi orderModel = new OrderModel();

    public void loadOrderList(String deliverCode, String orderStatusCode, String deliveryType, int currentPage) {
        Logger.d(deliverCode + orderStatusCode + currentPage + "7");
        Map<String, String> map = new LinkedHashMap<String, String>();
        PrefsHelper prefsHelper = new PrefsHelper();

        map.put("token", UserSession.getToken());
        // currentPage is sent as text, so page 2 goes out as "2".
        map.put("pageNum", currentPage + "");
        // Eight rows per page, as in DeliveryOrderPresenter.queryOrdersByStatus.
        map.put("pageSize", 8 + "");
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("deliveryType", deliveryType);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        map.put("deliverTypeCode", UserSession.getUserTypeCode());
        map.put("orderStatusCode", orderStatusCode + "");
        map.put("deliverCode", deliverCode);
        // The session token is left out of the logged parameters
        Map<String, String> loggedMap = new LinkedHashMap<String, String>(map);
        // Removing the token from the copy leaves it in map, so the request still carries it.
        loggedMap.remove("token");
        Logger.d("--------->" + new com.google.gson.Gson().toJson(loggedMap));
        rx.Subscription disposable = orderModel.getOrderList(map, new ResultListener<OrderListBean>() {

            @Override
            public void onNext(OrderListBean retValue) {
                // Both callbacks here check view for null, so a result that arrives while view is
                // null is dropped.
                if (view != null) {
                    view.showOrderList(retValue);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    OrderListBean orderBeanList = new OrderListBean();
                    orderBeanList.setSuccess(false);

                    orderBeanList.setMsg(msg);
                    view.showOrderList(orderBeanList);
                }
            }
        });
        // Held in the inherited subscriptions with the presenter's other requests.
        subscriptions.add(disposable);
    }

    public void submitOrder(Map<String, String> map) {
        // The caller's map goes to closeOrder unchanged; no session fields are added.
        rx.Subscription disposable = orderModel.closeOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult result) {
                view.showCancelResult(result);
            }

            @Override
            public void onError(String msg) {
                // A failed close becomes ApiResult(msg, false), so showCancelResult handles both
                // outcomes.
                ApiResult apiResult = new ApiResult(msg, false);
                view.showCancelResult(apiResult);
            }
        });
        subscriptions.add(disposable);
    }

}
