/*
 * Presenter contract bound to ShopDetailResultView; it queries one shop detail by a tranId string.
 */
package app.mvp.business;

import lib.mvp.BasePresenter;

public interface ShopDetailView extends BasePresenter<ShopDetailResultView> {

    void queryShopDetail(String tranId);
}
