/*
 * Queries organisation shop sales for a time slot through TaskModel and passes the reply or the
 * error text to a ShopSalesView. The request map is logged in full before sending, and the
 * Subscription is added to the inherited subscriptions.
 */
package app.delivery.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.order.model.ShopSalesBean;

import app.base.BasePresenter;
import app.base.ResultListener;
import mvp.view.contract.ShopSalesView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * 按时间查询营业厅、代办点销售
 */

public class ShopSalesPresenter extends BasePresenter<ShopSalesView> {
    /**
     * Public and not final, so another class can replace the model before loadShopSales runs.
     */
    public TaskModel taskModel = new TaskModel();

    public void loadShopSales(String orgCode, String timeId, String period, String periodnumbers) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", orgCode);
        map.put("timeId", timeId);
        map.put("period", period);
        map.put("periodnumbers", periodnumbers);
        Logger.d(new Gson().toJson(map));
        Subscription disposable = taskModel.queryShopSalesByTimeId(map, new ResultListener<ShopSalesBean>() {
            @Override
            public void onNext(ShopSalesBean bean) {
                // Both callbacks skip the view when it is null, so a reply arriving with no view
                // attached is discarded.
                if (view != null) {
                    view.showShopSales(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showShopSalesError(msg);
                }

            }
        });
        subscriptions.add(disposable);
    }
}
