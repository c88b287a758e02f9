/*
 * View contract for order GPS: an ApiResult for a GPS submission and an OrderGpsBean for loaded
 * GPS data.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.order.model.OrderGpsBean;

import app.base.ApiResult;

import lib.mvp.BaseView;

public interface OrderGpsView extends BaseView {
    void showGpsResult(ApiResult apiResult);

    void showOrderGps(OrderGpsBean orderGpsBean);
}
