/*
 * Saves one product price. It gathers the switched organisation code, the organisation type read
 * from PrefsHelper, and the caller's ids, price and volume into one map, then sends it through
 * GasRegisterModel. The StringDataBean or error message goes to StringDataView when a view is
 * present, and the Subscription joins the inherited subscriptions collection.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.GasRegisterModel;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.util2.PrefsHelper;
import app.main.view.StringDataView;

/**
 * 保存商品价格信息
 */
public class ProductPriceSavePresenter extends BasePresenter<StringDataView> {

    public GasRegisterModel gasRegisterModel;
    public PrefsHelper preferences;

    public ProductPriceSavePresenter() {
        gasRegisterModel = new GasRegisterModel();
        preferences = new PrefsHelper();
    }

    public void saveProductPrice(String id, String productId, String prodAttrrelaId, String price, String volume) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        // Read from stored preferences under userOrgTypeCode on each save, so the value always
        // reflects whatever was stored last.
        map.put("orgTypeCode", preferences.getString("userOrgTypeCode"));
        // An id of "0" is sent as an empty string: "0" becomes "", "17" stays "17", and a null id
        // stays null, since "0".equals(null) is false.
        map.put("id", "0".equals(id) ? "" : id);
        map.put("productId", productId);
        map.put("prodAttrrelaId", prodAttrrelaId);
        map.put("price", price);
        // price and volume are forwarded as the given strings, with no parsing or range check
        // here.
        map.put("volume", volume);

        rx.Subscription disposable = gasRegisterModel.saveProductPrice(map, new ResultListener<StringDataBean>() {

            @Override
            public void onNext(StringDataBean result) {
                if (view != null) {
                    view.showStringResult(result);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (view != null) {
                    view.showStringMessage(errMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
