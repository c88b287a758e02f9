/*
 * Receives UserBottleDetailsPresenter's detail bean, or its error message through a separate
 * callback.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.UserOpeBottleDetailsBean;

import lib.mvp.BaseView;

public interface UserBottleDetailsView extends BaseView {

    void onUserBottleDetails(UserOpeBottleDetailsBean userOpeBottleDetailsBean);

    void onUserBottleDetailsError(String msg);

}
