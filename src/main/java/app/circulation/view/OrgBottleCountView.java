/*
 * Receives OrgBottleCountPresenter's count bean, or its error message through a separate callback.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;

import lib.mvp.BaseView;

public interface OrgBottleCountView extends BaseView {

    void onOrgBottleCount(OrgOpeBottleCountBean orgOpeBottleCountBean);

    void onOrgBottleCountError(String msg);

}
