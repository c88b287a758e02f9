/*
 * Holds the order row view between attachView and detachView; detachView sets it back to null.
 */
package app.main.core.module.order.presenter;

import app.order.detail.OrderViewHolder;
import lib.mvp.BasePresenter;

/**
 * 订单列表项的presenter: 持有所在的订单行
 */
public class OrderPresenter implements BasePresenter<OrderViewHolder> {

    public OrderViewHolder view;

    @Override
    public void attachView(OrderViewHolder view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
