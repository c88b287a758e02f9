package app.employee.presenter;

import app.api.impl.LoginApiImpl;
import app.base.BasePresenter;

import lib.mvp.IPresenter;

public class EmptyPresenter extends BasePresenter<Object> implements IPresenter {

    /**
     * The LoginApiImpl instance is not kept; only its construction runs.
     */
    public EmptyPresenter() {
        new LoginApiImpl();
    }
}
