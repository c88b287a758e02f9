/*
 * View contract for billing. It receives customer-service data, product prices and billing orders
 * as beans, a billing status as ApiResult, a plain message, and separate error strings for
 * customer-service and billing failures.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerServiceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.ProductPriceBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface BillingView extends BaseView {
    void showCustomerService(CustomerServiceBean body);

    void showProductPrice(ProductPriceBean body);

    void showCustomerServiceError(String errorMessage);

    void showBillingOrder(BillingOrderBean body);

    void showBillingStatus(ApiResult apiResult);

    void showBillingMessage(String message);

    void showBillingError(String errorMessage);

}
