/*
 * Drives the bottle scan workflow for one view: each scan becomes an operation record sent to the
 * server, records are mirrored into the local bottle table, and batches are read back from that
 * table. saveOperationRecord and deleteBottleRecord both post a JSON map through
 * gasModel.addAppOperationRecord and report to the AppRecordView; the delete differs by sending
 * bottleId and delMode. The standardId and tranOrderId fields must be set through their setters
 * before saveOperationRecord for it to include them. The local-table helpers return their results
 * directly to the caller, while each network call's Subscription is kept in the inherited
 * subscriptions collection.
 */
package app.delivery.presenter;

import android.text.TextUtils;

import app.api.CustomerApi;
import app.api.impl.CustomerModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import com.orhanobut.logger.Logger;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.google.gson.Gson;
import mvp.view.contract.AppRecordView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottleOperationPresenter extends BasePresenter<AppRecordView> {

    /**
     * cardModel is used only by queryCustomerCard; gasModel carries both the operation-record
     * posts and the batch delete.
     */
    public final CustomerApi cardModel = new CustomerModel();
    public GasModel gasModel = new GasModel();

    /**
     * 保存单个气瓶记录
     */
    public void saveOperationRecord(String batchNo, String opeTypeCode, String orderId, String customerId, String contractId, String _qrCode, String _encryptQrcode, int isBuyIns, int distribute) {
        // Every request carries batchNo, the session's employee id and type code, opeTypeCode,
        // both QR code forms and distribute; the other keys are conditional. An empty orderId
        // leaves out both orderId and isBuyIns, and an empty customerId leaves out customerId and
        // addressId, where addressId is filled from contractId.
        Map<String, String> map = new HashMap<>(9);
        //气瓶操作基础参数
        map.put("batchNo", batchNo);
        map.put("empid", UserSession.getUserEmpId());
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("opeTypeCode", opeTypeCode);
        map.put("qrCode", _qrCode);
        map.put("encryptQrcode", _encryptQrcode);
        map.put("distribute", String.valueOf(distribute));
        if (!"".equals(orderId)) {
            map.put("orderId", orderId);
            map.put("isBuyIns", String.valueOf(isBuyIns));
        }
        if (!"".equals(customerId)) {
            map.put("customerId", customerId);
            map.put("addressId", contractId);
        }
        // standardId and tranOrderId come from presenter fields, so a value set earlier is reused
        // for every later record until it is changed; TextUtils.isEmpty drops both null and empty
        // values.
        if (!TextUtils.isEmpty(getStandardId()))
            map.put("standardId", getStandardId());

        // Only employees accepted by UserSession.isEmpTypeCode7Or8 send the currently switched
        // vehicle number.
        if (UserSession.isEmpTypeCode7Or8()) {
            map.put("vehicleNo", UserSession.getSwitchVehicleNo());
        }
        if (!TextUtils.isEmpty(getTranOrderId()))
            map.put("tranOrderId", getTranOrderId());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Logger.t("addAppOperationRecord").d(json);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);

        Subscription d = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean bean) {
                // The view may already be detached when the response arrives, hence the null
                // checks in both callbacks.
                if (view != null) {
                    // A response with null data counts as a failure and its msg is shown; on
                    // success the scanned _qrCode is passed along so the view can match the result
                    // to its scan.
                    if (bean.getData() != null) {
                        view.showOperationRecord(bean, _qrCode);
                    } else {
                        view.showSubmitError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showSubmitError(message);
                }
            }
        });
        subscriptions.add(d);
    }

    /**
     * 查询与删除单个扫描记录
     */
    public GasBottleInfoTable queryAndDeleteRecord(String batchNo, String qrCode) {
        // Reads the stored row for this batch and QR code, deletes it and returns the removed row;
        // when no row matches it deletes nothing and returns null.
        GasBottleInfoTable gasBottleInfoTable = GasBottleDaoOpen.queryRecordData(batchNo, qrCode);
        if (gasBottleInfoTable != null) {
            GasBottleDaoOpen.deleteRecordData(batchNo, qrCode);
            return gasBottleInfoTable;
        }
        return null;
    }

    /**
     * 删除气瓶记录
     */
    public void deleteBottleRecord(String batchNo, String bottleId, String message, int opeTypeCode) {
        // Posts to the same endpoint as saveOperationRecord, but with only the base fields plus
        // bottleId and delMode 1; order, customer and standard fields are not sent.
        Map<String, String> map = new HashMap<>(9);
        //气瓶操作基础参数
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

        Subscription d = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean bean) {
                if (view != null) {
                    // message here is the caller's argument, not anything from the response: any
                    // successful reply shows that text through showLoadError. In onError below,
                    // the name is shadowed by the server's error text.
                    view.showLoadError(message);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showSubmitError(message);
                }
            }
        });
        subscriptions.add(d);
    }

    public void deleteByBatchNo(String batchNo) {
        Map<String, String> map = new HashMap<>(1);
        map.put("batchNo", batchNo);
        // Both outcomes are ignored, so the caller gets no signal whether the server removed the
        // batch.
        Subscription d = gasModel.deleteRecordByBatchNo(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
            }

            @Override
            public void onError(String message) {
            }
        });
        subscriptions.add(d);
    }

    public void deleteSubmitType(int type, String bcNo, String odId) {
        // type is converted to its decimal string before the local delete.
        GasBottleDaoOpen.deleteSubmitType(String.valueOf(type), bcNo, odId);
    }


    /**
     * Stays null until setStandardId is called; only saveOperationRecord reads it, through the
     * getter.
     */
    public String standardId;

    public String getStandardId() {
        return standardId;
    }

    public long getBatchNoCount(String batchNo, String orderType) {
        return GasBottleDaoOpen.queryBatchNoCount(batchNo, orderType);
    }

    public String queryLatestBatchNo(String orderType) {
        // Falls back to the current time in milliseconds as a new batch number when this employee
        // has no rows for orderType. With rows, the loop keeps overwriting, so the last row's
        // batch number wins: rows with batches A then B yield B.
        String newBatchNo = "" + System.currentTimeMillis();
        List<GasBottleInfoTable> listRecord = GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), orderType);
        if (listRecord != null && listRecord.size() > 0) {
            for (int k = 0; k < listRecord.size(); k++) {
                newBatchNo = listRecord.get(k).getBatchNo();
            }
        }
        return newBatchNo;
    }


    public void saveBottleData(AppOperationRecordBean response, String batchNo,
                               String orderId,
                               String propertyId, String contractId, String customName, String distributeStatus, int iOptType) {
        // response.getData() must be non-null. The row keeps the server's success flag, code and
        // message. Insert failures are only logged, and the caller is not told.
        AppOperationRecordBean.DataBean bean = response.getData();
        try {
            GasBottleDaoOpen.insertData(
                    new GasBottleInfoTable(
                            null, bean.getQrCode(),
                            bean.getBottleId(),
                            bean.getNature(),
                            bean.getLabelNo(),
                            bean.getBottleStandard(),
                            UserSession.getUserEmpId(), bean.getSource(),
                            batchNo,
                            orderId,
                            0,
                            propertyId,
                            contractId,
                            bean.getEnterpriseSteelNo(),
                            customName,
                            UserSession.getUserEmpTypeCode(),
                            iOptType,
                            0,
                            response.isSuccess(),
                            response.getCode(),
                            response.getMsg(),
                            distributeStatus,
                            false));
        } catch (Exception e) {
            Logger.e("出错了" + e.getMessage());
        }
    }


    /**
     * Same fallback and last-row rule as queryLatestBatchNo, filtered further by orderId and
     * iOptType. Each row's QR code is appended to the caller's list in row order, without clearing
     * it or removing duplicates, so qrCodes must be non-null whenever rows exist.
     */
    public String queryQrCodesByOrderType(String orderType, int iOptType, String orderId, List<String> qrCodes) {
        String newBatchNo = "" + System.currentTimeMillis();
        List<GasBottleInfoTable> listRecord = GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), orderType, orderId, iOptType);
        if (listRecord != null && listRecord.size() > 0) {
            for (int k = 0; k < listRecord.size(); k++) {
                newBatchNo = listRecord.get(k).getBatchNo();
                qrCodes.add(listRecord.get(k).getQrCode());
            }
        }
        return newBatchNo;
    }

    /**
     * Like queryQrCodesByOrderType, but rows are selected by customer id, card type and iOptType
     * for the current employee.
     */
    public String queryQrCodesByUserCardType(String cUserId, String cardType, int iOptType, List<String> qrCodes) {
        String newBatchNo = "" + System.currentTimeMillis();
        List<GasBottleInfoTable> listRecord = GasBottleDaoOpen.queryUserCardTypeData(UserSession.getUserEmpId(), cUserId, cardType, iOptType);
        if (listRecord != null && listRecord.size() > 0) {
            for (int k = 0; k < listRecord.size(); k++) {
                newBatchNo = listRecord.get(k).getBatchNo();
                qrCodes.add(listRecord.get(k).getQrCode());
            }
        }
        return newBatchNo;
    }


    public void setStandardId(String value) {
        standardId = value;
    }

    /**
     * Same pattern as standardId: while unset it stays null and saveOperationRecord sends no
     * tranOrderId.
     */
    public String tranOrderId;

    public String getTranOrderId() {
        return tranOrderId;
    }

    public void setTranOrderId(String tranOrderId) {
        this.tranOrderId = tranOrderId;
    }

    public void queryCustomerCard(String userId, String cardNo) {
        Map<String, String> map = new HashMap<>(2);
        map.put("customerId", userId);
        map.put("userCardNo", cardNo);
        // Sends the customer id and card number through cardModel.editCustomer and hands the raw
        // ApiResult to showRecordResult.
        Subscription d = cardModel.editCustomer(map, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                if (view != null) {
                    view.showRecordResult(apiResult);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    // Errors are reduced to two fixed texts: a message containing Future_error is
                    // shown as a network-connection failure, and any other as a failure to read
                    // the user card.
                    if (message.contains("Future_error")) {
                        view.showEmptyMessage("网络连接失败");
                    } else {
                        view.showEmptyMessage("读取用户卡信息失败");
                    }
                }
            }
        });
        subscriptions.add(d);
    }

}
