package app.shop.presenter;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.ShopsClInfoCountBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.shop.view.ShopCountView;

import rx.Subscription;

public class ShopCountPresenter extends BasePresenter<ShopCountView> {

    public final BottleApi shopModel;

    public ShopCountPresenter(){
        new GasModel();
        shopModel = new BottleApiImpl();
    }

    public void loadShopCountInfo(){
        Subscription subscription = shopModel.getShopsClInfoCount(null, new ResultListener<ShopsClInfoCountBean>(){
            @Override
            public void onNext(ShopsClInfoCountBean data) {
                view.showShopCountInfo(data);
            }

            @Override
            public void onError(String message) {
                ShopsClInfoCountBean data = new ShopsClInfoCountBean();
                data.setSuccess(false);
                data.setMsg(message);
                view.showShopCountInfo(data);
            }
        });
        subscriptions.add(subscription);
    }
}
