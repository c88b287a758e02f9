/*
 * Receives a page of customer search results, or the error message, from SearchCustomerPresenter.
 */
package app.mvp.view.contract;

import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;

import lib.mvp.BaseView;

public interface SearchCustomerView extends BaseView {
    void showCustomers(SearchCustomerBean bean);
    void showSearchError(String message);
}
