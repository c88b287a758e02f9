package app.delivery.presenter;

import app.api.impl.OrderModel;
import app.base.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<Object> {

    /**
     * Construction only builds an OrderModel that nothing keeps.
     */
    public PlaceholderPresenter() {
        // 创建的实例未被保存
        new OrderModel();
    }
}
