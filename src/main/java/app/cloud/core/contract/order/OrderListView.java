/*
 * Callbacks for an order list screen: the loaded orders and the ApiResult of an order action.
 */
package app.cloud.core.contract.order;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import app.base.ApiResult;
import lib.mvp.BaseView;

public interface OrderListView extends BaseView {
    void onActionResult(ApiResult result);

    void onOrderListLoaded(OrderListBean response);
}
