/*
 * Loads paged order lists and closes orders, reporting to an OrderCancelView. Each method passes a
 * String map and an anonymous ResultListener to the shared OrderModel and registers the returned
 * Subscription with the inherited subscriptions. A failure message is turned into a result bean,
 * so the view gets one callback per request.
 */
package app.delivery.presenter;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.cloud.core.contract.order.OrderListByDeliverContract;
import app.cloud.core.contract.order.OrderCancelView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import rx.Subscription;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Same order-list request as OrderListPresenter, plus closing orders, for an
 * OrderCancelView.
 */
public class OrderListByDeliverPresenter extends BasePresenter<OrderCancelView> implements OrderListByDeliverContract {

    public final OrderApi orderModel = new OrderModel();

    @Override
    public void loadOrderList(String deliverCode, String orderStatusCode, String deliveryType, int pageNum) {
        // The debug line joins the values with no separators. For example, deliverCode "D1",
        // status "2" and page 3 log "D1237", with a fixed 7 at the end.
        Logger.d(deliverCode + orderStatusCode + pageNum + "7");
        Map<String, String> map = new LinkedHashMap<>();
        PrefsHelper preferences = new PrefsHelper();
        map.put("token", UserSession.getToken());
        map.put("pageNum", String.valueOf(pageNum));
        // Eight rows per page here, against ten in AppRecordPresenter.loadDeliverOrders.
        map.put("pageSize", String.valueOf(8));
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("deliveryType", deliveryType);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", preferences.getString("userOrgTypeCode"));
        map.put("deliverTypeCode", UserSession.getUserTypeCode());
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
                // The error bean gets the message and success false before delivery, so the list
                // handler can branch on the success flag.
                OrderListBean bean = new OrderListBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.onOrderListLoaded(bean);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void loadOrderByParams(Map<String, String> params) {

        // Passes the caller's params to closeOrder untouched; the caller decides which keys are
        // sent.
        Subscription disposable = orderModel.closeOrder(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                view.onCancelResult(bean);
            }

            @Override
            public void onError(String msg) {
                // A failure is wrapped as an ApiResult carrying the message and false, and goes to
                // the same onCancelResult as a reply.
                ApiResult bean = new ApiResult(msg, false);
                view.onCancelResult(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
