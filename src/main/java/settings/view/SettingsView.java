package settings.view;

import app.base.ApiResult;
import lib.mvp.BaseView;

/**
 * View callbacks that deliver an error message or a settings save result.
 */
public interface SettingsView extends BaseView {

    void showError(String message);

    void showSettingResult(ApiResult response);
}
