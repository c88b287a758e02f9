/*
 * Serves a product and shop selection screen with three independent lookups: products for an
 * organisation, shops by name, and customers by id. Each uses its own API object, starts the
 * request, and sends the response or a failure bean (success false plus the message) to a matching
 * view method. Every Subscription is added to the inherited subscriptions collection. None of the
 * callbacks check whether a view is attached.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import java.util.HashMap;
import java.util.Map;

import app.api.CustomerApi;
import app.api.OrderApi;
import app.api.OrgApi;
import app.api.impl.CustomerModel;
import app.api.impl.OrderModel;
import app.api.impl.OrgModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.ProductShopListView;
import rx.Subscription;

public class ProductShopPresenter extends BasePresenter<ProductShopListView> {

    /**
     * Three separate API objects are created with the presenter, one per kind of lookup below.
     */
    public final OrderApi miscApi = new OrderModel();
    public final OrgApi shopApi = new OrgModel();
    public final CustomerApi customerApi = new CustomerModel();

    public void loadProductList(String orgCode, String customerId) {
        // The initial capacity of 16 is only a sizing hint; it does not limit the number of
        // parameters.
        Map<String, String> param = new HashMap<>(16);
        param.put("orgCode", String.valueOf(orgCode));
        // 客户id为空 查询站点下的商品
        if (!"".equalsIgnoreCase(customerId)) {
            // Only the exact empty string skips this. Comparing ignoring case makes no difference
            // for "", and any other value, including whitespace, is sent as the customer id.
            param.put("customerId", customerId);
        }
        Subscription disposable = miscApi.getProductList(param,
                new ResultListener<ProductListBean>() {
                    @Override
                    public void onNext(ProductListBean data) {
                        view.showProductList(data);
                    }

                    @Override
                    public void onError(String msg) {
                        // The view's showProductList therefore receives a bean in both outcomes
                        // and must check its success flag.
                        ProductListBean bean = new ProductListBean();
                        bean.setSuccess(false);
                        bean.setMsg(msg);
                        view.showProductList(bean);
                    }
                });
        subscriptions.add(disposable);
    }

    public void loadShopList(String shopName) {
        Map<String, String> param = new HashMap<>(16);
        // The shop name is passed straight through as "orgName", with no empty or null filtering.
        param.put("orgName", shopName);
        Subscription disposable = shopApi.getShopList(param,
                new ResultListener<ShopListBean>() {
                    @Override
                    public void onNext(ShopListBean data) {
                        view.showShopList(data);
                    }

                    @Override
                    public void onError(String msg) {
                        ShopListBean bean = new ShopListBean();
                        bean.setSuccess(false);
                        bean.setMsg(msg);
                        view.showShopList(bean);
                    }
                });
        subscriptions.add(disposable);
    }

    /**
     * 按客户id查询客户
     * @param customerIds 客户id
     */
    public void loadCustomersByIds(String customerIds) {
        Map<String, String> param = new HashMap<>();
        param.put("customerIds", customerIds);
        // Page 1 with a page size of 1 asks the list endpoint for a single entry. Any further
        // matches for the given ids fall outside the request.
        param.put("pageNumber", "1");
        param.put("pageSize", "1");
        Subscription disposable = customerApi.getCustomerList(param,
                new ResultListener<CustomerListBean>() {
                    @Override
                    public void onNext(CustomerListBean data) {
                        view.showCustomerOptions(data);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors reach showCustomerOptions as a customer list bean marked
                        // unsuccessful, mirroring the other two lookups.
                        CustomerListBean bean = new CustomerListBean();
                        bean.setSuccess(false);
                        bean.setMsg(msg);
                        view.showCustomerOptions(bean);
                    }
                });
        subscriptions.add(disposable);
    }
}
