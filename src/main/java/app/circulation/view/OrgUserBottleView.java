/*
 * Receives OrgUserBottleCountPresenter's count bean, or its error message through a separate
 * callback.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.OrgUserOpeBottleBean;

import lib.mvp.BaseView;

public interface OrgUserBottleView extends BaseView {

    void onOrgUserBottleCount(OrgUserOpeBottleBean orgUserOpeBottleBean);

    void onOrgUserBottleCountError(String msg);

}
