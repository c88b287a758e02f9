/*
 * Requests one customer's detail record and forwards it to showCustomerDetail, or sends the error
 * text to showCustomerDetailError. The listener is built first and the parameter map second; both
 * are then passed together to customerApi.getCustomerDetail. Only non-null views receive
 * callbacks.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;

import java.util.HashMap;

import app.api.CustomerApi;
import app.api.impl.CustomerModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.CustomerDetailView;
import rx.Subscription;

public class CustomerDetailPresenter extends BasePresenter<CustomerDetailView> {

    public final CustomerApi customerApi = new CustomerModel();

    public CustomerDetailPresenter() {
        new GasModel();
    }

    public void loadCustomerDetail(String customerId, String priceOrgCode) {
        // Both callbacks check view for null, so a response arriving after the view is gone is
        // silently dropped.
        ResultListener<CustomerDetailBean> listener = new ResultListener<CustomerDetailBean>() {
            @Override
            public void onNext(CustomerDetailBean bean) {
                if (view != null) {
                    view.showCustomerDetail(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showCustomerDetailError(msg);
                }
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        // priceOrgCode is sent only when it is non-null and non-empty. For example, null or ""
        // leaves the map with just "customerId", while "A1" adds a second key.
        if (priceOrgCode != null && !"".equalsIgnoreCase(priceOrgCode)) {
            params.put("priceOrgCode", priceOrgCode);
        }
        Subscription disposable = customerApi.getCustomerDetail(params, listener);
        subscriptions.add(disposable);
    }

}
