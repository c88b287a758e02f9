/*
 * Sends customer status updates and price saves through one CustomerApi made in the constructor.
 * Before each request, the parameter map is logged as JSON through Logger.d. Results reach
 * CustomerPriceView only while view is non-null, and each Subscription is kept in the inherited
 * subscriptions collection.
 */
package app.bottle.register.presenter;

import com.orhanobut.logger.Logger;

import com.zalviro.cloudapp.mvp.main.model.entity.CustomerPriceBean;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import app.api.CustomerApi;
import app.api.impl.CustomerModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.CustomerPriceView;

/**
 * 客户价格
 */
public class CustomerPricePresenter extends BasePresenter<CustomerPriceView> {

    public final CustomerApi customerModel;

    public CustomerPricePresenter() {
        customerModel = new CustomerModel();
    }

    public void updateCustomerStatus(String customerid, String status) {
        Map<String, String> map = new HashMap<>();
        // The key is spelled customerid in lower case here, while savePrices sends customerId.
        map.put("customerid", customerid);
        map.put("status", status);
        // Gson turns the map into JSON text only for the debug log; the request itself is given
        // the map.
        Logger.d("---------------------->" + new Gson().toJson(map));
        rx.Subscription disposable = customerModel.addCustomer(map, new ResultListener<ApiResult>() {


            @Override
            public void onNext(ApiResult result) {
                if (view != null) {
                    view.showCustomerPriceStatus(result);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (view != null) {
                    // An error is wrapped in an ApiResult built from the message and false. The
                    // view then handles success and failure through the single
                    // showCustomerPriceStatus call.
                    ApiResult result = new ApiResult(errMsg, false);
                    view.showCustomerPriceStatus(result);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void savePrices(String customerId, String paids, String prices) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        // paids and prices are passed on unchanged as single strings; nothing here splits them or
        // checks that their counts match.
        map.put("paids", paids);
        map.put("prices", prices);
        Logger.d("---------------------->" + new Gson().toJson(map));
        rx.Subscription disposable = customerModel.getCustomerPrice(map, new ResultListener<CustomerPriceBean>() {


            @Override
            public void onNext(CustomerPriceBean result) {
                if (view != null) {
                    view.showCustomerPrice(result);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (view != null) {
                    view.showCustomerPriceMessage(errMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
