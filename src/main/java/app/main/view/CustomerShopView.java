/*
 * View contract receiving customer items as CustomerListBean and shop items as ShopListBean.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import lib.mvp.BaseView;

public interface CustomerShopView extends BaseView {
    void showCustomerListItems(CustomerListBean body);

    void showShopItems(ShopListBean body);
}
