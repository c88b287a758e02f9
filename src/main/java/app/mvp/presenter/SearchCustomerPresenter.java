/*
 * Runs a paged customer quick search for the switched org, passes the result or error message to
 * SearchCustomerView, and keeps the Subscription in the inherited subscriptions collection.
 */
package app.mvp.presenter;

import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;

import app.api.CustomerApi;
import app.api.impl.CustomerModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.util2.PrefsHelper;
import app.mvp.view.contract.SearchCustomerView;

import rx.Subscription;

import java.util.HashMap;

public class SearchCustomerPresenter extends BasePresenter<SearchCustomerView> {

    public final CustomerApi searchApi = new CustomerModel();

    public SearchCustomerPresenter() {
        new PrefsHelper();
    }

    /**
     * phone is sent as the quick search string and number as the page number, both as text, with
     * the page size fixed at 10.
     */
    public void searchCustomers(String phone, int number) {
        HashMap<String, String> cMap = new HashMap<>(5);
        cMap.put("quickSearchStr", phone);
        cMap.put("orgCode", OrgSession.getSwitchOrgCode());
        cMap.put("pageNumber", String.valueOf(number));
        cMap.put("pageSize", String.valueOf(10));
        Subscription subscription = searchApi.searchCustomer(cMap, new ResultListener<SearchCustomerBean>() {
            @Override
            public void onNext(SearchCustomerBean data) {
                view.showCustomers(data);
            }

            @Override
            public void onError(String errorMsg) {
                view.showSearchError(errorMsg);
            }
        });
        subscriptions.add(subscription);
    }
}
