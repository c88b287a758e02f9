/*
 * Callbacks delivering a shop's name and code, a general shop ApiResult and an update ApiResult.
 */
package settings.view;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface ShopView extends BaseView {

    void showShopName(String name);

    void showShopCode(String code);

    void showShopResult(ApiResult response);

    void showShopUpdateResult(ApiResult response);
}
