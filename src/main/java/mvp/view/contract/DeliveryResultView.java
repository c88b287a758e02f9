/*
 * View contract receiving a delivery result as an ApiResult.
 */
package mvp.view.contract;

import app.base.ApiResult;

import lib.mvp.BaseView;

public interface DeliveryResultView extends BaseView {
    void showDeliveryResult(ApiResult apiResult);
}
