/*
 * Fetches a page of orders for WaitingOrderView. loadOrderList reads the session token, user type
 * codes and switched org code from UserSession and OrgSession, plus the stored org type from
 * PrefsHelper, and sends them with the caller's filters to OrderApi.getOrderList. Both outcomes
 * reach the view through showOrderList, with a failure delivered as an OrderListBean marked
 * unsuccessful.
 */
package app.delivery.presenter;

import com.orhanobut.logger.Logger;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import com.client.app.contract.view.WaitingOrderView;
import lib.mvp.IPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads one page of orders, ten rows per page, for WaitingOrderView.
 */
public class CompletedOrderPresenter extends BasePresenter<WaitingOrderView> implements IPresenter {

    public final OrderApi orderModel = new OrderModel();

    public void loadOrderList(String deliverCode, String orderStatusCode, String deliveryType, int currentPage) {
        // LinkedHashMap keeps insertion order, so the logged JSON lists keys in the order they are
        // put here.
        Map<String, String> map = new LinkedHashMap<String, String>();

        PrefsHelper prefsHelper = new PrefsHelper();

        map.put("token", UserSession.getToken());
        // Page numbers go out as text, so currentPage 3 becomes "3".
        map.put("pageNum", currentPage + "");
        map.put("pageSize", 10 + "");
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("deliveryType", deliveryType);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        map.put("deliverTypeCode", UserSession.getUserTypeCode());
        // Concatenating with "" turns a null orderStatusCode into the text "null" rather than a
        // null value.
        map.put("orderStatusCode", orderStatusCode + "");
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
                // The failure bean is built only while view is non-null; otherwise the error is
                // dropped.
                if (view != null) {
                    OrderListBean orderBeanList = new OrderListBean();
                    orderBeanList.setSuccess(false);
                    orderBeanList.setMsg(msg);
                    view.showOrderList(orderBeanList);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
