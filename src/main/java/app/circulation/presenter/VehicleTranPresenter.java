/*
 * Loads the organisation's vehicles and employees, and its pages of transport orders, for a
 * DetectionView. Both requests take orgCode from OrgSession at call time and go through the same
 * TranOrderModel. Failures become beans with success false and the error message, so showVehicles
 * and showTranOrders each receive every outcome.
 */
package app.circulation.presenter;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import app.mvp.transport.DetectionContract;
import app.mvp.transport.DetectionView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class VehicleTranPresenter extends BasePresenter<DetectionView> implements DetectionContract {
    public final TranOrderApi model;

    public VehicleTranPresenter() {
        model = new TranOrderModel();
        new TranOrderModel();
    }

    @Override
    public void loadVehiclesAndEmployees() {

        // Only orgCode is sent; DispatchPresenter asks for the same list with no parameters.
        Map<String, String> map = new HashMap<>(1);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        Subscription disposable = model.getVehiclesAndEmployees(map,
                new ResultListener<VehiclesAndEmployeesBean>() {
                    @Override
                    public void onNext(VehiclesAndEmployeesBean vehiclesAndEmployeesBean) {
                        view.showVehicles(vehiclesAndEmployeesBean);
                    }

                    @Override
                    public void onError(String msg) {
                        VehiclesAndEmployeesBean data = new VehiclesAndEmployeesBean();
                        data.setSuccess(false);
                        data.setMsg(msg);
                        // The view receives a bean even on failure and must check its success flag
                        // before reading vehicles or employees from it.
                        view.showVehicles(data);
                    }
                });

        subscriptions.add(disposable);
    }

    @Override
    public void loadTranOrders(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(10));
        // Every page request carries fillStatus 0 and pageSize 10, so only pageNumber changes
        // between calls.
        map.put("fillStatus", String.valueOf(0));
        // 请求运输订单列表
        Subscription disposable = model.getTranOrderInfo(map, new ResultListener<TranOrderInfoBean>() {
            @Override
            public void onNext(TranOrderInfoBean tranOrderInfoBean) {
                view.showTranOrders(tranOrderInfoBean);
            }

            @Override
            public void onError(String msg) {
                // On failure the view still gets a TranOrderInfoBean, marked only by success false
                // and msg.
                TranOrderInfoBean data = new TranOrderInfoBean();
                data.setSuccess(false);
                data.setMsg(msg);

                view.showTranOrders(data);
            }
        });

        subscriptions.add(disposable);
    }
}
