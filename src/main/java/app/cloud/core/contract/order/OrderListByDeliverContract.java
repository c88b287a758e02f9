/*
 * Presenter for orders listed by deliverer: loads a page filtered by deliverer, status and
 * delivery type, or by a free parameter map.
 */
package app.cloud.core.contract.order;

import java.util.Map;
import lib.mvp.BasePresenter;

public interface OrderListByDeliverContract extends BasePresenter<OrderCancelView> {
    void loadOrderList(String deliverCode, String orderStatusCode, String deliveryType, int pageNum);

    void loadOrderByParams(Map<String, String> params);
}
