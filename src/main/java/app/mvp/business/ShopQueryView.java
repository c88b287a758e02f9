package app.mvp.business;

import lib.mvp.BasePresenter;

/**
 * Presenter contract that BasePresenter binds to ShopQueryResultView as its view type.
 */
public interface ShopQueryView extends BasePresenter<ShopQueryResultView> {

    void loadShopList(String userName, String pwd);

    void queryShop(String shopCode, String delivery);
}
