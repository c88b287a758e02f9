/*
 * Presenter that submits the shop bottle details of a transport order and loads that order's shop
 * and business information. The submission packs the bottle list into a JSON string sent with the
 * order id. Both requests add their subscription to subscriptions. On failure they send the view a
 * result marked unsuccessful.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.detection.model.entity.ShopAndBusinessInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import com.orhanobut.logger.Logger;
import app.mvp.business.EscortResultView;
import app.mvp.business.EscortView;
import com.google.gson.Gson;

public class ShopInfoPresenter extends BasePresenter<EscortResultView> implements EscortView {
    public final TranOrderApi repository = new TranOrderModel();
    @Override
    public void submitEscort(EscortParameter parameter) {
        // Appends the user's own store bottle to the caller's store list in place, so each further
        // call with the same parameter adds it again.
        if (parameter.getUserStoreBottle() != null) {
            parameter.getStoreBottles().add(parameter.getUserStoreBottle());
        }
        Map<String, Object> map = new HashMap<>(1);
        map.put("shops", parameter.getStoreBottles());
        Map<String, String> bodyMap = new HashMap<>(2);
        // The list is wrapped as {"shops": [...]} and sent as the JSON text of one form field,
        // shopDetails.
        bodyMap.put("shopDetails", new Gson().toJson(map));
        bodyMap.put("toId", parameter.getToId());
        Logger.d(new Gson().toJson(bodyMap));
        rx.Subscription disposable = repository.submitTranOrder(bodyMap, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                view.showEscortResult(apiResult);
            }

            @Override
            public void onError(String message) {
                // Failure comes back as an ApiResult holding the message and false, so the view
                // handles both cases in showEscortResult.
                ApiResult result = new ApiResult(message,false);
                view.showEscortResult(result);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void loadShopAndBusiness(final String toId, final boolean isSelectSite) {
        Map<String, String> map = new HashMap<>(2);
        map.put("toId", toId);
        rx.Subscription disposable = repository.getShopAndBusinessInfo(map, new ResultListener<ShopAndBusinessInfoBean>() {
            @Override
            public void onNext(ShopAndBusinessInfoBean shopAndBusinessInfoBean) {
                // isSelectSite is passed back unchanged so the view knows which request the data
                // answers.
                view.showShopAndBusiness(shopAndBusinessInfoBean, isSelectSite);
            }

            @Override
            public void onError(String message) {
                ShopAndBusinessInfoBean result = new ShopAndBusinessInfoBean();
                result.setMsg(message);
                result.setSuccess(false);
                view.showShopAndBusiness(result, isSelectSite);
            }
        });
        subscriptions.add(disposable);
    }
}
