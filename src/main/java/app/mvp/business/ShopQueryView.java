/*
 * Presenter contract bound to ShopQueryResultView; both methods take a shop code and a toId, but
 * in opposite orders.
 */
package app.mvp.business;

import lib.mvp.BasePresenter;

public interface ShopQueryView extends BasePresenter<ShopQueryResultView> {

    void loadShopList(String shopCode, String toId);

    void queryShop(String toId, String shopCode);
}
