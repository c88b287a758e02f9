/*
 * Fetches the detail of one shop transport order by its toId and shows it on a
 * ShopDetailResultView. The request map holds only toId. Failures become a ShopTranOrderDetailBean
 * with success false and the error message, so showShopDetail receives both outcomes and must
 * check the success flag.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderDetailBean;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.mvp.business.ShopDetailResultView;
import app.mvp.business.ShopDetailView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class ShopOrderDetailPresenter extends BasePresenter<ShopDetailResultView> implements ShopDetailView {

    public final TranOrderApi model;

    public ShopOrderDetailPresenter() {
        model = new TranOrderModel();
    }

    @Override
    public void queryShopDetail(String toId) {
        Map<String, String> map = new HashMap<>();
        map.put("toId", toId);

        Subscription disposable = model.getShopTranOrderDetail(map,
                new ResultListener<ShopTranOrderDetailBean>() {
                    @Override
                    public void onNext(ShopTranOrderDetailBean shopTranOrderDetailBean) {
                        // The view is called without a null check, unlike the statistics
                        // presenters.
                        view.showShopDetail(shopTranOrderDetailBean);
                    }

                    @Override
                    public void onError(String msg) {
                        ShopTranOrderDetailBean data = new ShopTranOrderDetailBean();
                        data.setMsg(msg);
                        data.setSuccess(false);
                        view.showShopDetail(data);
                    }
                });

        subscriptions.add(disposable);

    }
}
