/*
 * Callbacks reporting an employee error message or an employee save result.
 */
package settings.view;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface EmployeeView extends BaseView {
    void showEmployeeError(String errorMessage);

    void showEmployeeSaveResult(ApiResult apiResult);
}
