/*
 * Loads paged lists of shop transport orders and passes each page to a ShopTranOrderResultView.
 * Failures are converted into a ShopTranOrderBean with success false and the error text.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderBean;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.mvp.business.ShopTranOrderResultView;
import app.mvp.business.ShopTranOrderView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class ShopOrderPresenter extends BasePresenter<ShopTranOrderResultView> implements ShopTranOrderView {

    public final TranOrderApi model;

    public ShopOrderPresenter() {
        model = new TranOrderModel();
    }

    @Override
    public void selectShopOrder(int page) {

        Map<String, String> map = new HashMap<>(2);
        // page is sent as given, with the page size fixed at 10. The map holds exactly these two
        // keys.
        map.put("pageNumber", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));

        Subscription disposable = model.getShopTranOrders(map,
                new ResultListener<ShopTranOrderBean>() {
                    @Override
                    public void onNext(ShopTranOrderBean shopTranOrderBean) {
                        view.showShopOrders(shopTranOrderBean);
                    }

                    @Override
                    public void onError(String msg) {
                        // The error travels inside the bean, so showShopOrders must check
                        // isSuccess before treating the bean as a page of orders.
                        ShopTranOrderBean data = new ShopTranOrderBean();
                        data.setSuccess(false);
                        data.setMsg(msg);
                        view.showShopOrders(data);
                    }
                });

        subscriptions.add(disposable);
    }

}
