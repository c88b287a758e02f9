/*
 * View contract for vehicle check tables. It receives the check table and its detail, both as
 * CheckTableBean, an ApiResult status, an error message, user card info, the vehicle's customer
 * list and a location as BaiduLocationBean.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface CheckTableVehicleView extends BaseView {
    void showCheckTable(CheckTableBean data);

    void showCheckTableStatus(ApiResult apiResult);

    void showCheckTableError(String message);

    void showUserCard(UserCardInfoBean body);

    void showCheckTableDetail(CheckTableBean body);

    void showVehicleCustomers(CustomerListBean body);

    void showVehicleLocation(BaiduLocationBean result);
}
