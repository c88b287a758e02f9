/*
 * Loads shop sales for the current organisation. loadShopSales sends the switched org code to
 * TaskModel.queryShopSalesByEntCode and passes the ShopSalesByEntCodeBean to showShopSalesByCode,
 * with a failure delivered as a bean holding success false and the error text.
 */
package app.delivery.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.order.model.ShopSalesByEntCodeBean;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import mvp.view.contract.ShopSalesByCodeView;

import java.util.HashMap;
import java.util.Map;

public class ShopSalesPresenter2 extends BasePresenter<ShopSalesByCodeView> {

    public final TaskModel taskModel = new TaskModel();

    public void loadShopSales() {
        Map<String, String> map = new HashMap<>();
        // orgCode is the only parameter; no token or paging values are sent.
        map.put("orgCode", OrgSession.getSwitchOrgCode());

        rx.Subscription disposable = taskModel.queryShopSalesByEntCode(map, new ResultListener<ShopSalesByEntCodeBean>() {

            @Override
            public void onNext(ShopSalesByEntCodeBean retValue) {
                view.showShopSalesByCode(retValue);
            }

            @Override
            public void onError(String msg) {
                // The view gets the same bean type on failure, so one callback covers both
                // outcomes.
                ShopSalesByEntCodeBean shopSalesByEntCodeBean = new ShopSalesByEntCodeBean();
                shopSalesByEntCodeBean.setSuccess(false);
                shopSalesByEntCodeBean.setMsg(msg);
                view.showShopSalesByCode(shopSalesByEntCodeBean);
            }
        });
        subscriptions.add(disposable);
    }
}
