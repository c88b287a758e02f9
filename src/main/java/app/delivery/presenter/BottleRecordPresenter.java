/*
 * Sends bottle operation records to the server through GasModel and keeps a local record store in
 * step through static GasBottleDaoOpen calls. Each network method builds a parameter map, wraps it
 * as JSON where the endpoint needs a body, and subscribes with a ResultListener that reports to
 * the RecordView. The subscription is then added to the inherited subscriptions collection. The
 * local methods (delete, count, take, save, findBatchNo) run synchronously and return at once.
 * standardId is per-presenter state that commitOperationRecord reads, so it has to be set
 * beforehand to be sent.
 */
package app.delivery.presenter;

import com.orhanobut.logger.Logger;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.google.gson.Gson;

import app.api.impl.CustomerModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import mvp.view.contract.RecordView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use Presenter
 */
public class BottleRecordPresenter extends BasePresenter<RecordView> {

    /**
     * Every server call in this presenter goes through this one model instance.
     */
    public GasModel gasModel;
    /**
     * Optional. When it is non-empty, commitOperationRecord adds it to the request under
     * "standardId". It is public, so callers may set it directly or through setStandardId.
     */
    public String standardId;

    public BottleRecordPresenter() {
        gasModel = new GasModel();
        // created but not kept
        new CustomerModel();
    }

   /**
     * 填充钢瓶
     *
     * @param labelNo  标签号
     * @param batchNo  批次号
     */
    public void fillBottle(final String labelNo,final String batchNo) {

        // The request carries only the label number, under the key "lableNo". batchNo is not sent;
        // it only travels back to the view together with the label on success.
        Map<String, String> params = new HashMap<>(1);
        params.put("lableNo", labelNo);
        rx.Subscription disposable = gasModel.filling(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
               // The response content is not inspected; any successful reply shows the pair.
               view.showPair(labelNo,batchNo);
            }

            @Override
            public void onError(String msg) {
                view.showQueryError(msg);
            }
        });
        // 添加订阅
        subscriptions.add(disposable);
    }

    /**
     * 批量提交用气记录
     *
     * @param empTypeCode
     * @param opeTypeCode
     * @param orderId
     * @param customerId
     * @param addressId
     * @param qrCode
     * @param encryptQrcode
     * @param isBuyIns      是否代充瓶yes 1  no 0
     * @param distribute    是否转配  0  1
     */
    public void commitOperationRecord(final String batchNo, final String empid, final String empTypeCode,
                                      final String opeTypeCode, String orderId, String customerId, String addressId,
                                      final String qrCode, final String encryptQrcode, int isBuyIns, int distribute) {
        // Seven keys are always present. The remaining keys are added in pairs or singly, only
        // when their gating value is present.
        HashMap<String, String> map = new HashMap<>(9);
        map.put("batchNo", batchNo);
        map.put("empid", empid);
        map.put("empTypeCode", empTypeCode);
        map.put("opeTypeCode", opeTypeCode);
        map.put("qrCode", qrCode);
        map.put("encryptQrcode", encryptQrcode);
        map.put("distribute", String.valueOf(distribute)); //转配
        // isBuyIns is tied to the order. With orderId "" and isBuyIns 1, neither key is sent.
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
            map.put("isBuyIns", String.valueOf(isBuyIns));
        }
        // customerId gates addressId, so addressId is sent whenever customerId is non-empty,
        // whatever its own value.
        if (!TextUtils.isEmpty(customerId)) {
            map.put("customerId", customerId);
            map.put("addressId", addressId);
        }
        if (!TextUtils.isEmpty(getStandardId())) {
            map.put("standardId", getStandardId());
        }
        // vehicleNo comes from the session's switched vehicle, and only when
        // UserSession.isEmpTypeCode7Or8() is true.
        if (UserSession.isEmpTypeCode7Or8()) {
            map.put("vehicleNo", UserSession.getSwitchVehicleNo());
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        Logger.t("addAppOperationRecord").d(json);
        // The body holds JSON text but is labelled text/plain.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        rx.Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean operationRecordBean) {
                if (view != null) {
                    // A reply whose data is null counts as a failure and its msg is shown as a
                    // submit error. A reply with data is passed on with qrCode so the view can tie
                    // it to the scanned code.
                    if (operationRecordBean.getData() != null) {
                        view.showOperationRecord(operationRecordBean, qrCode);
                    } else {
                        view.showSubmitError(operationRecordBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showSubmitError(msg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 单个气瓶用气记录提交
     *
     * @param batchNo     批次号
     * @param bottleId    钢瓶标识
     * @param detail      操作 描述
     * @param opeTypeCode 操作类型码
     */
    public void commitBottleRecord(final String batchNo, final String bottleId, final String detail, int opeTypeCode) {
        // Unlike commitOperationRecord, the employee id and type code come from the session rather
        // than from parameters. delMode is fixed at "1".
        HashMap<String, String> map = new HashMap<>(9);
        map.put("batchNo", batchNo);
        map.put("empid", UserSession.getUserEmpId());
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("opeTypeCode", String.valueOf(opeTypeCode));
        map.put("bottleId", bottleId);
        map.put("delMode", "1");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Logger.t("addAppOperationRecord").d(json);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        rx.Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean operationRecordBean) {
                if (view != null) {
                    // Any successful reply makes the view show the caller's own detail text; the
                    // response itself is not examined.
                    view.showDetailError(detail);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showSubmitError(msg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 删除订单所有 记录
     *
     * @param orderId 订单号 整单提交
     */
    public void deleteByOrderId(String orderId) {
        // Affects only the local store; no server call is made.
        GasBottleDaoOpen.deleteOrderId(orderId);
    }

    /**
     * 删除 批次号 操作数据记录
     *
     * @param batchNo 批次号
     */
    public void deleteByBatchNo(String batchNo) {
        Map<String, String> map = new HashMap<>(1);
        map.put("batchNo", batchNo);
        // Both callbacks are empty, so the outcome is neither reported nor reflected in local
        // data.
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


    /**
     * 删除批次号 及data对应的操作（必传） 记录
     *
     * @param opeTypeCode 操作类型码
     * @param batchNo     批次
     * @param productId   包装种类id
     */
    public void removeSubmitType(int opeTypeCode, String batchNo, String productId) {
        // The DAO takes the operation type as text, so the int is converted here.
        GasBottleDaoOpen.deleteSubmitType(String.valueOf(opeTypeCode), batchNo, productId);
    }

    /**
     * 统计批次号数量
     *
     * @param batchNo
     * @return
     */
    public long countByBatchNo(String batchNo, String opeTypeCode) {
        return GasBottleDaoOpen.queryBatchNoCount(batchNo, opeTypeCode);
    }

    /**
     * 统计包装种类数量
     *
     * @param productId
     * @return
     */
    public long countByProductId(String productId, String opeTypeCode) {
        return GasBottleDaoOpen.queryProductIdCount(productId, opeTypeCode);
    }

    /**
     * Reads the local record for this batch and QR code. Deletion is attempted only when a record
     * was found, and null is returned when none matches.
     */
    public GasBottleInfoTable takeRecord(String batchNo, String qrCode) {
        GasBottleInfoTable queryRecordData = GasBottleDaoOpen.queryRecordData(batchNo, qrCode);
        if (queryRecordData != null) {
            GasBottleDaoOpen.deleteRecordData(batchNo, qrCode);
        }
        return queryRecordData;
    }

    /**
     * save information
     *
     * @param record
     * @param qrCode
     * @param empId
     * @param empTypeCode
     * @param opeTypeCode
     * @param orderId
     * @param customerId
     * @param productId
     * @param remark
     * @param distribute
     */
    public void saveRecord(AppOperationRecordBean record, String qrCode, String empId, String empTypeCode, String opeTypeCode,
                           String orderId, String customerId, String productId, String remark, int distribute) {
        // If record itself is null this line throws outside the try. A null data instead fails
        // inside the try, where the exception is logged and nothing is saved.
        AppOperationRecordBean.DataBean data = record.getData();

        try {
            // The row mixes server-returned bottle fields from data with caller arguments. The
            // qrCode argument is stored alongside data.getQrCode(), and the record's success, code
            // and msg are kept with it.
            GasBottleDaoOpen.insertData(
                    new GasBottleInfoTable(null, data.getQrCode(), data.getBottleId(), data.getNature(), data.getLabelNo(), data.getBottleStandard(),
                            qrCode, data.getSource(), empTypeCode, opeTypeCode, 0, orderId, customerId, data.getEnterpriseSteelNo(), productId,
                            empId, distribute, 0, record.isSuccess(), record.getCode(), record.getMsg(), remark, false));
        } catch (Exception ex) {
            Logger.d("出错了" + ex.getMessage());
        }
    }

    /**
     * Starts from the current time in milliseconds as a fresh batch number. If local records exist
     * for this user, order, product and type, it returns the batch number of the last record in
     * list order and appends every record's QR code to the caller-owned tempList. For example,
     * three records with batches A, A, B return B and add three codes. A null or empty result
     * leaves the timestamp and tempList unchanged.
     */
    public String findBatchNo(String orderId, int opeTypeCode, String productId, final List<String> tempList) {
        String batchNo = "" + System.currentTimeMillis();
        List<GasBottleInfoTable> infoTables = GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), orderId, productId, opeTypeCode);
        if (infoTables != null && infoTables.size() > 0) {
            for (int i = 0; i < infoTables.size(); i++) {
                batchNo = infoTables.get(i).getBatchNo();
                tempList.add(infoTables.get(i).getQrCode());
            }
        }
        return batchNo;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }
}
