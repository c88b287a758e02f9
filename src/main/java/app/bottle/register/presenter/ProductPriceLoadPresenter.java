/*
 * Loads every product price for the organisation given by OrgSession.getSwitchOrgCode, through a
 * GasRegisterModel made in the constructor. The result or error message goes to ProductPriceView
 * when a view is present, and the request's Subscription joins the inherited subscriptions
 * collection.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.GasRegisterModel;
import com.zalviro.cloudapp.mvp.main.model.entity.AllProductPriceBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.main.view.ProductPriceView;

/**
 * 加载所有商品价格
 */
public class ProductPriceLoadPresenter extends BasePresenter<ProductPriceView> {

    public GasRegisterModel gasRegisterModel;

    public ProductPriceLoadPresenter() {
        gasRegisterModel = new GasRegisterModel();
    }

    public void loadAllProductPrices() {
        Map<String, String> map = new HashMap<>();
        // Only the switched org code is sent, with no paging or filter keys, unlike the bottle
        // list requests, which use getOrgCode and page.
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        rx.Subscription disposable = gasRegisterModel.loadAllProductPrice(map, new ResultListener<AllProductPriceBean>() {


            @Override
            public void onNext(AllProductPriceBean result) {
                if (view != null) {
                    view.showAllProductPrices(result);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (view != null) {
                    view.showProductPriceError(errMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
