/*
 * View contract with one callback receiving a StringDataBean; StringQueryView binds to it.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface StringQueryResultView extends BaseView {

    void showStringResult(StringDataBean stringDataBean);
}
