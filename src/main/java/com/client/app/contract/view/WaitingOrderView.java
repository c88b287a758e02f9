/*
 * View contract that only receives an order list; unlike OrderListView it has no cancel result.
 */
package com.client.app.contract.view;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import lib.mvp.BaseView;

public interface WaitingOrderView extends BaseView {
    void showOrderList(OrderListBean orderListBean);
}
