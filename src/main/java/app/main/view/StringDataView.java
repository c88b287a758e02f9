/*
 * View contract delivering a plain message string or a StringDataBean result.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface StringDataView extends BaseView {
    void showStringMessage(String message);

    void showStringResult(StringDataBean body);
}
