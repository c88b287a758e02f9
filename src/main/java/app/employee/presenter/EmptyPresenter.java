/*
 * Presenter with no requests of its own; its constructor only creates a LoginApiImpl and keeps no
 * reference to it.
 */
package app.employee.presenter;

import app.api.impl.LoginApiImpl;
import app.base.BasePresenter;

import lib.mvp.BaseView;
import lib.mvp.IPresenter;

public class EmptyPresenter extends BasePresenter<BaseView> implements IPresenter {

    public EmptyPresenter() {
        new LoginApiImpl();
    }
}
