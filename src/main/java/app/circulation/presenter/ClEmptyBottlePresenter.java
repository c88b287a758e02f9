/*
 * Loads empty-bottle detail for a vehicle and submits an empty-bottle request, reporting to a
 * ClEmptyBottleView. The vehicle number and transport order id live in fields that the setters
 * fill. Each request reads them through the getters when it builds its parameter map, so they must
 * be set before the load methods run. Both detail loads report through onDetailLoaded, and the
 * submit call reports through onSubmitResult. A failure becomes a bean with success false and the
 * message.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.HashMap;
import java.util.Map;

import app.api.EmptyBottleApi;
import app.api.impl.ClScanPoolModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.common.contract.ClEmptyBottleContract;
import app.common.contract.ClEmptyBottleView;
import rx.Subscription;

public class ClEmptyBottlePresenter extends BasePresenter<ClEmptyBottleView> implements ClEmptyBottleContract {

    public final EmptyBottleApi repository = new ClScanPoolModel();
    /**
     * Read by all three requests at call time, so a new value affects only requests made after it
     * is set.
     */
    public String vehicleNo;
    /**
     * Read only by loadTranDetail.
     */
    public String tranOrderId;

    @Override
    public void loadTranDetail() {
        Map<String, String> map = new HashMap<>(2);
        map.put("tranOrderId", getTranOrderId());
        map.put("vehicleNo", getVehicleNo());
        Subscription disposable = repository.getEmptyBottleDetail(map, new ResultListener<ClEmptyBottleDetailBean>() {
            @Override
            public void onNext(ClEmptyBottleDetailBean emptyBottleDetailBean) {
                view.onDetailLoaded(emptyBottleDetailBean);
            }

            @Override
            public void onError(String msg) {
                // The error bean goes through onDetailLoaded like a real result, with success
                // false carrying the failure.
                ClEmptyBottleDetailBean bean = new ClEmptyBottleDetailBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.onDetailLoaded(bean);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void loadVehicleDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("vehicleNo", getVehicleNo());
        Subscription disposable = repository.getEmptyBottleList(map, new ResultListener<ClEmptyBottleDetailBean>() {
            @Override
            public void onNext(ClEmptyBottleDetailBean emptyBottleDetailBean) {
                view.onDetailLoaded(emptyBottleDetailBean);
            }

            @Override
            public void onError(String msg) {
                ClEmptyBottleDetailBean bean = new ClEmptyBottleDetailBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.onDetailLoaded(bean);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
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
    public void setTranOrderId(String id) {
        tranOrderId = id;
    }

    @Override
    public void loadEmptyBottleString() {
        Map<String, String> map = new HashMap<>(2);
        map.put("vehicleNo", getVehicleNo());
        // Adds the current employee id from UserSession next to the vehicle number; the string
        // result goes to onSubmitResult.
        map.put("curEmpId", UserSession.getUserEmpId());
        Subscription disposable = repository.getEmptyBottleString(map, new ResultListener<StringDataBean>() {

            @Override
            public void onNext(StringDataBean stringDataBean) {
                view.onSubmitResult(stringDataBean);
            }

            @Override
            public void onError(String msg) {
                StringDataBean bean = new StringDataBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.onSubmitResult(bean);
            }
        });
        subscriptions.add(disposable);
    }

}
