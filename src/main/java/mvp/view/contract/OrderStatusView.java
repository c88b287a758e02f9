/*
 * View contract with ApiResult callbacks for change, update, save and leave outcomes, plus
 * callbacks for the order list and check conditions beans.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.ApiResult;

import lib.mvp.BaseView;

public interface OrderStatusView extends BaseView {
    void showChangeResult(ApiResult apiResult);

    void showUpdateResult(ApiResult apiResult);

    void showSaveResult(ApiResult apiResult);

    void showOrderList(OrderListBean orderListBean);

    void showCheckConditions(CheckTableConditionsBean tableConditionsBean);

    void showLeaveResult(ApiResult apiResult);
}
