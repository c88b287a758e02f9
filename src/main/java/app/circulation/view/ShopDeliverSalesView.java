/*
 * Receives a shop deliver sales bean, or an error message through a separate callback.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesBean;

import lib.mvp.BaseView;

public interface ShopDeliverSalesView extends BaseView {

    void onShopDeliverSales(ShopDeliverSalesBean shopDeliverSalesBean);

    void onShopDeliverSalesError(String msg);

}
