/*
 * A presenter for the base view that has no methods beyond those it inherits.
 */
package app.delivery.presenter;

import app.api.impl.OrderModel;
import app.base.BasePresenter;
import lib.mvp.BaseView;

public class PlaceholderPresenter extends BasePresenter<BaseView> {

    public PlaceholderPresenter() {
        // 创建的实例未被保存
        new OrderModel();
    }
}
