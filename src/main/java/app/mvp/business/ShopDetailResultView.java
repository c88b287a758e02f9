/*
 * View contract with one callback that receives a ShopTranOrderDetailBean; ShopDetailView binds to
 * it.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderDetailBean;

import lib.mvp.BaseView;

public interface ShopDetailResultView extends BaseView {

    void showShopDetail(ShopTranOrderDetailBean shopTranOrderDetailBean);
}
