/*
 * A single callback for a check submission's result, whether it succeeded or failed.
 */
package app.detection.view;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface CheckSubmitView extends BaseView {
    void showCheckSubmitResult(ApiResult data);
}
