/*
 * Loads shop circulation details for one bottle through BottleApi and hands the result to a
 * ShopClDetailView. On success the server bean is passed through. On failure an empty
 * ShopClDetailsBean carrying only the error message is built, so the view gets one callback for
 * both outcomes. Each request's Subscription is added to the presenter's subscriptions.
 */
package app.statistics.presenter;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClDetailsBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.report.contract.ShopClDetailView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class BottleDetailPresenter extends BasePresenter<ShopClDetailView> {
    public final BottleApi model;

    public BottleDetailPresenter() {
        new GasModel();
        model = new BottleApiImpl();
    }

    public void loadBottleDetail(String bottleId) {
        Map<String, String> params = new HashMap<>();
        params.put("bottleId", bottleId);
        Subscription disposable = model.getShopClDetails(params,
                new ResultListener<ShopClDetailsBean>() {
                    @Override
                    public void onNext(ShopClDetailsBean data) {
                        view.showDetails(data);
                    }
                    @Override
                    public void onError(String msg) {
                        // The error text reaches the view only through setMsg on this otherwise
                        // fresh bean.
                        ShopClDetailsBean bean = new ShopClDetailsBean();
                        bean.setMsg(msg);
                        view.showDetails(bean);
                    }
                });
        subscriptions.add(disposable);
    }
}
