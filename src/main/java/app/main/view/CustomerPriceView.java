/*
 * View contract delivering a CustomerPriceBean, an ApiResult status for price operations and a
 * plain message string.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.CustomerPriceBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface CustomerPriceView extends BaseView {
    void showCustomerPrice(CustomerPriceBean body);

    void showCustomerPriceStatus(ApiResult apiResult);

    void showCustomerPriceMessage(String message);
}
