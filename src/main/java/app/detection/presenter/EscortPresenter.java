/*
 * Presenter for the vehicle and escort screen. It loads the vehicle and employee choices, loads
 * the employees on a transport order, and uploads the order's vehicle details. Each request goes
 * through TranOrderModel, and its subscription is added to the shared subscriptions. Failures are
 * turned into a result object marked unsuccessful that carries the error message. The view then
 * handles success and failure in the same callback.
 */
package app.detection.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.HashMap;
import java.util.Map;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.OrgSession;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.mvp.business.EscortView2;
import app.mvp.business.VehicleEmployeeView;
import app.util2.FormatUtil;
import okhttp3.RequestBody;

public class EscortPresenter extends BasePresenter<VehicleEmployeeView> implements EscortView2 {
    public final TranOrderApi repository = new TranOrderModel();
    @Override
    public void loadVehiclesAndEmployees() {
        // Passing null sends no filter parameters to the repository.
        rx.Subscription disposable = repository.getVehiclesAndEmployees(null, new ResultListener<VehiclesAndEmployeesBean>() {
            @Override
            public void onNext(VehiclesAndEmployeesBean result) {
                view.showVehiclesAndEmployees(result);
            }

            @Override
            public void onError(String message) {
                // The error message is wrapped in a bean with success false, so the view needs
                // only one callback.
                VehiclesAndEmployeesBean result = new VehiclesAndEmployeesBean();
                result.setMsg(message);
                result.setSuccess(false);
                view.showVehiclesAndEmployees(result);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void uploadVehicleInfo(String toId, String vehicleId, String vehicleNo, String driverCode, String escortCode, String escortName, String sealCode, String customerCnt, String storeCnt, String pictures, String botAmount, boolean isLeave, boolean showMsg) {
        // Each field becomes a plain-text request body, so the map can be sent as a multipart
        // form.
        Map<String, RequestBody> map = new HashMap<>(10);
        map.put("orgCode", FormatUtil.toPlainTextBody(OrgSession.getSwitchOrgCode()));
        // Optional fields are left out when empty or null, so the server never gets blank values
        // for them.
        if (!TextUtils.isEmpty(toId)) {
            map.put("toId", FormatUtil.toPlainTextBody(toId));
        }
        map.put("vehicleId", FormatUtil.toPlainTextBody(vehicleId));
        map.put("vehicleNo", FormatUtil.toPlainTextBody(vehicleNo));
        map.put("driverCode", FormatUtil.toPlainTextBody(driverCode));
        if (!TextUtils.isEmpty(escortCode)) {
            map.put("escortCode", FormatUtil.toPlainTextBody(escortCode));
        }
        if (!TextUtils.isEmpty(escortName)) {
            map.put("escortName", FormatUtil.toPlainTextBody(escortName));
        }
        if (!TextUtils.isEmpty(sealCode)) {
            // Strips the "未签名"/"已签名" status text, so "A12已签名" is sent as "A12".
            map.put("sealCode", FormatUtil.toPlainTextBody(sealCode.replace("未签名", "").replace("已签名", "")));
        }
        if (!TextUtils.isEmpty(botAmount)) {
            map.put("botAmount", FormatUtil.toPlainTextBody(botAmount));
        }
        // The customer and store counts are sent even when empty, and the agency count is always
        // "0".
        map.put("custbotcnt", FormatUtil.toPlainTextBody(customerCnt));
        map.put("shopbotcnt", FormatUtil.toPlainTextBody(storeCnt));
        map.put("agencybotcnt", FormatUtil.toPlainTextBody(String.valueOf(0)));
        rx.Subscription disposable = repository.uploadTranOrderFile(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                // When showMsg is false, both success and failure are silent, and the upload runs
                // without telling the view.
                if (showMsg) {
                    view.showVehicleString(stringDataBean, isLeave);
                }
            }

            @Override
            public void onError(String message) {
                if (showMsg) {
                    StringDataBean result = new StringDataBean();
                    result.setSuccess(false);
                    result.setMsg(message);
                    view.showVehicleString(result, isLeave);
                }
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void loadEmployee(String toId) {
        // The only query parameter is the transport order id.
        Map<String, String> map = new HashMap<>(1);
        map.put("toId", toId);
        rx.Subscription disposable = repository.getTranOrderData(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                view.showEmployeeString(stringDataBean);
            }

            @Override
            public void onError(String message) {
                StringDataBean result = new StringDataBean();
                result.setSuccess(false);
                result.setMsg(message);
                view.showEmployeeString(result);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void saveVehicleInfo(String toId, String vehicleId, String vehicleNo, String driverCode, String escortCode, String escortName, String sealCode, String customerCnt, String storeCnt, String pictures, String botAmount, boolean isLeave) {
        // Same upload as uploadVehicleInfo, with the result always reported to the view.
        uploadVehicleInfo(toId, vehicleId, vehicleNo, driverCode, escortCode, escortName, sealCode, customerCnt, storeCnt, pictures, botAmount, isLeave, true);
    }
}
