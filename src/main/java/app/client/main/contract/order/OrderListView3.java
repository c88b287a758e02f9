/*
 * Callbacks for an order list screen: the loaded orders, plus separate ApiResult replies for
 * refresh, submit and confirm.
 */
package app.client.main.contract.order;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import app.base.ApiResult;
import lib.mvp.BaseView;

public interface OrderListView3 extends BaseView {
    void onRefreshResult(ApiResult data);

    void onOrderListLoaded(OrderListBean data);

    void onSubmitResult(ApiResult data);

    void onConfirmResult(ApiResult data);
}
