/*
 * Tracks one distribution batch of gas bottles, keyed by the batch number that setLastCode stores.
 * saveRecordDetails posts each scanned code to the server, and saveRecord keeps a returned bottle
 * as a local row in the batch. submitRecords sends the batch's unsubmitted bottle ids and, on
 * success, flags those rows as submitted. findBottleInfo takes a row out of the local batch, and
 * addDeleteRecord posts a delete-mode record. clearRecords and deleteServerRecords drop the batch
 * locally and on the server, respectively. Until setLastCode is called the batch number is null,
 * and every database and server call here is keyed by it.
 */
package app.detection.presenter;

import com.orhanobut.logger.Logger;

import android.text.TextUtils;

import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.mvp.business.OrderRecordResultView;
import app.mvp.business.OrderRecordView;
import app.util2.PrefsHelper;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import com.google.gson.Gson;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributionPresenter extends BasePresenter<OrderRecordResultView> implements OrderRecordView {

    /**
     * listRecordCodes returns this same list instance, so a change made through either reference
     * shows up in the other.
     */
    public List<String>        qrCodes = new ArrayList<>();
    /**
     * Holds the current batch number. setLastCode writes it and getLastCode reads it.
     */
    public String              batchNo;
    /**
     * Sent by saveRecordDetails only when it is non-empty.
     */
    public String nextOrgCode;
    public GasModel     gasModel   = new GasModel();
    /**
     * Like nextOrgCode, this is optional and sent only when it is non-empty.
     */
    public String customerClassId;

    public DistributionPresenter() {

    }

    @Override
    public void clearRecords() {
        // Removes only the local rows of the current batch; the server copy is removed separately
        // by deleteServerRecords.
        GasBottleDaoOpen.deleteToBatchNo(getLastCode());
    }

    @Override
    public void submitRecords(String empid) {
        Map<String, String> queryParamsMap = new HashMap<>(3);
        // The batch and the ids are captured once in finals. markSubmitted therefore flags exactly
        // the ids that were sent, even if rows are added while the request is in flight.
        final String sentBatchNo = getLastCode();
        // When every row is already submitted this is "", and the request is still sent.
        final String sentBottleIds = getUnsubmittedBottleIds();
        queryParamsMap.put("batchNo", sentBatchNo);
        queryParamsMap.put("bottleIds", sentBottleIds);

        queryParamsMap.put("token", UserSession.getToken());
        queryParamsMap.put("optTypeCode", String.valueOf(1));
        final PrefsHelper sharedPrefers = new PrefsHelper();
        // For employee type 8 the user code comes from the session; otherwise the caller's empid
        // is used.
        if (UserSession.isEmpTypeCode8()) {
            queryParamsMap.put("userCode", UserSession.getUserEmpId());
        } else {
            queryParamsMap.put("userCode", empid);
        }
        // roleCode and userOrgTypeCode are read from stored preferences. A missing preference is
        // sent as whatever PrefsHelper returns for it.
        queryParamsMap.put("userTypeCode", String.valueOf(7));
        queryParamsMap.put("roleCode", sharedPrefers.getString("roleCode"));
        queryParamsMap.put("roleTypeCode", sharedPrefers.getString("userOrgTypeCode"));

        Gson gson = new Gson();
        String json = gson.toJson(queryParamsMap);
        // The payload is JSON, but it is sent with a text/plain media type.
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("text/plain"), json);
        // the token stays out of the log
        Map<String, String> logParamsMap = new HashMap<>(queryParamsMap);
        logParamsMap.remove("token");
        Logger.t("parameter").d(gson.toJson(logParamsMap));

        Map<String, String> headerParamsMap = new HashMap<>(1);
        // The token travels both in the body and as a request header.
        headerParamsMap.put("token", UserSession.getToken());

        rx.Subscription disposable = gasModel.confirmAppOperationRecord(headerParamsMap, body, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult objectBaseBean) {
                if (view != null) {
                    // Rows are flagged only while a view is attached, and before the view shows
                    // the result. Only the rows that were sent are flagged, and only on success.
                    if (objectBaseBean.isSuccess()) {
                        markSubmitted(sentBatchNo, sentBottleIds);
                    }
                    view.showRecordInfo(objectBaseBean);
                }
            }

            @Override
            public void onError(String msg) {
                // Nothing is flagged on error, so those rows stay unsubmitted and the next
                // submitRecords call sends them again.
                if (view != null) {
                    ApiResult objectBaseBean = new ApiResult(msg, false);
                    view.showRecordInfo(objectBaseBean);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Flags the given batch's rows with the given ids as submitted and writes them back, so the
     * next getUnsubmittedBottleIds call skips them.
     */
    private void markSubmitted(String batch, String bottleIds) {
        // The query uses the same comma-joined id string that was sent, together with its batch.
        List<GasBottleInfoTable> gasBottleInfoTables = GasBottleDaoOpen.queryDataByBottleIdsAndBatchNo(batch, bottleIds);
        for (int i = 0; i < gasBottleInfoTables.size(); i++) {
            gasBottleInfoTables.get(i).setIsSubmit(true);
        }
        GasBottleDaoOpen.updateDataBaseByBottleIdAndBatchNo(gasBottleInfoTables);
    }

    /**
     * Joins the ids of rows not yet submitted with commas between them. A null list gives "".
     */
    public String getUnsubmittedBottleIds() {
        // With no batch set, String.valueOf passes the text "null" rather than a null reference.
        List<GasBottleInfoTable> mList = GasBottleDaoOpen.queryRecordData(String.valueOf(getLastCode()));
        if (mList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                GasBottleInfoTable gasBottleInfoTable = mList.get(i);
                // Submitted rows are skipped. For example, rows A (submitted), B and C give "B,C".
                if (!gasBottleInfoTable.getIsSubmit()) {
                    // The comma is added only before the second and later ids, so the result never
                    // begins or ends with one.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(gasBottleInfoTable.getBottleId());
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }


    public String getNextOrgCode() {
        return nextOrgCode;
    }

    @Override
    public void setNextOrgCode(String orgCode) {
        this.nextOrgCode = orgCode;
    }

    @Override
    public String getLastCode() {
        // Null until setLastCode is called.
        return batchNo;
    }

    @Override
    public void saveRecord(AppOperationRecordBean objectBaseBean, String empid) {
        // If the data object is null, the first getter inside the try throws. The exception is
        // only logged, and no row is stored.
        AppOperationRecordBean.DataBean operationRecordBean = objectBaseBean.getData();
        try {
            GasBottleInfoTable nanosBottleInfoTable = new GasBottleInfoTable();
            nanosBottleInfoTable.setQrCode(operationRecordBean.getQrCode());
            nanosBottleInfoTable.setSuccess(objectBaseBean.isSuccess());
            nanosBottleInfoTable.setMsg(objectBaseBean.getMsg());
            nanosBottleInfoTable.setSource(operationRecordBean.getSource());
            nanosBottleInfoTable.setNature(operationRecordBean.getNature());
            nanosBottleInfoTable.setBottleId(operationRecordBean.getBottleId());
            nanosBottleInfoTable.setBottleStandard(operationRecordBean.getBottleStandard());
            // A null label is stored as "" and a null steel number as "-", so those columns never
            // hold null.
            nanosBottleInfoTable.setLabelNo(operationRecordBean.getLabelNo() == null ? "" : operationRecordBean.getLabelNo());
            // The row is tied to the current batch, which is the key that getCount, submitRecords
            // and clearRecords later use.
            nanosBottleInfoTable.setBatchNo(getLastCode());
            nanosBottleInfoTable.setEmpCard(empid);
            nanosBottleInfoTable.setOpeTypeCode(1);

            nanosBottleInfoTable.setEnterpriseSteelNo(operationRecordBean.getEnterpriseSteelNo() == null ? "-" : operationRecordBean.getEnterpriseSteelNo());

            // The row is written only while a view is attached; otherwise the reply is dropped.
            if (view != null) GasBottleDaoOpen.insertData(nanosBottleInfoTable);
        } catch (Exception ex) {
            if (view != null)
                Logger.t(view.getContext().getPackageName()).d("出错了" + ex.getMessage());
        }
    }

    @Override
    public GasBottleInfoTable findBottleInfo(String code) {
        // The lookup also removes the row from the current batch. It returns the row as read
        // before the delete, or null when the code is absent.
        GasBottleInfoTable data = GasBottleDaoOpen.queryRecordData(code, getLastCode());
        if (data != null) {
            GasBottleDaoOpen.deleteRecordData(code, getLastCode());
            return data;
        }
        return null;
    }

    @Override
    public void addDeleteRecord(String bottleId, final String data, String empid) {

        // Posts a delete-mode record (delMode "1") for one bottle in the current batch.
        Map<String, String> queryParamsMap = new HashMap<>(9);
        queryParamsMap.put("batchNo", getLastCode());
        queryParamsMap.put("empid", empid);
        queryParamsMap.put("empTypeCode", String.valueOf(7));
        queryParamsMap.put("opeTypeCode", String.valueOf(1));
        queryParamsMap.put("bottleId", bottleId);
        queryParamsMap.put("delMode", "1");

        Gson gson = new Gson();
        String json = gson.toJson(queryParamsMap);
        Logger.t("addAppOperationRecord").d(json);
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("text/plain"), json);
        rx.Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean objectBaseBean) {
                // The scanned code is attached to the reply so that the view can tell which scan
                // it answers.
                objectBaseBean.setQrCode(data);
                if (view != null) view.showRecordResult(objectBaseBean);
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    AppOperationRecordBean baseBean = new AppOperationRecordBean();
                    baseBean.setMsg(msg);
                    baseBean.setSuccess(false);
                    baseBean.setQrCode(data);
                    view.showRecordResult(baseBean);
                }
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void saveRecordDetails(String vehicleNo, String data, String id, String empid, String tranOrderId) {

        // Builds one operation record for a scanned code in the current batch. The reply goes to
        // view.showRecord.
        Map<String, String> queryParamsMap = new HashMap<>(9);
        queryParamsMap.put("batchNo", getLastCode());
        queryParamsMap.put("empid", empid);
        queryParamsMap.put("empTypeCode", String.valueOf(7));
        queryParamsMap.put("opeTypeCode", String.valueOf(1));
        queryParamsMap.put("qrCode", data);
        queryParamsMap.put("encryptQrcode", id);
        queryParamsMap.put("distribute", String.valueOf(0));
        // String.valueOf sends a null tranOrderId as the text "null".
        queryParamsMap.put("tranOrderId", String.valueOf(tranOrderId));
        queryParamsMap.put("vehicleNo", vehicleNo);

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out of the
        // request.
        if (!TextUtils.isEmpty(getCustomerClassId())) {
            queryParamsMap.put("customerClassId", getCustomerClassId());
        }
        if (!TextUtils.isEmpty(getNextOrgCode())) {
            queryParamsMap.put("nextOrgCode", getNextOrgCode());
        }

        Gson gson = new Gson();
        String json = gson.toJson(queryParamsMap);
        Logger.t("addAppOperationRecord").d(json);
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("text/plain"), json);
        rx.Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean objectBaseBean) {
                objectBaseBean.setQrCode(data);
                // The inner data object is written only on success, the one case in which this
                // code reads it.
                if (objectBaseBean.isSuccess()) {
                    objectBaseBean.getData().setQrCode(data);
                }
                view.showRecord(objectBaseBean);
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    AppOperationRecordBean objectBaseBean = new AppOperationRecordBean();
                    // The failed bean still carries the scanned code, so the view can match the
                    // error to its scan.
                    objectBaseBean.setQrCode(data);
                    objectBaseBean.setSuccess(false);
                    objectBaseBean.setMsg(msg);
                    view.showRecord(objectBaseBean);
                }
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void setLastCode(final String lastCode) {
        this.batchNo = lastCode;
    }

    @Override
    public void setCustomerClassId(String customerClassId) {
        this.customerClassId = customerClassId;
    }

    @Override
    public void deleteServerRecords() {
        Map<String, String> map = new HashMap<>(1);
        map.put("batchNo", getLastCode());
        // Both callbacks are empty, so neither the view nor the local rows change, whatever the
        // outcome.
        rx.Subscription disposable = gasModel.deleteRecordByBatchNo(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {

            }

            @Override
            public void onError(String msg) {
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public List<String> listRecordCodes() {
        return qrCodes;
    }

    @Override
    public long getCount() {
        // Counts the local rows stored under the current batch number.
        return GasBottleDaoOpen.queryBatchNoCount(getLastCode());
    }

    public String getCustomerClassId() {
        return customerClassId;
    }
}
