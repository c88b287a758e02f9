/*
 * Callbacks for an order cancel screen: the loaded order list and the result of a cancellation.
 */
package app.cloud.core.contract.order;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import app.base.ApiResult;
import lib.mvp.BaseView;

public interface OrderCancelView extends BaseView {
    void onOrderListLoaded(OrderListBean response);

    void onCancelResult(ApiResult result);
}
