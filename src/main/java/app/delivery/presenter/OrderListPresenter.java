/*
 * Presenter for an OrderListView that requests paged order lists and pays a single order through a
 * shared OrderModel. Both methods build a String map, attach an anonymous ResultListener and add
 * the resulting Subscription to the inherited subscriptions. Failures are wrapped into the bean
 * type the success path uses.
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
import app.cloud.core.contract.order.OrderListView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import rx.Subscription;
import lib.mvp.IPresenter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads paged order lists and pays orders for an OrderListView. The callbacks use view without a
 * null check.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> implements IPresenter {
    public final OrderApi orderModel = new OrderModel();


    public void loadOrderList(String deliverCode, String orderStatusCode, String deliveryType, int pageNum) {
        Logger.d(deliverCode + orderStatusCode + pageNum + "7");
        Map<String, String> map = new LinkedHashMap<>();
        PrefsHelper preferences = new PrefsHelper();
        map.put("token", UserSession.getToken());
        map.put("pageNum", String.valueOf(pageNum));
        // Page size is 8. Because the map is a LinkedHashMap, the logged JSON lists keys in the
        // order they are put.
        map.put("pageSize", String.valueOf(8));
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("deliveryType", deliveryType);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", preferences.getString("userOrgTypeCode"));
        map.put("deliverTypeCode", UserSession.getUserTypeCode());
        // String.valueOf turns a null orderStatusCode into the text "null" rather than leaving the
        // value null.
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
                OrderListBean bean = new OrderListBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.onOrderListLoaded(bean);
            }
        });
        subscriptions.add(disposable);
    }
    /**
     * Sends payOrder with orderId as the only parameter; a null orderId is stored as a null value
     * in the HashMap.
     */
    public void loadOrderById(String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        Subscription disposable = orderModel.payOrder(map, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                view.onActionResult(bean);
            }

            @Override
            public void onError(String msg) {
                // A failure message is wrapped as an ApiResult with false, so onActionResult
                // receives both replies and errors.
                ApiResult bean = new ApiResult(msg, false);
                view.onActionResult(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
