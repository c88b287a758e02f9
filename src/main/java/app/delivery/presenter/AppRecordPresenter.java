/*
 * Presenter that sends delivery-order, check-table and order-action requests for an OrderListView
 * and returns each reply to that view. Every public method builds or receives a String map, passes
 * it with an anonymous ResultListener to one of the two model fields, and adds the returned
 * Subscription to the inherited subscriptions collection. A failure arrives as a message string
 * and is wrapped into the bean type the success path uses, so the view handles one callback per
 * request.
 */
package app.delivery.presenter;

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
import app.client.core.contract.order.OrderListView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import rx.Subscription;
import lib.mvp.IPresenter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppRecordPresenter extends BasePresenter<OrderListView> implements IPresenter {
    public final CheckApi checkTableModel = new SecurityCheckPresenter();
    public final OrderApi orderModel = new OrderModel();

    /**
     * Requests page pageNum of one deliverer's orders, ten rows per page. The token, employee
     * type, switched organisation code and user type come from the session classes, and the
     * organisation type is read from PrefsHelper under userOrgTypeCode.
     */
    public void loadDeliverOrders(String deliverCode, String orderStatusCode, String deliveryType, int pageNum) {
        Map<String, String> map = new LinkedHashMap<>();
        PrefsHelper preferences = new PrefsHelper();
        map.put("token", UserSession.getToken());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("deliveryType", deliveryType);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", preferences.getString("userOrgTypeCode"));
        map.put("deliverTypeCode", UserSession.getUserTypeCode());
        // String.valueOf on a String argument turns null into the text "null", so a null
        // orderStatusCode is sent as those four letters, while a null deliverCode on the next line
        // stays null in the map.
        map.put("orderStatusCode", String.valueOf(orderStatusCode));
        map.put("deliverCode", deliverCode);
        //日志中不输出token
        Map<String, String> logMap = new LinkedHashMap<>(map);
        logMap.remove("token");
        Logger.d("--------->" + new Gson().toJson(logMap));
        Subscription disposable = orderModel.getOrderList(map, new ResultListener<OrderListBean>() {
            @Override
            public void onNext(OrderListBean bean) {
                view.onOrderListLoaded(bean);
            }

            @Override
            public void onError(String msg) {
                // This failure path checks the view first. It builds an OrderListBean marked
                // unsuccessful with the error text, so onOrderListLoaded sees both outcomes.
                if (view != null) {
                    OrderListBean bean = new OrderListBean();
                    bean.setSuccess(false);
                    bean.setMsg(msg);
                    view.onOrderListLoaded(bean);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void loadCheckTables() {
        Map<String, String> map = new HashMap<>(16);
        // A page size of Integer.MAX_VALUE (2147483647) with pageNumber 1 asks for every condition
        // row in one page. The key here is pageNumber, not the pageNum used for orders.
        map.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        map.put("pageNumber", String.valueOf(1 ));
        Subscription disposable = checkTableModel.getCheckTableConditions(map, new ResultListener<CheckTableConditionsBean>() {

            @Override
            public void onNext(CheckTableConditionsBean bean) {
                view.onCheckTableLoaded(bean);
            }

            @Override
            public void onError(String msg) {
                CheckTableConditionsBean bean = new CheckTableConditionsBean();
                bean.setMsg(msg);
                view.onCheckTableLoaded(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Sends the caller's params unchanged to rateOrder. A failure becomes an ApiResult built from
     * the message and false, and both outcomes go to onOrderActionResult.
     */
    public void loadOrderStatus(Map<String, String> params) {
        Subscription disposable = orderModel.rateOrder(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                view.onOrderActionResult(bean);
            }

            @Override
            public void onError(String msg) {
                ApiResult bean = new ApiResult(msg, false);
                view.onOrderActionResult(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Sends params to confirmOrder. Both the reply and a wrapped failure are delivered through
     * onOrderActionError, so the view tells them apart by the ApiResult contents.
     */
    public void loadOrderResult(Map<String, String> params) {
        Subscription disposable = orderModel.confirmOrder(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                view.onOrderActionError(bean);
            }

            @Override
            public void onError(String msg) {
                ApiResult bean = new ApiResult(msg, false);
                view.onOrderActionError(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
