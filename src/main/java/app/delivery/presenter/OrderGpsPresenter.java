/*
 * Fetches order data for the GPS screen using the session token, shows results through
 * OrderGpsView and only logs failures.
 */
package app.delivery.presenter;

import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import com.orhanobut.logger.Logger;
import com.zalviro.cloudapp.mvp.order.model.OrderGpsBean;
import mvp.view.contract.OrderGpsView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class OrderGpsPresenter extends BasePresenter<OrderGpsView> {
    public final OrderApi orderModel = new OrderModel();

    /**
     * Sends orderId and token through orderModel.modifyOrder and passes the returned ApiResult to
     * showGpsResult.
     */
    public void loadOrderDetail(String orderId) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("orderId", orderId);
        stringMap.put("token", UserSession.getToken());
        Subscription disposable = orderModel.modifyOrder(stringMap, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {

                view.showGpsResult(bean);
            }

            @Override
            public void onError(String message) {
                // On failure the message is only logged; the view is not updated, so it keeps
                // whatever it last showed.
                Logger.e(message);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 获取工单位置信息
     */
    public void loadOrderGps(String orderId) {
        Map<String, String> stringMap = new HashMap<>(16);
        stringMap.put("token", UserSession.getToken());
        stringMap.put("orderId", orderId);
        // Same request shape as loadOrderDetail but through getOrderGps; the OrderGpsBean goes to
        // showOrderGps, and errors are again only logged.
        Subscription disposable = orderModel.getOrderGps(stringMap, new ResultListener<OrderGpsBean>() {
            @Override
            public void onNext(OrderGpsBean bean) {

                view.showOrderGps(bean);
            }

            @Override
            public void onError(String message) {

                Logger.e(message);
            }
        });
        subscriptions.add(disposable);

    }

}
