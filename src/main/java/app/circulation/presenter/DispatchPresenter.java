/*
 * Loads the vehicle, driver and site lists that a FillingCheckView needs, and sends transport
 * dispatch requests. Each method builds a parameter map, or passes null, and hands it with a
 * ResultListener to the shared TranOrderModel. The returned Subscription goes into the inherited
 * subscriptions collection. Listener callbacks turn both answers and failures into view calls, so
 * each outcome of a request reaches the view through the same callback.
 */
package app.circulation.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.circulation.model.CheckSitesBean;
import com.zalviro.cloudapp.mvp.circulation.model.FillingSitesBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.circulation.view.FillingCheckView;
import rx.Subscription;

import java.util.HashMap;

public class DispatchPresenter extends BasePresenter<FillingCheckView> {

    /**
     * Created once in the constructor and used by all five request methods. It is public, so
     * callers can also reach it directly.
     */
    public TranOrderModel model;

    public DispatchPresenter() {
        super();
        model = new TranOrderModel();
    }

    /**
     * 加载车辆和司机
     */
    public void loadVehicleAndEmployees() {
        // No parameters are sent because the map argument is null. VehicleTranPresenter asks for
        // the same list with an orgCode.
        Subscription disposable = model.getVehiclesAndEmployees(null, new ResultListener<VehiclesAndEmployeesBean>() {
            @Override
            public void onNext(VehiclesAndEmployeesBean data) {
                view.onVehiclesAndEmployees(data);
            }

            @Override
            public void onError(String msg) {
                // On failure the view gets null rather than a bean holding the message, so
                // onVehiclesAndEmployees must accept null, and the text in msg is not passed on.
                VehiclesAndEmployeesBean data = null;

                view.onVehiclesAndEmployees(data);
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * 查询检测站点
     */
    public void loadCheckSites() {

        Subscription disposable = model.loadCheckSites(null, new ResultListener<CheckSitesBean>() {
            @Override
            public void onNext(CheckSitesBean data) {
                view.onCheckSites(data);
            }

            @Override
            public void onError(String msg) {
                // Failure is reported as a new CheckSitesBean with success false and the error
                // text, so onCheckSites handles both outcomes and must check the success flag.
                CheckSitesBean data = new CheckSitesBean();
                data.setMsg(msg);
                data.setSuccess(false);

                view.onCheckSites(data);
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * 查询充装站点
     */
    public void loadFillingSites() {

        Subscription disposable = model.loadFillingSites(null, new ResultListener<FillingSitesBean>() {
            @Override
            public void onNext(FillingSitesBean data) {
                view.onFillingSites(data);
            }

            @Override
            public void onError(String msg) {
                // Uses the same wrapping as loadCheckSites: the view gets a FillingSitesBean with
                // success false and msg.
                FillingSitesBean data = new FillingSitesBean();
                data.setMsg(msg);
                data.setSuccess(false);

                view.onFillingSites(data);
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * 配送任务
     */
    public void submitDispatch(String poolId, String vehicleId, String driverCode, String escortCode, String escortName, String nextOrgCode) {

        HashMap<String, String> map = new HashMap<>();

        // poolId and nextOrgCode are always put, even when null or empty. The other four fields
        // are added only when TextUtils.isEmpty is false, so a blank escort is left out of the
        // request rather than sent as an empty string.
        map.put("poolId", poolId);
        if (!TextUtils.isEmpty(driverCode)) {
            map.put("driverCode", driverCode);
        }
        if (!TextUtils.isEmpty(vehicleId)) {
            map.put("vehicleId", vehicleId);
        }
        if (!TextUtils.isEmpty(escortCode)) {
            map.put("escortCode", escortCode);
        }
        if (!TextUtils.isEmpty(escortName)) {
            map.put("escortName", escortName);
        }
        map.put("nextOrgCode", nextOrgCode);
        // Sends the map to the summary call. submitEscortDispatch builds the identical map and
        // differs only in calling loadTranOrderBottles.
        Subscription disposable = model.loadTranOrderSummary(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean data) {
                // onRequestError carries both outcomes: code 1 with an empty message on success,
                // and -1 with the server's message when success is false.
                if (data.isSuccess()) {
                    view.onRequestError(1, "");
                } else {
                    view.onRequestError(-1, data.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // Listener errors use the same -1 code as a server-side refusal, so the view sees
                // a single failure path.
                view.onRequestError(-1, msg);
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * 配送任务
     */
    public void submitEscortDispatch(String poolId, String vehicleId, String driverCode, String escortCode,
                                     String escortName, String nextOrgCode) {

        HashMap<String, String> map = new HashMap<>();

        map.put("poolId", poolId);
        if (!TextUtils.isEmpty(driverCode)) {
            map.put("driverCode", driverCode);
        }
        if (!TextUtils.isEmpty(vehicleId)) {
            map.put("vehicleId", vehicleId);
        }
        if (!TextUtils.isEmpty(escortCode)) {
            map.put("escortCode", escortCode);
        }
        if (!TextUtils.isEmpty(escortName)) {
            map.put("escortName", escortName);
        }
        map.put("nextOrgCode", nextOrgCode);

        // Takes the same parameters as submitDispatch but sends them to loadTranOrderBottles. The
        // result is mapped to 1 or -1 in the same way.
        Subscription disposable = model.loadTranOrderBottles(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean data) {
                if (data.isSuccess()) {
                    view.onRequestError(1, "");
                } else {
                    view.onRequestError(-1, data.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                view.onRequestError(-1, msg);
            }
        });

        subscriptions.add(disposable);
    }
}
