/*
 * Receives a picture upload's response, or its error message as plain text.
 */
package app.detection.view;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface CheckPictureView extends BaseView {
    void showPictureUploadResult(ApiResult data);
    void showPictureUploadError(String msg);
}
