/*
 * Queries shop delivery volume statistics over a run of periods for one user in the organisation
 * held in OrgSession, and hands the list to a ShopDeliverSalesListView. Results and errors go to
 * separate view methods, and both are skipped when view is null.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesListBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;

import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.util2.PrefsHelper;
import app.circulation.view.ShopDeliverSalesListView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * 商超配送量统计
 */

public class ShopDeliverPresenter extends BasePresenter<ShopDeliverSalesListView> {

    public TaskModel taskModel;

    public ShopDeliverPresenter() {
        taskModel = new TaskModel();
        new PrefsHelper();
    }

    /**
     * 查询商超配送量统计（按时间）
     */
    public void loadShopDeliverSales(String userCode, String timeId, String period) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        // userCode comes from the caller, not from a session, while orgCode is read from
        // OrgSession at call time.
        map.put("userCode", userCode);
        map.put("timeId", timeId);
        map.put("period", period);
        // Asks for 20 periods, twice the count GasStationStatsPresenter requests;
        // String.valueOf(20) sends the text "20".
        map.put("periodnumbers", String.valueOf(20));

        Subscription disposable = taskModel.queryShopDeliverSalesByTimeId(map,
                new ResultListener<ShopDeliverSalesListBean>() {
                    @Override
                    public void onNext(ShopDeliverSalesListBean shopDeliverSalesListBean) {
                        if (view != null) {
                            view.onShopDeliverSalesList(shopDeliverSalesListBean);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            view.onShopDeliverSalesListError(msg);
                        }
                    }
                });

        subscriptions.add(disposable);
    }

}
