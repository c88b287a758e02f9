/*
 * View contract receiving a payment outcome as an ApiResult.
 */
package mvp.view.contract;

import app.base.ApiResult;

import lib.mvp.BaseView;

public interface PayResultView extends BaseView {
    void showPayResult(ApiResult apiResult);
}
