/*
 * Declares the customer calls: listing, adding, editing, price lookup, government customer info,
 * detail, search and image upload. Each call takes a params map and a typed ResultListener, and
 * returns an rx Subscription so that a waiting caller can cancel. The result beans come from the
 * main, bluetooth and distribution2task model packages.
 */
package app.api;

import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerPriceBean;

import app.base.ApiResult;
import app.base.ResultListener;

import okhttp3.RequestBody;
import rx.Subscription;

import java.util.Map;

public interface CustomerApi {
    /**
     * The map parameter is named Enterprise but has the same String-to-String shape as the params
     * maps below.
     */
    Subscription getCustomerList(Map<String, String> Enterprise,
                        ResultListener<CustomerListBean> resultListener);

    /**
     * Adding and editing both reply with ApiResult only, so no customer bean comes back from
     * either call.
     */
    Subscription addCustomer(Map<String, String> params,
                    ResultListener<ApiResult> resultListener);

    Subscription editCustomer(Map<String, String> params,
                     ResultListener<ApiResult> resultListener);

    Subscription getCustomerPrice(Map<String, String> params,
                         ResultListener<CustomerPriceBean> resultListener);

    /**
     * Its result bean comes from the distribution2task package, not the main entity package used
     * by the list and detail calls.
     */
    Subscription getGovCustomerInfo(Map<String, String> params,
                           ResultListener<GovCustomerInfoBean> resultListener);

    Subscription getCustomerDetail(Map<String, String> params,
                          ResultListener<CustomerDetailBean> resultListener);

    /**
     * Search delivers SearchCustomerBean, which is a different type from the CustomerListBean
     * returned by getCustomerList.
     */
    Subscription searchCustomer(Map<String, String> params,
                       ResultListener<SearchCustomerBean> resultListener);

    /**
     * The only call here whose map values are RequestBody rather than String.
     */
    Subscription uploadCustomerImage(Map<String, RequestBody> params,
                            ResultListener<ApiResult> resultListener);

}
