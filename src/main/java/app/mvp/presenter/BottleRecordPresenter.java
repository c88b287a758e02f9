/*
 * Sends bottle operation records and batch confirmations to GasModel, and keeps a local table of
 * scanned bottles per batch through GasBottleDaoOpen. Each network method builds a parameter map,
 * serializes it with Gson into a text/plain request body, logs a copy without the token, and
 * routes success or error to a paired OperationRecordView callback, skipping it when view is null.
 * The local side inserts one GasBottleInfoTable row per bottle, reads a batch back as a
 * comma-separated bottle id list, and deletes a batch for the current employee. The Subscription
 * from each network call goes into the inherited subscriptions collection.
 */
package app.mvp.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.mvp.view.contract.OperationRecordView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottleRecordPresenter extends BasePresenter<OperationRecordView> {

    public GasModel model = new GasModel();

    /**
     * Sends the token twice, inside the JSON body and in a separate parameter map, with both
     * copies taken from one read of UserSession; results go to showConfirmSuccess or
     * showConfirmError.
     */
    public void confirmBottleRecord(String batchNo, String scanCodes, String location) {
        String token = UserSession.getToken();
        Map<String, String> map = new HashMap<>(3);
        map.put("batchNo", batchNo);
        map.put("bottleIds", scanCodes);
        map.put("token", token);
        map.put("positionInfo", location);
        String param = new Gson().toJson(map);
        // The JSON string is sent with a text/plain media type rather than application/json.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), param);
        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.t("parameter").d(new Gson().toJson(logMap));

        // This second map carries only the token and is passed alongside the body in the same
        // confirm call.
        HashMap<String, String> firstMap = new HashMap<>();
        firstMap.put("token", token);

        Subscription get = model.confirmAppOperationRecord(firstMap, body, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                if (view != null) {
                    view.showConfirmSuccess(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.showConfirmError(errorMsg);
                }
            }

        });
        subscriptions.add(get);
    }

    /**
     * Builds the same request as confirmBottleRecord, but reads the token separately for the body
     * and the map, and reports to showRecordSuccess or showRecordError instead.
     */
    public void confirmBottleRecordSimple(String batchNo, String scanCodes, String location) {
        Map<String, String> map = new HashMap<>(3);
        map.put("batchNo", batchNo);
        map.put("bottleIds", scanCodes);
        map.put("token", UserSession.getToken());
        map.put("positionInfo", location);
        String param = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), param);
        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.t("parameter").d(new Gson().toJson(logMap));

        HashMap<String, String> firstMap = new HashMap<>();
        firstMap.put("token", UserSession.getToken());

        Subscription get = model.confirmAppOperationRecord(firstMap, body, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                if (view != null) {
                    view.showRecordSuccess(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.showRecordError(errorMsg);
                }
            }

        });
        subscriptions.add(get);
    }

    /**
     * 添加流转记录
     */
    public void addOperationRecord(String batchNo, String empId, String empTypeCode, String opeTypeCode, String orderId, String customerId, String addressId, String qrCode) {
        // orderId is added only when it is not the empty string, and customerId together with
        // addressId only when customerId is not empty; a null passes these checks and is put into
        // the map as null.
        String token = UserSession.getToken();
        Map<String, String> map = new HashMap<>(9);
        map.put("batchNo", batchNo);
        map.put("empid", empId);
        map.put("empTypeCode", empTypeCode);
        map.put("opeTypeCode", opeTypeCode);
        map.put("qrCode", qrCode);
        if (!"".equals(orderId)) {
            map.put("orderId", orderId);
        }
        // addressId follows customerId: with customerId "7" and addressId "" both are added, and
        // with customerId "" neither is.
        if (!"".equals(customerId)) {
            map.put("customerId", customerId);
            map.put("addressId", addressId);
        }
        map.put("token", token);

        "司机".equalsIgnoreCase(UserSession.getUserEmpTypeName());
        String param = new Gson().toJson(map);
        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.t("addAppOperationRecord").d(new Gson().toJson(logMap));
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), param);
        Subscription disposable = model.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean data) {
                // A response with a null body or null data is dropped silently; otherwise qrCode
                // and batchNo are handed back with it, letting the view match the result to its
                // scan.
                if (view != null && data != null && data.getData() != null) {
                    view.showAddRecordBottleSuccess(data, qrCode, batchNo);
                }

            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.showAddRecordError(errorMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Sends the same record request as addOperationRecord, but reports success through
     * showAddRecordSuccess and errors through showAddRecordBottleError, which is the reverse of
     * the pairing in addOperationRecord.
     */
    public void addOperationRecordAlt(String batchNo, String empId, String empTypeCode, String opeTypeCode, String
        orderId, String customerId, String addressId, String qrCode) {
        String token = UserSession.getToken();
        Map<String, String> map = new HashMap<>(9);
        map.put("batchNo", batchNo);
        map.put("empid", empId);
        map.put("empTypeCode", empTypeCode);
        map.put("opeTypeCode", opeTypeCode);
        map.put("qrCode", qrCode);
        map.put("token", token);
        if (!"".equals(orderId)) {
            map.put("orderId", orderId);
        }
        if (!"".equals(customerId)) {
            map.put("customerId", customerId);
            map.put("addressId", addressId);
        }

        "司机".equalsIgnoreCase(UserSession.getUserEmpTypeName());

        String param = new Gson().toJson(map);
        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.t("addAppOperationRecord").d(new Gson().toJson(logMap));
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), param);
        Subscription disposable = model.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean data) {
                if (view != null && data != null && data.getData() != null) {
                    view.showAddRecordSuccess(data, qrCode, batchNo);
                }

            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.showAddRecordBottleError(errorMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Removes local rows for this batch and the current employee id only; nothing is sent to the
     * server. A null batchNo becomes the text "null" through String.valueOf.
     */
    public void deleteBottleBatch(String batchNo) {
        GasBottleDaoOpen.deleteBatchNo(String.valueOf(batchNo), UserSession.getUserEmpId());
    }

    /**
     * Asks the server to delete records by batch number; both callbacks are empty, so neither the
     * result nor an error reaches the view.
     */
    public void deleteBatchRecords(String batchNo) {
        Map<String, String> map = new HashMap<>(1);
        map.put("batchNo", batchNo);
        Subscription disposable = model.deleteRecordByBatchNo(map, new ResultListener<StringDataBean>() {

            @Override
            public void onNext(StringDataBean data) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 保存钢瓶信息
     */
    public void saveBottleInfo(AppOperationRecordBean.DataBean data, String empId, String qrCode,
                               String batchNo, int opeTypeCode) {
        // Stores a bottle with no order, customer or address, each saved as an empty string.
        insertBottleInfo(data, empId, qrCode, batchNo, "", "", "", opeTypeCode);
    }

    /**
     * 保存钢瓶信息
     */
    public void saveBottleInfoWithAddress(AppOperationRecordBean.DataBean dataBean, String empId, String qrCode,
                                          String batchNo, String customerId, String addressId, int opeTypeCode) {
        // Stores a bottle linked to a customer and address but with an empty orderId.
        insertBottleInfo(dataBean, empId, qrCode, batchNo, "", customerId, addressId, opeTypeCode);
    }

    /**
     * 保存钢瓶信息
     */
    public void insertBottleInfo(AppOperationRecordBean.DataBean dataBean, String empId, String qrCode,
                                 String batchNo, String orderId, String customerId, String addressId, int opeTypeCode) {
        // Any exception, including a NullPointerException from a null dataBean, is caught and
        // logged, so the row is not written and the caller is not told.
        try {
            GasBottleInfoTable table = new GasBottleInfoTable();
            table.setQrCode(qrCode);
            table.setSource(dataBean.getSource());
            table.setNature(dataBean.getNature());
            table.setBottleId(dataBean.getBottleId());
            table.setBottleStandard(dataBean.getBottleStandard());
            String labelNo = dataBean.getLabelNo();
            // labelNo, orderId, customerId and addressId are stored as empty strings when null,
            // while batchNo and empId are stored as given.
            table.setLabelNo(labelNo == null ? "" : labelNo);
            table.setOrderId(orderId == null ? "" : orderId);
            table.setCustomerId(customerId == null ? "" : customerId);
            table.setAddressId(addressId == null ? "" : addressId);
            table.setBatchNo(batchNo);
            table.setEmpCard(empId);
            table.setOpeTypeCode(opeTypeCode);
            GasBottleDaoOpen.insertData(table);
        } catch (Exception e) {
            Logger.d("出错了" + e.getMessage());
        }
    }

    /**
     * Joins the bottle ids of the batch's stored rows with commas and no trailing comma: ids 11,
     * 12 and 13 give "11,12,13", a single id gives just that id, and a null or empty list gives
     * the empty string.
     */
    public String queryBottleIds(String batchNo) {
        String bottleIds = "";
        List<GasBottleInfoTable> list = GasBottleDaoOpen.queryRecordData(String.valueOf(batchNo));
        if (list != null) {
            StringBuilder codes = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                codes.append(list.get(i).getBottleId());
                if (i != list.size() - 1) {
                    codes.append(",");
                }
            }
            bottleIds = codes.toString();
        }
        return bottleIds;
    }
}
