/*
 * Loads pages of empty-bottle records for a shop, customer or transport-order context and passes
 * them to an EmptyStoreView. Callers first store the context through the setters (shopCode,
 * customerId, vehicleNo, tranOrderId, opType). They then call one of the two load methods, which
 * read those fields to build the request map. Both loaders ask for 15 rows per page and report
 * failures as a ClEmptyStoreBottleDetailBean with success false, so onStoreBottlesLoaded receives
 * every outcome.
 */
package app.circulation.presenter;

import android.text.TextUtils;

import app.api.EmptyBottleApi;
import app.api.impl.ClScanPoolModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import app.mvp.transport.EmptyStoreContract;
import app.mvp.transport.EmptyStoreView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class EmptyStorePresenter extends BasePresenter<EmptyStoreView> implements EmptyStoreContract {

    /**
     * Typed as the EmptyBottleApi interface; the constructor supplies ClScanPoolModel as the
     * implementation.
     */
    public final EmptyBottleApi bottleModel;

    public EmptyStorePresenter() {
        bottleModel = new ClScanPoolModel();
    }

    /**
     * These fields hold the request context between calls. Nothing in this class resets them, so
     * values set earlier stay in later loads until they are overwritten.
     */
    public String shopCode;
    public String vehicleNo;
    public String tranOrderId;
    public String customerId;
    /**
     * Only loadBottleDetailsByTranOrder reads this field. loadBottleDetails works out its own
     * opType value instead.
     */
    public int opType; // 操作类型（0：用户订单详情 1：商超订单详情）

    public String getCustomerId() {
        return customerId;
    }

    @Override
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getOpType() {
        return opType;
    }

    @Override
    public void setOpType(int opType) {
        this.opType = opType;
    }

    public String getShopCode() {
        return shopCode;
    }

    @Override
    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    @Override
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    @Override
    public String getTranOrderId() {
        return tranOrderId;
    }

    @Override
    public void setTranOrderId(String tranOrderId) {
        this.tranOrderId = tranOrderId;
    }

    @Override
    public void loadBottleDetails(int pageNumber) {
        Map<String, String> map = new HashMap<>(5);
        map.put("pageNumber", String.valueOf(pageNumber));
        // opType follows whichever identifier is set: shopCode alone gives 1 and customerId alone
        // gives 0. If both are non-empty, the customerId branch runs second and overwrites opType
        // with 0. If neither is set, none of opType, shopCode or customerId is sent.
        if (!TextUtils.isEmpty(getShopCode())) {
            map.put("shopCode", String.valueOf(getShopCode()));
            map.put("opType", String.valueOf(1));
        }
        if (!TextUtils.isEmpty(getCustomerId())) {
            map.put("customerId", String.valueOf(getCustomerId()));
            map.put("opType", String.valueOf(0));
        }
        map.put("pageSize", String.valueOf(15));
        // String.valueOf on a null vehicleNo yields the text "null", so this key is always
        // present.
        map.put("vehicleNo", String.valueOf(getVehicleNo()));

        // 请求瓶子列表
        Subscription disposable = bottleModel.getEmptyStoreBottleDetail(map,
                new ResultListener<ClEmptyStoreBottleDetailBean>() {
                    @Override
                    public void onNext(ClEmptyStoreBottleDetailBean clEmptyStoreBottleDetailBean) {
                        view.onStoreBottlesLoaded(clEmptyStoreBottleDetailBean);
                    }

                    @Override
                    public void onError(String msg) {
                        // Failure still reaches onStoreBottlesLoaded, as a bean whose success flag
                        // is false and whose msg holds the error.
                        ClEmptyStoreBottleDetailBean data = new ClEmptyStoreBottleDetailBean();
                        data.setSuccess(false);
                        data.setMsg(msg);

                        view.onStoreBottlesLoaded(data);
                    }
                });

        subscriptions.add(disposable);
    }

    @Override
    public void loadBottleDetailsByTranOrder(int pageNumber) {
        Map<String, String> map = new HashMap<>(5);
        map.put("pageNumber", String.valueOf(pageNumber));
        // Here opType comes from the stored field, not from which identifier is set, and shopCode
        // and customerId may both be sent.
        map.put("opType", String.valueOf(getOpType()));
        if (!TextUtils.isEmpty(getShopCode())) {
            map.put("shopCode", String.valueOf(getShopCode()));
        }
        if (!TextUtils.isEmpty(getCustomerId())) {
            map.put("customerId", String.valueOf(getCustomerId()));
        }
        map.put("vehicleNo", String.valueOf(getVehicleNo()));
        map.put("pageSize", String.valueOf(15));
        // tranOrderId is always sent, and like vehicleNo a null value goes out as "null". This
        // method calls getEmptyStoreBottleList rather than the detail call used by
        // loadBottleDetails.
        map.put("tranOrderId", String.valueOf(getTranOrderId()));

        // 请求瓶子列表
        Subscription disposable = bottleModel.getEmptyStoreBottleList(map,
                new ResultListener<ClEmptyStoreBottleDetailBean>() {
                    @Override
                    public void onNext(ClEmptyStoreBottleDetailBean emptyStoreDetailBean) {
                        view.onStoreBottlesLoaded(emptyStoreDetailBean);
                    }

                    @Override
                    public void onError(String msg) {
                        // Wraps failures the same way as loadBottleDetails.
                        ClEmptyStoreBottleDetailBean data = new ClEmptyStoreBottleDetailBean();
                        data.setSuccess(false);
                        data.setMsg(msg);

                        view.onStoreBottlesLoaded(data);
                    }
                });

        subscriptions.add(disposable);
    }
}
