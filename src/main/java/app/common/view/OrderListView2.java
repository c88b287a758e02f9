/*
 * Callback for an order list screen that receives only the loaded orders.
 */
package app.common.view;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import lib.mvp.BaseView;

public interface OrderListView2 extends BaseView {
    void onOrderListLoaded(OrderListBean orderList);
}
