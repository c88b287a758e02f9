/*
 * Presenter contract bound to FillingResultView; it submits filling info with a user name, a
 * password and extra form fields.
 */
package app.mvp.filling;

import java.util.Map;

import lib.mvp.BasePresenter;

public interface FillingSubmitView extends BasePresenter<FillingResultView> {

    void submitFilling(String userName, String password, String fillingInfo, Map<String, String> formData);
}
