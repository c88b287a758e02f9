/*
 * Loads customer and sales-point lists for a CustomerShopView. Each load method builds a string
 * parameter map and passes it to a repository with a ResultListener, then adds the returned
 * Subscription to the inherited subscriptions collection. On success the response bean goes
 * straight to the view. On failure the method builds an empty bean with success set to false and
 * the error message, so the view handles both outcomes through one display method.
 * loadCustomerList is a shortcut that delegates to loadCustomerListPage with an empty label.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import app.api.CustomerApi;
import app.api.OrgApi;
import app.api.impl.CustomerModel;
import app.api.impl.OrgModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.CustomerShopView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class CustomerPresenter extends BasePresenter<CustomerShopView> {

    /**
     * Both repositories are created once in the constructor and reused by every load call.
     */
    public final CustomerApi customerRepository;
    public final OrgApi shopRepository;

    public CustomerPresenter() {
        this.customerRepository = new CustomerModel();
        this.shopRepository = new OrgModel();
    }

    /**
     * 获取销售点列表
     *
     * @param areaCode 销售点查询条件（可用来快速检索）
     */
    public void loadShopList(String areaCode) {

        Map<String, String> params = new HashMap<>();
        // The search text is sent under the key orgName, so the server filters sales points by it.
        params.put("orgName", areaCode);

        Subscription subscription = shopRepository.getShopList(params, new ResultListener<ShopListBean>() {
            @Override
            public void onNext(ShopListBean data) {
                view.showShopItems(data);
            }

            @Override
            public void onError(String msg) {
                // A failure becomes a bean with success false and the message, sent to the same
                // view method as a success, so the view decides from the success flag.
                ShopListBean data = new ShopListBean();
                data.setSuccess(false);
                data.setMsg(msg);
                view.showShopItems(data);
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * 获取客户列表
     *
     * @param pageNumber        页码
     * @param quickSearchString 客户信息
     */
    public void loadCustomerList(int pageNumber, String quickSearchString) {
        // An empty label means loadCustomerListPage leaves out the userQrCode key.
        loadCustomerListPage(pageNumber, quickSearchString, "");
    }

    /**
     * 获取气站基础档案信息（客户列表，按分页与检索条件）
     *
     * @param labelNo 标签信息
     */
    public void loadCustomerListPage(int pageNumber, String quickSearchStr, String labelNo) {

        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageNumber));
        // The page size is fixed at 10 and pageNumber is sent as given, so page 3 asks for items
        // 21 to 30.
        params.put("pageSize", String.valueOf(10));
        params.put("quickSearchStr", quickSearchStr);
        if (!"".equalsIgnoreCase(labelNo)) {
            // 如果标签信息为空则不传userQrCode参数，否则传该参数
            params.put("userQrCode", String.valueOf(labelNo));
        }

        Subscription subscription = customerRepository.getCustomerList(params, new ResultListener<CustomerListBean>() {
            @Override
            public void onNext(CustomerListBean data) {
                // The response can arrive after the view has detached; the result is then dropped.
                if (view == null) return;
                view.showCustomerListItems(data);
            }

            @Override
            public void onError(String msg) {
                if (view == null) return;
                CustomerListBean data = new CustomerListBean();
                data.setSuccess(false);
                data.setMsg(msg);
                view.showCustomerListItems(data);
            }
        });
        subscriptions.add(subscription);
    }


}
