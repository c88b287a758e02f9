/*
 * View contract receiving shops as ShopListBean, customer options as CustomerListBean and products
 * as ProductListBean.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import lib.mvp.BaseView;

public interface ProductShopListView extends BaseView {
    void showShopList(ShopListBean body);

    void showCustomerOptions(CustomerListBean body);

    void showProductList(ProductListBean body);
}
