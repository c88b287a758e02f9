/*
 * Presenter that turns bottle scans into server requests and local database rows for a
 * CheckoutView. Most network methods put request fields into a map, serialize it with Gson into a
 * text/plain body, pass it to GasModel or TaskModel with a ResultListener, and add the returned
 * Subscription to the inherited subscriptions collection. Successes and failures usually both
 * reach the view, with a failure wrapped in a fresh bean carrying the message. The public fields
 * are optional extras that callers set before calling the add or confirm methods, which copy each
 * one into the request only when it is set. The local methods read or delete GasBottleInfoTable
 * rows through GasBottleDaoOpen or the greenDAO session, keyed by batch number, employee card and
 * operation type.
 */
package app.bottle.register.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.GasBottleInfoTableDao;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.CheckoutBottleBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.main.view.CheckoutView;

import rx.Subscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottleOperationPresenter extends BasePresenter<CheckoutView> {

    /**
     * Handles the operation-record, delete and filling requests and the local-data query.
     */
    public final GasModel gasModel;
    /**
     * -1 means "not set": both add methods leave opeTypeExtCode out of the request while it equals
     * -1, so set it back to -1 to stop sending it.
     */
    public int opeTypeExtCode = -1;
    public String lastHolderCode;//最后持有人编号
    /**
     * scanPoolId, tranOrderId and poolOpType are sent by both add methods only when non-empty;
     * null or "" leaves the key out.
     */
    public String scanPoolId;
    /**
     * Read only by addOperationRecordForOrder, where a non-empty value replaces the vehicle number
     * taken from the session.
     */
    public String vehicleNo;
    public String poolOpType;
    public String tranOrderId;
    /**
     * Used only by checkoutBottle.
     */
    public final TaskModel taskModel;
    /**
     * Sent only by confirmOperationRecord, and only when non-empty.
     */
    public String standardId;

    public BottleOperationPresenter() {
        gasModel = new GasModel();
        taskModel = new TaskModel();
    }

    /**
     * On success the view gets the server bean together with the scanned qrCode. On error it gets
     * a bean with success false and the message, with "" passed in place of the qrCode.
     */
    public void checkoutBottle(String poolId, String qrCode) {
        Map<String, String> map = new HashMap<>();
        map.put("poolId", poolId);
        map.put("qrCode", qrCode);
        Subscription disposable = taskModel.checkoutBottleInfo(map, new ResultListener<CheckoutBottleBean>() {
            @Override
            public void onNext(CheckoutBottleBean checkoutBottleBean) {
                view.showCheckoutBottle(checkoutBottleBean, qrCode);
            }

            @Override
            public void onError(String message) {
                CheckoutBottleBean checkoutBottleBean = new CheckoutBottleBean();
                checkoutBottleBean.setMsg(message);
                checkoutBottleBean.setSuccess(false);
                view.showCheckoutBottle(checkoutBottleBean, "");
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Confirms a batch of bottles (bottleIds, for example the comma-joined string from
     * queryBottleIds). The user and role codes come from UserSession and PrefsHelper, not from the
     * caller. The token is sent twice: inside the JSON body and again in the separate map given to
     * confirmAppOperationRecord.
     */
    public void confirmOperationRecord(String batchNo, String bottleIds, String positionInfo, String orderId, String optTypeCode) {

        HashMap<String, Object> params = new HashMap<>(3);
        params.put("batchNo", batchNo);
        params.put("bottleIds", bottleIds);
        params.put("token", UserSession.getToken());
        params.put("positionInfo", positionInfo);
        params.put("optTypeCode", optTypeCode);
        PrefsHelper prefsHelper = new PrefsHelper();
        params.put("userCode", UserSession.getUserCode());
        params.put("userTypeCode", UserSession.getUserTypeCode());
        params.put("roleCode", prefsHelper.getString("roleCode"));
        params.put("roleTypeCode", prefsHelper.getString("userOrgTypeCode"));

        // Only the exact empty string leaves orderId out; any other value, including null, goes
        // into the map.
        if (!"".equals(orderId)) {
            params.put("orderId", orderId);
        }

        if (!TextUtils.isEmpty(getStandardId())) {
            params.put("standardId", getStandardId());
        }

        String json = new Gson().toJson(params);

        // The JSON travels as a plain-text body rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);

        //日志中不输出token
        HashMap<String, Object> logParams = new HashMap<>(params);
        // logParams is a copy, so removing the token here leaves params and the already built body
        // unchanged.
        logParams.remove("token");
        Logger.d("parameter", new Gson().toJson(logParams));

        HashMap<String, String> confirmMap = new HashMap<>(1);
        confirmMap.put("token", UserSession.getToken());

        Subscription disposable = gasModel.confirmAppOperationRecord(confirmMap, body, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                // The view may have been detached before the response arrives, so every view call
                // here is guarded.
                if (view != null) {
                    view.showCheckoutInfo(apiResult);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    // The error result carries only the message; no other field is set.
                    ApiResult apiResult = new ApiResult();
                    apiResult.setMsg(message);
                    view.showCheckoutInfo(apiResult);
                }
            }
        });

        subscriptions.add(disposable);
    }


    /**
     * Records one scanned bottle. The int flags distribute, forciblyOpe and isBuyIns are sent as
     * strings. Keys travel in pairs: isBuyIns only with orderId, and addressId only with
     * customerId. For example, orderId "" and customerId "C1" produce a body with customerId and
     * addressId but no orderId or isBuyIns. qrCode and nfcNo are dropped when empty, while
     * encryptQrcode is always put.
     */
    public void addOperationRecord(String batchNo, String opeTypeCode, String orderId, String customerId, String addressId, final String qrCode, final String encryptQrcode, String nfcNo, int isBuyIns, String empid, String empTypeCode, int distribute, int forciblyOpe) {

        HashMap<String, Object> params = new HashMap<>(9);
        params.put("batchNo", batchNo);
        params.put("empid", empid);
        params.put("empTypeCode", empTypeCode);
        params.put("opeTypeCode", opeTypeCode);

        if (!TextUtils.isEmpty(qrCode))
            params.put("qrCode", qrCode);

        if (!TextUtils.isEmpty(nfcNo)) {
            params.put("nfcNo", nfcNo);
        }
        params.put("encryptQrcode", encryptQrcode);
        params.put("distribute", String.valueOf(distribute));
        params.put("forciblyOpe", String.valueOf(forciblyOpe));

        // As in confirmOperationRecord, only an exactly empty string skips these pairs.
        if (!"".equals(orderId)) {
            params.put("orderId", orderId);
            params.put("isBuyIns", String.valueOf(isBuyIns));
        }
        if (!"".equals(customerId)) {
            params.put("customerId", customerId);
            params.put("addressId", addressId);
        }

        // For the employee types UserSession reports as 7 or 8, the session's switched vehicle
        // number is attached.
        if (UserSession.isEmpTypeCode7Or8()) {
            params.put("vehicleNo", UserSession.getSwitchVehicleNo());
        }

        // The presenter-level extras follow; each is sent only when set.
        if (!TextUtils.isEmpty(getScanPoolId()))
            params.put("scanPoolId", getScanPoolId());
        if (!TextUtils.isEmpty(getTranOrderId()))
            params.put("tranOrderId", getTranOrderId());
        if (-1 != getOpeTypeExtCode()) {
            params.put("opeTypeExtCode", String.valueOf(getOpeTypeExtCode()));
        }
        if (!TextUtils.isEmpty(getLastHolderCode()))
            params.put("lastHolderCode", String.valueOf(getLastHolderCode()));
        if (!TextUtils.isEmpty(poolOpType)) {
            params.put("poolOpType", poolOpType);
        }

        String json = new Gson().toJson(params);
        Logger.d("addAppOperationRecord", json);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);

        Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean appOperationRecordBean) {
                // The scanned qrCode is stamped onto the response, so the view can match the
                // result to its scan.
                appOperationRecordBean.setQrCode(qrCode);
                if (view != null) {
                    view.showOperationRecord(appOperationRecordBean);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    // The failure bean keeps both codes: qrCode, and encryptQrcode stored as
                    // zzCode, plus the message.
                    AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                    appOperationRecordBean.setQrCode(qrCode);
                    appOperationRecordBean.setZzCode(encryptQrcode);
                    appOperationRecordBean.setMsg(message);
                    view.showOperationRecord(appOperationRecordBean);
                }
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * Same request as addOperationRecord, with three differences. distribute arrives as a String.
     * orderId and customerId are checked with TextUtils.isEmpty, so null skips them too. The
     * vehicleNo field can override the session vehicle.
     */
    public void addOperationRecordForOrder(String batchNo, String empid, String empTypeCode, String opeTypeCode, final String qrCode, final String encryptQrcode, String nfcNo, String distribute, String orderId, String customerId, String addressId, final int isBuyIns, int forciblyOpe) {
        HashMap<String, Object> params = new HashMap<>(9);
        params.put("batchNo", batchNo);
        params.put("empid", empid);
        params.put("empTypeCode", empTypeCode);
        params.put("opeTypeCode", opeTypeCode);

        if (!TextUtils.isEmpty(qrCode))
            params.put("qrCode", qrCode);
        if (!TextUtils.isEmpty(nfcNo)) {
            params.put("nfcNo", nfcNo);
        }
        params.put("encryptQrcode", encryptQrcode);
        params.put("distribute", String.valueOf(distribute));
        params.put("forciblyOpe", String.valueOf(forciblyOpe));

        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
            params.put("isBuyIns", String.valueOf(isBuyIns));
        }
        if (!TextUtils.isEmpty(customerId)) {
            params.put("customerId", customerId);
            params.put("addressId", addressId);
        }

        if (-1 != getOpeTypeExtCode()) {
            params.put("opeTypeExtCode", String.valueOf(getOpeTypeExtCode()));
        }

        if (UserSession.isEmpTypeCode7Or8()) {
            params.put("vehicleNo", UserSession.getSwitchVehicleNo());
        }

        // A non-empty vehicleNo field is put after the session value under the same key, so it
        // replaces that value. With both set, the field wins.
        if (!TextUtils.isEmpty(getVehicleNo()))
            params.put("vehicleNo", getVehicleNo());
        if (!TextUtils.isEmpty(getScanPoolId()))
            params.put("scanPoolId", getScanPoolId());
        if (!TextUtils.isEmpty(getTranOrderId()))
            params.put("tranOrderId", getTranOrderId());
        if (-1 != getOpeTypeExtCode()) {
            params.put("opeTypeExtCode", String.valueOf(getOpeTypeExtCode()));
        }
        if (!TextUtils.isEmpty(getLastHolderCode()))
            params.put("lastHolderCode", String.valueOf(getLastHolderCode()));
        if (!TextUtils.isEmpty(poolOpType)) {
            params.put("poolOpType", poolOpType);
        }

        String json = new Gson().toJson(params);

        Logger.d("addAppOperationRecord", json);

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);

        Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean appOperationRecordBean) {

                // A bottle identified only by NFC is reported under its nfcNo. For example, qrCode
                // "" and nfcNo "N9" give a bean whose qrCode is "N9".
                if (TextUtils.isEmpty(qrCode)) {
                    appOperationRecordBean.setQrCode(nfcNo);
                } else {
                    appOperationRecordBean.setQrCode(qrCode);
                }

                if (view != null) {
                    view.showOperationRecord(appOperationRecordBean);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                    // Unlike the success path, the failure bean gets qrCode even when it is empty;
                    // nfcNo is not used here.
                    appOperationRecordBean.setQrCode(qrCode);
                    appOperationRecordBean.setZzCode(encryptQrcode);
                    appOperationRecordBean.setMsg(message);

                    view.showOperationRecord(appOperationRecordBean);
                }
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * Returns null, and deletes nothing, when no row matches both batchNo and qrCode. On a match
     * the caller holds the only remaining copy of the row.
     */
    public GasBottleInfoTable takeRecord(String batchNo, String qrCode) {
        //取出本地记录后即删除此筒的信息
        GasBottleInfoTable table = GasBottleDaoOpen.queryRecordData(batchNo, qrCode);
        if (table != null) {
            GasBottleDaoOpen.deleteRecordData(batchNo, qrCode);
            return table;
        }
        return null;
    }

    /**
     * Uses the same addAppOperationRecord endpoint with delMode "1" to remove a bottle. The
     * employee comes from the session, and the bottle is identified by nfcNo sent as bottleId.
     * Results go to showOperationRecordList rather than showOperationRecord.
     */
    public void addDeleteRecord(String batchNo, String nfcNo, final String qrCode, int opeTypeCode) {
        HashMap<String, Object> params = new HashMap<>(9);
        params.put("batchNo", batchNo);
        params.put("empid", UserSession.getUserEmpId());
        params.put("empTypeCode", UserSession.getUserEmpTypeCode());
        params.put("opeTypeCode", String.valueOf(opeTypeCode));
        params.put("bottleId", nfcNo);
        params.put("delMode", "1");

        String json = new Gson().toJson(params);
        Logger.d("addAppOperationRecord", json);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);

        Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean appOperationRecordBean) {
                if (view != null) {
                    appOperationRecordBean.setQrCode(qrCode);
                    view.showOperationRecordList(appOperationRecordBean);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    // The failure bean carries only the qrCode, not the error message.
                    AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                    appOperationRecordBean.setQrCode(qrCode);
                    view.showOperationRecordList(appOperationRecordBean);
                }
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * Delegates to the local DAO count of rows for this batch number and employee card.
     */
    public long countBatchNo(String batchNo, String empCard) {
        return GasBottleDaoOpen.queryBatchNoCount(batchNo, empCard);
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardId() {
        return standardId;
    }

    public String getTranOrderId() {
        return tranOrderId;
    }

    public void setTranOrderId(String tranOrderId) {
        this.tranOrderId = tranOrderId;
    }

    public String getLastHolderCode() {
        return lastHolderCode;
    }

    public void setLastHolderCode(String lastHolderCode) {
        this.lastHolderCode = lastHolderCode;
    }

    public int getOpeTypeExtCode() {
        return opeTypeExtCode;
    }

    public void setOpeTypeExtCode(int opeTypeExtCode) {
        this.opeTypeExtCode = opeTypeExtCode;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setPoolOpType(String poolOpType) {
        this.poolOpType = poolOpType;
    }

    public void setScanPoolId(String scanPoolId) {
        this.scanPoolId = scanPoolId;
    }

    public String getScanPoolId() {
        return scanPoolId;
    }

    /**
     * Starts from the current time in milliseconds as a fresh batch number. Each matching row then
     * overwrites it, so the result is the last row's batchNo. Rows with "A" then "B" give "B"; no
     * rows gives the timestamp string.
     */
    public String queryLastBatchNo(String where) {
        String batchNo = System.currentTimeMillis() + "";
        List<GasBottleInfoTable> tables = GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), where);
        if (tables != null && tables.size() > 0) {
            for (int i = 0; i < tables.size(); i++) {
                batchNo = tables.get(i).getBatchNo();
            }
        }

        return batchNo;
    }

    public void queryLocalData(String where, int opeTypeCode, String orderId, String qrCodes, String orderProdId, final List<String> bottleIds) {
        // Results go to the view as a message string. An error sends "", so the view cannot tell a
        // failure apart from an empty result.
        Subscription disposable = gasModel.queryLocalhostData(where, opeTypeCode, orderId, qrCodes, orderProdId, bottleIds, new ResultListener<String>() {
            @Override
            public void onNext(String message) {
                if (view != null) {
                    view.showCheckoutMessage(message);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showCheckoutMessage("");
                }
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * 通过用户卡号、操作类型和客户编号查找批次号和条码号
     */

    public String queryUserCardBatchNo(String where, String customerId, int opeTypeCode, List<String> bottleIds) {
        // The batch number is chosen as in queryLastBatchNo: the timestamp, or else the last
        // matching row's batchNo. Each row's qrCode is appended to the caller's bottleIds, which
        // is not cleared first. The chosen batch number is also pushed to the view before it is
        // returned.
        String batchNo = System.currentTimeMillis() + "";
        List<GasBottleInfoTable> tables = GasBottleDaoOpen.queryUserCardTypeData(UserSession.getUserEmpId(), where, customerId, opeTypeCode);

        if (tables != null && tables.size() > 0) {
            for (int i = 0; i < tables.size(); i++) {
                batchNo = tables.get(i).getBatchNo();
                bottleIds.add(tables.get(i).getQrCode());
            }
        }

        if (view != null) {
            view.showCheckoutMessage(batchNo);
        }

        return batchNo;
    }

    /**
     * Same lookup as queryUserCardBatchNo but filtered by orderProdId instead of customerId. It
     * does not notify the view.
     */
    public String queryBatchNoAndQrCodes(String where, int opeTypeCode, String orderProdId, List<String> bottleIds) {
        String batchNo = System.currentTimeMillis() + "";
        List<GasBottleInfoTable> tables = GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), where, orderProdId, opeTypeCode);

        if (tables != null && tables.size() > 0) {
            for (int i = 0; i < tables.size(); i++) {
                batchNo = tables.get(i).getBatchNo();
                bottleIds.add(tables.get(i).getQrCode());
            }
        }

        return batchNo;
    }

    /**
     * Rows with bottleIds 11, 12 and 13 give "11,12,13". An empty list gives "", and a null list
     * returns "" as well.
     */
    public String queryBottleIds(String batchNo) {
        List<GasBottleInfoTable> tables = GasBottleDaoOpen.queryRecordData(String.valueOf(batchNo));
        if (tables != null) {
            StringBuilder bottleIdsBuilder = new StringBuilder();
            for (int i = 0; i < tables.size(); i++) {
                //把集合里的bottleId用逗号拼接成字符串
                bottleIdsBuilder.append(tables.get(i).getBottleId());
                if (i != tables.size() - 1) {
                    bottleIdsBuilder.append(",");
                }
            }
            return bottleIdsBuilder.toString();
        }
        return "";
    }

    /**
     * Here "where" is matched against the employee card column. Matching rows are fetched and then
     * deleted one at a time through the DAO session; no match deletes nothing.
     */
    public void deleteByOpeTypeAndEmpCard(String where, int opeTypeCode) {
        QueryBuilder<GasBottleInfoTable> infoQueryBuilder = FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().queryBuilder();
        infoQueryBuilder.where(GasBottleInfoTableDao.Properties.OpeTypeCode.eq(opeTypeCode), GasBottleInfoTableDao.Properties.EmpCard.eq(where));
        Query<GasBottleInfoTable> listQuery = infoQueryBuilder.build();
        if (listQuery != null) {
            List<GasBottleInfoTable> list = listQuery.list();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    FutureApplication.getInstance().getDaoSession().delete(list.get(j));
                }
            }
        }
    }

    public void deleteByBatchNo(String batchNo) {
        Map<String, String> map = new HashMap<>(1);
        map.put("batchNo", batchNo);
        // Both callbacks are empty: the outcome never reaches the view and is only tracked through
        // the subscription.
        Subscription disposable = gasModel.deleteRecordByBatchNo(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean result) {

            }

            @Override
            public void onError(String message) {

            }
        });

        subscriptions.add(disposable);
    }

    /**
     * Only bottleQr goes to the server, under the key "lableNo"; moterCode stays local and is
     * handed back to the view.
     */
    public void filling(String bottleQr, String moterCode) {
        Map<String, String> map = new HashMap<>(1);
        map.put("lableNo", bottleQr);
        // Success reaches the view echoing the QR and moterCode passed in. Errors reach the view
        // as a result carrying the message.
        Subscription disposable = gasModel.filling(map, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                view.showCheckoutStatus(bottleQr, moterCode);
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    ApiResult apiResult = new ApiResult();
                    apiResult.setMsg(message);
                    view.showCheckoutInfo(apiResult);
                }
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * Saves one bottle's result locally, and only when the response data has a non-empty labelNo.
     * Null orderId, customerId, addressId and orderProdId are stored as "", and a missing
     * enterpriseSteelNo is stored as "-". Any exception is caught and ignored; a null data object,
     * for instance, throws inside the try and nothing is saved.
     */
    public void saveBottleRecord(AppOperationRecordBean bean, String empCard, String qrCode, String batchNo, String orderId, String customerId, String addressId, String orderProdId, int opeTypeCode) {
        AppOperationRecordBean.DataBean data = bean.getData();

        try {
            if (data.getLabelNo() != null && !"".equalsIgnoreCase(data.getLabelNo())) {

                GasBottleInfoTable table = new GasBottleInfoTable();

                table.setQrCode(qrCode);
                table.setSuccess(bean.isSuccess());
                table.setMsg(bean.getMsg());
                table.setSource(data.getSource());
                table.setNature(data.getNature());
                table.setBottleId(data.getBottleId());
                table.setBottleStandard(data.getBottleStandard());
                table.setLabelNo(data.getLabelNo() == null ? "" : data.getLabelNo());
                table.setOrderId(orderId == null ? "" : orderId);
                table.setCustomerId(customerId == null ? "" : customerId);
                table.setAddressId(addressId == null ? "" : addressId);
                table.setBatchNo(batchNo);
                table.setEmpCard(empCard);
                table.setOpeTypeCode(opeTypeCode);
                table.setOrderProdId(orderProdId == null ? "" : orderProdId);
                if (data.getEnterpriseSteelNo() == null) {
                    table.setEnterpriseSteelNo("-");
                } else {
                    table.setEnterpriseSteelNo(data.getEnterpriseSteelNo());
                }

                //保存每一筒气的操作状态
                GasBottleDaoOpen.insertData(table);
            }
        } catch (Exception ep) {

        }
    }
}
