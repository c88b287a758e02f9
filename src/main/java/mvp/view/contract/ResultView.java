/*
 * View contract; ResultPresenter.loadResult sends refund replies and wrapped failures here.
 */
package mvp.view.contract;

import app.base.ApiResult;

import lib.mvp.BaseView;

/**
 * 操作结果
 */
public interface ResultView extends BaseView {
    void showResult(ApiResult apiResult);
}
