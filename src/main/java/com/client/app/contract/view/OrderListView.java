/*
 * View contract for an order list screen: it receives the order list and the result of a cancel.
 */
package com.client.app.contract.view;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import app.base.ApiResult;
import lib.mvp.BaseView;

public interface OrderListView extends BaseView {
    void showOrderList(OrderListBean orderListBean);

    void showCancelResult(ApiResult result);
}
