/*
 * Callbacks for an order list screen: the loaded orders, the check-table conditions, and separate
 * success and failure callbacks for an order action, each carrying an ApiResult.
 */
package app.client.core.contract.order;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import app.base.ApiResult;
import lib.mvp.BaseView;

public interface OrderListView extends BaseView {
    void onOrderListLoaded(OrderListBean orderListBean);

    void onCheckTableLoaded(CheckTableConditionsBean dataBean);

    void onOrderActionResult(ApiResult apiResult);

    void onOrderActionError(ApiResult apiResult);
}
