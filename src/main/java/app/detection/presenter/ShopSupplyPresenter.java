/*
 * Sends two shop queries for a transport order through TranOrderModel: a string lookup and a
 * bottle supply count. Each passes its result, or a new bean with success false carrying the
 * error, to the matching ShopQueryResultView method.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderShopSupplyBotCntBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.mvp.business.ShopQueryResultView;
import app.mvp.business.ShopQueryView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for shop supply queries. Both requests send the transport order id as toId, and
 * failures reach the view as unsuccessful beans.
 */
public class ShopSupplyPresenter extends BasePresenter<ShopQueryResultView> implements ShopQueryView {
    /**
     * Built per presenter and shared by both queries.
     */
    public final TranOrderApi shopRepository = new TranOrderModel();

    public ShopSupplyPresenter() {
    }

    @Override
    public void queryShop(String toId, String shopCode) {
        Map<String, String> params = new HashMap<>(2);
        params.put("toId",toId);
        params.put("shopCode", shopCode);
        Subscription subscription = shopRepository.getTranOrderString(params,
                new ResultListener<StringDataBean>() {
                    @Override
                    public void onNext(StringDataBean bean) {
                        ((ShopQueryResultView) view).showShopString(bean);
                    }

                    @Override
                    public void onError(String error) {
                        StringDataBean bean = new StringDataBean();
                        bean.setSuccess(false);
                        bean.setMsg(error);
                        ((ShopQueryResultView) view).showShopString(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadShopList(String shopCode, String toId) {
        Map<String, String> params = new HashMap<>();
        params.put("shopCode", shopCode);
        params.put("toId", toId);
        Subscription subscription = shopRepository.getShopSupplyBottleCount(params,
                new ResultListener<TranOrderShopSupplyBotCntBean>() {
                    @Override
                    public void onNext(TranOrderShopSupplyBotCntBean result) {
                        ((ShopQueryResultView) view).showShopSupplyCount(result);
                    }

                    @Override
                    public void onError(String error) {
                        TranOrderShopSupplyBotCntBean result = new TranOrderShopSupplyBotCntBean();
                        result.setMsg(error);
                        result.setSuccess(false);
                        ((ShopQueryResultView) view).showShopSupplyCount(result);
                    }
                });
        subscriptions.add(subscription);
    }

}
