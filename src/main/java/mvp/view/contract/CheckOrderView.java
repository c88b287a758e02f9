/*
 * View contract for checking an order: one ApiResult callback for order actions and one error
 * message callback. It also has separate callbacks for check conditions, the order list, a user
 * card, string data and location data.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import app.base.ApiResult;

import lib.mvp.BaseView;

public interface CheckOrderView extends BaseView {
    void showOrderResult(ApiResult apiResult);

    void showOrderError(String msg);

    void showCheckConditions(CheckTableConditionsBean tableConditionsBean);

    void showOrderList(OrderListBean orderListBean);

    void showUserCard(UserCardInfoBean infoBean);

    void showStringData(StringDataBean orderListBean);

    void showLocation(BaiduLocationBean locationBean);
}
