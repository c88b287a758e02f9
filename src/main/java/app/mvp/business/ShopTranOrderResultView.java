/*
 * View contract with one callback receiving a ShopTranOrderBean; ShopTranOrderView binds to it.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderBean;

import lib.mvp.BaseView;

public interface ShopTranOrderResultView extends BaseView {

    void showShopOrders(ShopTranOrderBean shopTranOrderBean);
}
