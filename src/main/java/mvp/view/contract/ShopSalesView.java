/*
 * View contract used by ShopSalesPresenter: showShopSales receives the reply bean,
 * showShopSalesError the failure text.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.order.model.ShopSalesBean;

import lib.mvp.BaseView;

/**
 * 营业厅、代办点销售
 */
public interface ShopSalesView extends BaseView {
    void showShopSalesError(String msg);

    void showShopSales(ShopSalesBean shopSalesBean);
}
