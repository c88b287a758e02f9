/*
 * Presenter for a delivery-task screen that turns user actions into remote requests and local
 * bottle-record storage. Each request method builds a string map from its arguments, session
 * values and presenter fields, passes it to one of the model objects, adds the returned
 * Subscription to the inherited subscriptions collection, and routes the success or error callback
 * to a view method. The public fields scanPoolId, tranOrderId, opeTypeExtCode, lastHolderCode and
 * poolOpType are read within this class only by addOperationRecord, so callers must set them
 * before that call for them to reach the payload. Local rows for a batch are written by
 * saveBottleRecord, then read back or removed through GasBottleDaoOpen by joinBottleIds,
 * countBatchRecords, popBottleRecord and deleteSubmitTypeRecord.
 */
package app.bottle.problem;

import android.text.TextUtils;

import app.api.BottleApi;
import app.api.CustomerApi;
import app.api.impl.BottleApiImpl;
import app.api.impl.CustomerModel;
import app.api.impl.OrderModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.view.DistributionTaskView;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.CheckoutBottleBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送任务 Presenter
 */
public class DistributionTaskPresenter extends BasePresenter<DistributionTaskView> {

    /**
     * Serves queryCustomerByQrCode and bindCardToCustomer.
     */
    public final CustomerApi customerRepository = new CustomerModel();

    /**
     * Used only by queryPelriBex.
     */
    public final BottleApi labelRepository = new BottleApiImpl();
    private final OrderModel orderModel = new OrderModel();
    /**
     * Serves checkoutBottle and removeBottleFromPool.
     */
    public final TaskModel taskModel = new TaskModel();
    /**
     * Handles the local-data query, operation-record upload and confirmation, remote batch
     * deletion and filling.
     */
    public GasModel gasModel = new GasModel();
    /**
     * Sent as "scanPoolId" by addOperationRecord only when non-empty; null or "" leaves the key
     * out of the payload.
     */
    public String scanPoolId;
    /**
     * Sent as "tranOrderId" by addOperationRecord only when non-empty.
     */
    public String tranOrderId;
    // 扩展操作码, -1 表示未设置
    public int opeTypeExtCode = -1;
    /**
     * Sent as "lastHolderCode" by addOperationRecord only when non-empty.
     */
    public String lastHolderCode;
    /**
     * Has no getter; addOperationRecord reads the field directly and sends it only when non-empty.
     */
    public String poolOpType;

    /**
     * 查询本地批次数据
     *
     * @param batchNo         批号
     * @param opeTypeCode     操作码类型
     * @param orderId         订单 Id
     * @param customerId      客户id
     * @param customerAddrsId 客户地址 id
     * @param lastRecordList  记录列表
     */
    public void queryLocalData(String batchNo, int opeTypeCode, String orderId,
                               String customerId, String customerAddrsId, List<String> lastRecordList) {
        // Every argument is passed straight to gasModel; the result string goes to
        // showUploadResult, while any error message is dropped and a fixed "查询失败" text is shown
        // through showBottleStatus instead.
        Subscription disposable = gasModel.queryLocalhostData(batchNo, opeTypeCode, orderId, customerId
                , customerAddrsId, lastRecordList, new ResultListener<String>() {
                    @Override
                    public void onNext(String result) {
                        if (null == view) {
                            return;
                        }
                        view.showUploadResult(result);
                    }

                    @Override
                    public void onError(String msg) {
                        if (null == view) {
                            return;
                        }
                        view.showBottleStatus("查询失败");
                    }
                });
        subscriptions.add(disposable);
    }

    public void queryPelriBex(String labelNo) {
        // The label number goes out under the lower-case key "labelno"; success shows the label
        // info, and a failure message is routed to showCheckoutResult.
        HashMap<String, String> params = new HashMap<>(16);
        params.put("labelno", labelNo);
        Subscription disposable = labelRepository.getPelriBexStatus(params, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean result) {
                if (null == view) {
                    return;
                }
                view.showLabelInfo(result);
            }

            @Override
            public void onError(String msg) {
                if (null == view) {
                    return;
                }
                view.showCheckoutResult(msg);
            }
        });
        subscriptions.add(disposable);
    }

    public String getTranOrderId() {
        return tranOrderId;
    }

    public void setTranOrderId(String tranOrderId) {
        this.tranOrderId = tranOrderId;
    }

    /**
     * 校验钢瓶信息
     *
     * @param poolNo          库点编号
     * @param qrCode          二维码
     * @param encryptQrcode   加密串码
     */
    public void checkoutBottle(String poolNo, final String qrCode, final String encryptQrcode) {
        // The three arguments map one-to-one onto the keys poolId, qrCode and encryptQrcode.
        Map<String, String> params = new HashMap<>();
        params.put("poolId", poolNo);
        params.put("qrCode", qrCode);
        params.put("encryptQrcode", encryptQrcode);
        Subscription disposable = taskModel.checkoutBottleInfo(params, new ResultListener<CheckoutBottleBean>() {
            @Override
            public void onNext(CheckoutBottleBean result) {
                // The scanned codes are captured as finals so the view can match the reply to the
                // bottle just scanned.
                view.showCheckoutBottle(result, qrCode, encryptQrcode);
            }

            @Override
            public void onError(String msg) {
                // Errors are wrapped in a failed CheckoutBottleBean carrying the message, so the
                // view handles success and failure through the same callback; the codes are passed
                // as "" because there is no matched bottle.
                CheckoutBottleBean bottleBean = new CheckoutBottleBean();
                bottleBean.setMsg(msg);
                bottleBean.setSuccess(false);
                view.showCheckoutBottle(bottleBean, "", "");
            }
        });
        subscriptions.add(disposable);
    }

    public void confirmOperationRecord(String batchNo, String bottleIds, String orderId, String optTypeCode) {
        // The body mixes the arguments with session identity (token, user code and type) and role
        // codes read from PrefsHelper; positionInfo is always sent empty.
        HashMap<String, String> hashMap = new HashMap<>(3);
        hashMap.put("batchNo", batchNo);
        hashMap.put("bottleIds", bottleIds);
        hashMap.put("token", UserSession.getToken());
        hashMap.put("positionInfo", "");
        hashMap.put("optTypeCode", optTypeCode);
        PrefsHelper prefsHelper = new PrefsHelper();
        hashMap.put("userCode", UserSession.getUserCode());
        hashMap.put("userTypeCode", UserSession.getUserTypeCode());
        hashMap.put("roleCode", prefsHelper.getString("roleCode"));
        hashMap.put("roleTypeCode", prefsHelper.getString("userOrgTypeCode"));
        // An orderId of exactly "" leaves the key out, so a record without an order is confirmed
        // by batch and bottle ids alone.
        if (!"".equals(orderId)) {
            hashMap.put("orderId", orderId);
        }

        String json = new Gson().toJson(hashMap);

        // The JSON string is sent with a text/plain media type rather than application/json.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);

        // The token travels twice: inside the JSON body and again in this separate parameter map.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("token", UserSession.getToken());

        // Success passes the whole ApiResult to showData; an error message goes to showRecordId.
        Subscription disposable = gasModel.confirmAppOperationRecord(params, body, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                if (null == view) {
                    return;
                }
                view.showData(result);
            }

            @Override
            public void onError(String msg) {
                if (null == view) {
                    return;
                }
                view.showRecordId(msg);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 上传钢瓶操作记录
     *
     * @param batchNo         批号
     * @param opeTypeCode     操作码
     * @param orderId         订单id
     * @param customerId      客户id
     * @param customerAddrsId 客户地址id
     * @param bottleId        钢瓶二维码
     * @param encryptQrcode   加密串码
     * @param isBuyIns        是否购买保险
     * @param distribute      调度标记
     * @param forciblyOpe     强制操作标记
     */
    public void addOperationRecord(final String batchNo, String opeTypeCode, String orderId,
                                   String customerId, String customerAddrsId, final String bottleId,
                                   final String encryptQrcode, int isBuyIns, String empId,
                                   String empTypeCode, int distribute, int forciblyOpe) {
        // Eight base keys are always present; the int flags are turned into text, so distribute 1
        // becomes "1". The blocks below add optional keys only when their source has a value.
        HashMap<String, String> hashMap = new HashMap<>(9);
        hashMap.put("batchNo", batchNo);
        hashMap.put("empid", empId);
        hashMap.put("empTypeCode", empTypeCode);
        hashMap.put("opeTypeCode", opeTypeCode);
        hashMap.put("qrCode", bottleId);
        hashMap.put("encryptQrcode", encryptQrcode);
        hashMap.put("distribute", String.valueOf(distribute));
        hashMap.put("forciblyOpe", String.valueOf(forciblyOpe));
        // isBuyIns is tied to the order: with orderId "" it is dropped even when it is 1.
        if (!"".equals(orderId)) {
            hashMap.put("orderId", orderId);
            hashMap.put("isBuyIns", String.valueOf(isBuyIns));
        }
        // addressId rides along with a non-empty customerId, even when customerAddrsId itself is
        // empty.
        if (!"".equals(customerId)) {
            hashMap.put("customerId", customerId);
            hashMap.put("addressId", customerAddrsId);
        }
        // The switched vehicle number is added only when UserSession.isEmpTypeCode7Or8() returns
        // true.
        if (UserSession.isEmpTypeCode7Or8()) {
            hashMap.put("vehicleNo", UserSession.getSwitchVehicleNo());
        }
        if (!TextUtils.isEmpty(getScanPoolId())){
            hashMap.put("scanPoolId", getScanPoolId());
        }
        if (!TextUtils.isEmpty(getTranOrderId())){
            hashMap.put("tranOrderId", getTranOrderId());
        }
        // -1 is the unset marker: at the default -1 the key is omitted, while a set value such as
        // 0 is sent as "0".
        if (-1 != getOpeTypeExtCode()){
            hashMap.put("opeTypeExtCode", String.valueOf(getOpeTypeExtCode()));
        }
        if (!TextUtils.isEmpty(getLastHolderCode())){
            hashMap.put("lastHolderCode", String.valueOf(getLastHolderCode()));
        }
        if (!TextUtils.isEmpty(poolOpType)){
            hashMap.put("poolOpType", poolOpType);
        }
        String json = new Gson().toJson(hashMap);

        // The payload is logged under the tag "addAppOperationRecord" before sending;
        // recordBottleDeletion logs under the same tag.
        Logger.t("addAppOperationRecord").d(json);

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);

        Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean result) {
                if (null == view) {
                    return;
                }
                // Three outcomes: a result with data goes to showOperationRecord; a result without
                // data shows its server message through showBottleInfo; a null result shows the
                // fixed "操作失败" text through the same method.
                if (null != result) {
                    if (result.getData() != null) {
                        view.showOperationRecord(result, bottleId);
                    } else {
                        view.showBottleInfo(result.getMsg(), bottleId, encryptQrcode);
                    }
                } else {
                    view.showBottleInfo("操作失败", bottleId, encryptQrcode);
                }
            }

            @Override
            public void onError(String msg) {
                if (null == view) {
                    return;
                }
                view.showBottleInfo(msg, bottleId, encryptQrcode);
            }
        });
        subscriptions.add(disposable);
    }

    public String getLastHolderCode() {
        return lastHolderCode;
    }

    public int getOpeTypeExtCode() {
        return opeTypeExtCode;
    }

    public String getScanPoolId() {
        return scanPoolId;
    }

    /**
     * 保存钢瓶操作记录
     *
     * @param data        钢瓶信息
     * @param empCard     操作人员卡号
     * @param batchNo     批号
     * @param opeTypeCode 操作码
     */
    public void saveRecordBasic(AppOperationRecordBean data, String empCard, String batchNo, int opeTypeCode) {
        // Stores a record with no order, customer or address by passing "" for all three.
        saveBottleRecord(data, empCard, batchNo, "", "", "", opeTypeCode);
    }

    /**
     * 保存订单钢瓶操作记录
     *
     * @param data        钢瓶信息
     * @param empCard     操作人员卡号
     * @param batchNo     批号
     * @param orderId     订单id
     * @param opeTypeCode 操作码
     */
    public void saveRecordWithOrder(AppOperationRecordBean data, String empCard, String batchNo, String orderId, int opeTypeCode) {
        // Stores a record linked to an order, with customer and address left as "".
        saveBottleRecord(data, empCard, batchNo, orderId, "", "", opeTypeCode);
    }

    /**
     * 保存客户钢瓶操作记录
     *
     * @param data            钢瓶信息
     * @param empCard         操作人员卡号
     * @param batchNo         批号
     * @param customerId      客户id
     * @param customerAddrsId 客户地址id
     * @param opeTypeCode     操作码
     */
    public void saveRecordWithCustomer(AppOperationRecordBean data, String empCard, String batchNo,
                                       String customerId, String customerAddrsId, int opeTypeCode) {
        // Stores a record linked to a customer and address, with the order left as "".
        saveBottleRecord(data, empCard, batchNo, "", customerId, customerAddrsId, opeTypeCode);
    }

    /**
     * 保存钢瓶操作记录
     *
     * @param bean        钢瓶信息
     * @param empCard     操作人员卡号
     * @param batchNo     批号
     * @param orderId     订单id
     * @param customerId  客户 Id
     * @param addressId   客户地址 Id
     * @param opeTypeCode 操作码
     */
    public void saveBottleRecord(AppOperationRecordBean bean, String empCard, String batchNo, String orderId,
                                 String customerId, String addressId, int opeTypeCode) {
        // Data is read before the try, so a null bean throws to the caller; a null DataBean
        // instead throws at the first field access inside the try and goes to the catch, so no row
        // is inserted.
        AppOperationRecordBean.DataBean data = bean.getData();
        try {
            GasBottleInfoTable bottleDao = new GasBottleInfoTable();
            bottleDao.setQrCode(data.getQrCode());
            bottleDao.setSuccess(bean.isSuccess());
            bottleDao.setMsg(bean.getMsg());
            bottleDao.setSource(data.getSource());
            bottleDao.setNature(data.getNature());
            bottleDao.setBottleId(data.getBottleId());
            bottleDao.setBottleStandard(data.getBottleStandard());
            // Null labelNo, orderId, customerId and addressId are stored as "", and a null
            // enterpriseSteelNo as "-", so later reads of the row see no nulls in these columns.
            bottleDao.setLabelNo(data.getLabelNo() == null ? "" : data.getLabelNo());
            bottleDao.setOrderId(orderId == null ? "" : orderId);
            bottleDao.setCustomerId(customerId == null ? "" : customerId);
            bottleDao.setAddressId(addressId == null ? "" : addressId);
            bottleDao.setBatchNo(batchNo);
            bottleDao.setEmpCard(empCard);
            bottleDao.setOpeTypeCode(opeTypeCode);
            bottleDao.setEnterpriseSteelNo(data.getEnterpriseSteelNo() == null ? "-" : data.getEnterpriseSteelNo());
            // The row is built first, but insertion happens only while a view is attached; with
            // the view gone the method returns without writing anything.
            if (null == view) {
                return;
            }
            GasBottleDaoOpen.insertData(bottleDao);
            view.setLoading(bean.isSuccess());
        } catch (Exception e) {
            if (null != view) {
                Logger.t(view.getContext().getPackageName()).d("出错了" + e.getMessage());
                view.setLoading(bean.isSuccess());
            }
        }
    }

    /**
     * 按批号拼接本地记录中的钢瓶 Id
     */
    public String joinBottleIds(String batchNo) {
        // Joins the bottle ids of the batch's local rows in query order, separated by commas with
        // none trailing: ids A, B, C give "A,B,C", one row gives "A", and an empty or null list
        // gives "". A null batchNo is queried as the text "null".
        List<GasBottleInfoTable> taskBottleLists = GasBottleDaoOpen.queryRecordData(String.valueOf(batchNo));
        if (null != taskBottleLists) {
            StringBuilder sb = new StringBuilder();
            int taskBottles = taskBottleLists.size();
            for (int i = 0; i < taskBottles; i++) {
                sb.append(taskBottleLists.get(i).getBottleId());
                if (i != taskBottles - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return "";
    }

    public GasBottleInfoTable popBottleRecord(String batchNo, String bottleId) {
        // Reads and deletes the matching local row, returning the removed row; when none is found
        // nothing is deleted and null is returned.
        GasBottleInfoTable bottleDao = GasBottleDaoOpen.queryRecordData(batchNo, bottleId);
        if (bottleDao != null) {
            GasBottleDaoOpen.deleteRecordData(batchNo, bottleId);
            return bottleDao;
        }
        return null;
    }

    public void recordBottleDeletion(String batchNo, String bottleId,
                                     final String code, int opeTypeCode) {
        // Reuses the addAppOperationRecord endpoint with delMode "1" and the key bottleId instead
        // of qrCode; the employee id and type come from the session, not from the arguments.
        HashMap<String, String> hashMap = new HashMap<>(9);
        hashMap.put("batchNo", batchNo);
        hashMap.put("empid", UserSession.getUserEmpId());
        hashMap.put("empTypeCode", UserSession.getUserEmpTypeCode());
        hashMap.put("opeTypeCode", String.valueOf(opeTypeCode));
        hashMap.put("bottleId", bottleId);
        hashMap.put("delMode", "1");

        String json = new Gson().toJson(hashMap);

        Logger.t("addAppOperationRecord").d(json);

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);

        Subscription disposable = gasModel.addAppOperationRecord(body, new ResultListener<AppOperationRecordBean>() {
            @Override
            public void onNext(AppOperationRecordBean result) {
                if (null == view) {
                    return;
                }
                // The response body is ignored; success simply echoes the caller's code to
                // showSearchResult, and failures go to showTip.
                view.showSearchResult(code);
            }

            @Override
            public void onError(String msg) {
                if (null == view) {
                    return;
                }
                view.showTip(msg);
            }
        });
        subscriptions.add(disposable);
    }

    public void removeBottleFromPool(String bottleId) {
        // Asks the server to remove one bottle from its pool; errors are wrapped in a failed
        // StringDataBean so the view reads both outcomes from showStringData.
        Map<String, String> params = new HashMap<>();
        params.put("bottleId", bottleId);
        Subscription disposable = taskModel.removePoolBottle(params, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean data) {
                view.showStringData(data);
            }

            @Override
            public void onError(String msg) {
                StringDataBean bottleBean = new StringDataBean();
                bottleBean.setMsg(msg);
                bottleBean.setSuccess(false);
                view.showStringData(bottleBean);
            }
        });
        subscriptions.add(disposable);
    }

    public void deleteRecordByBatchNo(String batchNo) {
        // A remote batch deletion; unlike deleteSubmitTypeRecord it does not touch the local rows.
        Map<String, String> params = new HashMap<>(1);
        params.put("batchNo", batchNo);
        // 结果不做处理
        Subscription disposable = gasModel.deleteRecordByBatchNo(params, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean data) {

            }

            @Override
            public void onError(String msg) {

            }
        });
        subscriptions.add(disposable);
    }

    public void deleteSubmitTypeRecord(int submitType, String batchNo) {
        // Local only: removes the batch's rows matching the submit type, with the int converted to
        // text for the query.
        GasBottleDaoOpen.deleteSubmitType(String.valueOf(submitType), batchNo);
    }

    public void fillBottle(final String lableNo, final String bottleStatus) {
        Map<String, String> params = new HashMap<>(1);
        // The server key is spelled "lableNo", matching the parameter.
        params.put("lableNo", lableNo);
        Subscription disposable = gasModel.filling(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                // The ApiResult is not inspected; success echoes the caller's label and status
                // back to the view.
                view.showLabelAndStatus(lableNo, bottleStatus);
            }

            @Override
            public void onError(String msg) {
                view.showDealStatus(msg);
            }
        });
        subscriptions.add(disposable);
    }

    public long countBatchRecords(String batchNo) {
        // Counts the local rows stored under this batch number.
        return GasBottleDaoOpen.queryBatchNoCount(batchNo);
    }

    public void queryCustomerByQrCode(String qrCode) {
        Map<String, String> params = new HashMap<>(16);
        params.put("qrCode", qrCode);
        Subscription disposable = customerRepository.getGovCustomerInfo(params, new ResultListener<GovCustomerInfoBean>() {
            @Override
            public void onNext(GovCustomerInfoBean result) {
                if (null == view) {
                    return;
                }
                // Errors are wrapped in a failed GovCustomerInfoBean with the message, so
                // showCustomerInfo handles both outcomes.
                view.showCustomerInfo(result);
            }

            @Override
            public void onError(String msg) {
                if (null == view) {
                    return;
                }
                GovCustomerInfoBean infoBean = new GovCustomerInfoBean();
                infoBean.setMsg(msg);
                infoBean.setSuccess(false);
                view.showCustomerInfo(infoBean);
            }
        });
        subscriptions.add(disposable);
    }

    public void bindCardToCustomer(String customerId, String userCardNo, String qrCodeNo, String cardEntId) {
        // Sends customerId, userCardNo, qrCode and cardEntId to editCustomer to link the card and
        // QR code to that customer.
        Map<String, String> params = new HashMap<>(2);
        params.put("customerId", customerId);
        params.put("userCardNo", userCardNo);
        params.put("qrCode", qrCodeNo);
        params.put("cardEntId", cardEntId);
        Subscription disposable = customerRepository.editCustomer(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                if (null == view) {
                    return;
                }
                view.showApiResult(result);
            }

            @Override
            public void onError(String msg) {
                if (null == view) {
                    return;
                }
                // Messages containing "Future_error" are replaced by the fixed "网络连接失败" text; any
                // other message is shown as received.
                if (msg.contains("Future_error")) {
                    view.showScanError("网络连接失败");
                } else {
                    view.showScanError(msg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void setLastHolderCode(String lastHolderCode) {
        this.lastHolderCode = lastHolderCode;
    }

    /**
     * Set -1 to stop sending opeTypeExtCode with later uploads.
     */
    public void setOpeTypeExtCode(int opeTypeExtCode) {
        this.opeTypeExtCode = opeTypeExtCode;
    }

    public void setPoolOpType(String poolOpType){
        this.poolOpType = poolOpType;
    }

    public void setScanPoolId(String scanPoolId) {
        this.scanPoolId = scanPoolId;
    }
}
