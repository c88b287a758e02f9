package app.api;

import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerPriceBean;

import app.base.ApiResult;
import app.base.ResultListener;

import g.a0;
import j.j_2;

import java.util.Map;

public interface CustomerApi {
    /**
     * The map is named Enterprise but plays the same role as params in the other calls.
     */
    j_2 getCustomerList(Map<String, String> Enterprise,
                        ResultListener<CustomerListBean> resultListener);

    /**
     * Add and edit both return only ApiResult.
     */
    j_2 addCustomer(Map<String, String> params,
                    ResultListener<ApiResult> resultListener);

    j_2 editCustomer(Map<String, String> params,
                     ResultListener<ApiResult> resultListener);

    j_2 getCustomerPrice(Map<String, String> params,
                         ResultListener<CustomerPriceBean> resultListener);

    j_2 getGovCustomerInfo(Map<String, String> params,
                           ResultListener<GovCustomerInfoBean> resultListener);

    j_2 getCustomerDetail(Map<String, String> params,
                          ResultListener<CustomerDetailBean> resultListener);

    j_2 searchCustomer(Map<String, String> params,
                       ResultListener<SearchCustomerBean> resultListener);

    /**
     * The only call here whose map values are a0 rather than String.
     */
    j_2 uploadCustomerImage(Map<String, a0> params,
                            ResultListener<ApiResult> resultListener);

}
