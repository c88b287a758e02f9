/*
 * Callbacks delivering a profile path string or a profile ApiResult.
 */
package settings.view;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface ProfileView extends BaseView {

    void showProfileText(String path);

    void showProfileResult(ApiResult response);
}
