/*
 * View contract delivering a CustomerDetailBean or an error message string.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;

import lib.mvp.BaseView;

public interface CustomerDetailView extends BaseView {
    void showCustomerDetail(CustomerDetailBean body);

    void showCustomerDetailError(String errorMessage);
}
