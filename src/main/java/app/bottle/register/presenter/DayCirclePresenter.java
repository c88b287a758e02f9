/*
 * Loads two data sets for a VehicleEmployeeHistoryView. The first is a paged count of day-circle
 * bottles for the logged-in employee, sent as a JSON body with a token header. The second is the
 * vehicles and employees of the selected organization, sent as a parameter map. Both methods pass
 * a ResultListener to a model and store the returned Subscription in the inherited subscriptions
 * collection. The bottle count reports results and errors through separate view methods, while
 * vehicles and employees use one method whose bean carries a success flag.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.HistoricalBean;

import app.api.TranOrderApi;
import app.api.impl.CustomerModel;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import com.orhanobut.logger.Logger;
import app.main.view.VehicleEmployeeHistoryView;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class DayCirclePresenter extends BasePresenter<VehicleEmployeeHistoryView> {

    /**
     * Model that sends the JSON bottle-count request with its header map.
     */
    public final GasModel gasModel;

    public final TranOrderApi vehicleRepository;

    public DayCirclePresenter() {
        this.gasModel = new GasModel();

        new CustomerModel();

        this.vehicleRepository = new TranOrderModel();
    }



    public void loadDayCircleBottleCount(int optType, int pageNumber,String vehicleNo) {

        Map<String, String> params = new HashMap<>();
        // Employee code and type come from the current UserSession, so callers pass only the
        // operation type, the page and the vehicle.
        params.put("empCode", UserSession.getUserCode());
        params.put("empTypeCode", UserSession.getUserEmpTypeCode());
        params.put("optType", String.valueOf(optType));
        params.put("pageNumber", String.valueOf(pageNumber));
        // The page size is fixed at 10 and pageNumber is sent as given.
        params.put("pageSize", String.valueOf(10));

        // vehicleNo is sent only when UserSession.isEmpTypeCode7Or8() returns true; otherwise the
        // argument is ignored.
        if (UserSession.isEmpTypeCode7Or8()) {
            params.put("vehicleNo", vehicleNo);
        }

        // 参数转成json
        String post_data_str = new Gson().toJson(params);
        Logger.t("getDayCircleBottleCount").d(post_data_str);

        // The whole parameter map travels as one JSON string in a text/plain body rather than as
        // form fields.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("text/plain"), post_data_str);

        String authorization = UserSession.getToken();
        java.util.Map<String, String> header = new HashMap<>();
        // For this call the session token goes in a header named token.
        header.put("token", authorization);

        Subscription subscription = gasModel.getDayCircleBottleCount(requestBody, header, new ResultListener<HistoricalBean>() {

            @Override
            public void onNext(HistoricalBean data) {
                // 获取日循环钢瓶数量成功
                if (view == null) return;
                view.showHistorical(data);
            }

            @Override
            public void onError(String msg) {
                // 获取日循环钢瓶数量失败
                if (view == null) return;
                view.showVehicleEmployeeError(msg);
            }
        });
        subscriptions.add(subscription);
    }

    public void loadVehiclesAndEmployees() {

        Map<String, String> params = new HashMap<>();
        // The query uses the organization currently switched to in OrgSession.
        params.put("orgCode", OrgSession.getSwitchOrgCode());

        Subscription subscription = vehicleRepository.getVehiclesAndEmployees(params, new ResultListener<VehiclesAndEmployeesBean>() {
            @Override
            public void onNext(VehiclesAndEmployeesBean data) {
                // 获取车辆和员工数量信息成功
                view.showVehiclesAndEmployees(data);
            }

            @Override
            public void onError(String msg) {
                // 获取车辆和员工数量信息失败
                VehiclesAndEmployeesBean data = new VehiclesAndEmployeesBean();
                // A failure becomes a bean with success false and the message, shown through the
                // same view method as a success.
                data.setMsg(msg);
                data.setSuccess(false);
                view.showVehiclesAndEmployees(data);
            }
        });
        subscriptions.add(subscription);
    }

}
