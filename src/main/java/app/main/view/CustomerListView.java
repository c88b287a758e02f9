/*
 * View contract delivering a CustomerListBean or an error message string.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;

import lib.mvp.BaseView;

public interface CustomerListView extends BaseView {
    void showCustomerList(CustomerListBean body);

    void showCustomerListError(String errorMessage);
}
