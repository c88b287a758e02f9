/*
 * Requests a shop's delivery sales for a period through TaskModel and hands either the bean or the
 * error message to the ShopDeliverSalesView. queryDeliverSales builds a four-key parameter map,
 * logs it as JSON, subscribes, and keeps the Subscription in the inherited collection.
 */
package app.circulation.presenter;

import com.orhanobut.logger.Logger;

import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.circulation.view.ShopDeliverSalesView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class ShopDeliverSalesPresenter extends BasePresenter<ShopDeliverSalesView> {

    public TaskModel taskModel = new TaskModel();

    public void queryDeliverSales(String orgCode, String userCode, String timeId, String period) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", orgCode);
        map.put("userCode", userCode);
        map.put("timeId", timeId);
        map.put("period", period);

        // The map is serialized with Gson only for the debug log; the serialization does not
        // change the request that is sent.
        Logger.d("queryShopDeliverSalesByPeriod" + new com.google.gson.Gson().toJson(map));

        Subscription dis = taskModel.queryShopDeliverSalesByPeriod(map, new ResultListener<ShopDeliverSalesBean>() {
            @Override
            public void onNext(ShopDeliverSalesBean bean) {
                // This check lets a response that arrives while no view is attached be dropped
                // instead of throwing.
                if (view != null) {
                    view.onShopDeliverSales(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.onShopDeliverSalesError(msg);
                }
            }
        });
        subscriptions.add(dis);
    }
}
