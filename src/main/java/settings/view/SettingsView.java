package settings.view;

import app.base.ApiResult;
import lib.mvp.BaseView;

/**
 * View callbacks that deliver the version name or a settings save result.
 */
public interface SettingsView extends BaseView {

    void showVersion(String versionName);

    void showSettingResult(ApiResult response);
}
