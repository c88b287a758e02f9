/*
 * View contract with one callback taking a raw ApiResult; FillingSubmitView binds to it.
 */
package app.mvp.filling;

import app.base.ApiResult;

import lib.mvp.BaseView;

public interface FillingResultView extends BaseView {

    void showFillingResult(ApiResult result);
}
