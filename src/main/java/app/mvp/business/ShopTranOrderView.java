/*
 * Presenter contract bound to ShopTranOrderResultView; it selects shop orders by an int page
 * index.
 */
package app.mvp.business;

import lib.mvp.BasePresenter;

public interface ShopTranOrderView extends BasePresenter<ShopTranOrderResultView> {

    void selectShopOrder(int pageIndex);
}
