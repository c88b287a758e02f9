/*
 * Receives a shop deliver sales list bean, or an error message through a separate callback.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesListBean;

import lib.mvp.BaseView;

public interface ShopDeliverSalesListView extends BaseView {

    void onShopDeliverSalesList(ShopDeliverSalesListBean shopDeliverSalesByPeriodBean);

    void onShopDeliverSalesListError(String msg);

}
