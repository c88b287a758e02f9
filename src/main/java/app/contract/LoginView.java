/*
 * Callbacks carrying the results of registration and of the SMS code request.
 */
package app.contract;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface LoginView extends BaseView {

    void onRegisterResult(ApiResult result);

    void onSmsCodeResult(ApiResult result);
}
