package app.cloud.core.base.presenter;

import app.base.BasePresenter;
import lib.mvp.BaseView;

/**
 * 无网络请求的页面使用的通用presenter
 */
public class CommonPresenter extends BasePresenter<BaseView> {
}
