/*
 * View contract bound by EscortView; one callback takes shop and business info plus an isShop
 * flag, the other a raw ApiResult.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.detection.model.entity.ShopAndBusinessInfoBean;

import app.base.ApiResult;

import lib.mvp.BaseView;

public interface EscortResultView extends BaseView {

    void showShopAndBusiness(ShopAndBusinessInfoBean shopAndBusinessInfoBean, boolean isShop);

    void showEscortResult(ApiResult result);
}
