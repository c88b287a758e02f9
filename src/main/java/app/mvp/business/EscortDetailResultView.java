/*
 * View contract with a single callback taking a StringDataBean; EscortDetailView binds to it.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface EscortDetailResultView extends BaseView {

    void showEscortDetailString(StringDataBean stringDataBean);
}
