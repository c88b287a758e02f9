/*
 * Runs three independent requests for the maintenance screen: a ten-row page of maintenance
 * history, reverse lookup of a picked map point into an address, and a customer lookup by scanned
 * QR code plus location. The history and customer calls report failure through the same view
 * method as success, using a bean with success false and the error in msg. The location call
 * reports failure through showMaintainError instead. Each request's subscription is added to the
 * base presenter's subscriptions.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainHistoryBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.detection.view.MaintainView;

/**
 * 维保记录：分页查询维保历史，地图选点逆地理编码，扫码查询政府客户
 */
public class MaintainPresenter extends BasePresenter<MaintainView> {

    public final TestModel testModel = new TestModel();

    public final TaskModel taskModel = new TaskModel();

    /**
     * page arrives already as text and is sent unchanged, unlike FillingRecordPresenter, which
     * takes an int; rows is fixed at 10.
     */
    public void loadMaintainHistory(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", String.valueOf(10));
        rx.Subscription disposable = testModel.getMaintainHistory(params, new ResultListener<MaintainHistoryBean>() {
            @Override
            public void onNext(MaintainHistoryBean bean) {
                view.showMaintainHistory(bean);
            }

            @Override
            public void onError(String msg) {
                MaintainHistoryBean bean = new MaintainHistoryBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.showMaintainHistory(bean);
            }
        });
        subscriptions.add(disposable);
    }

    public void locateAddress(String longitude, String latitude) {
        // The query puts latitude first: longitude 120.1 and latitude 30.2 give "30.2,120.1".
        String location = latitude + "," + longitude;
        // Apart from the location, every argument is a constant: format "json", the number 1 sent
        // as text, two key strings and a coordinate type.
        rx.Subscription disposable = taskModel.getCode(location, "json", String.valueOf(1), "YOUR_BAIDU_AK"
                , "YOUR_BAIDU_MCODE"
                , "bd09ll", new ResultListener<BaiduLocationBean>() {
                    @Override
                    public void onNext(BaiduLocationBean bean) {
                        view.showLocation(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed lookup goes to the general error display rather than
                        // showLocation, so the view never gets an empty location bean.
                        view.showMaintainError(msg);
                    }
                });
        subscriptions.add(disposable);
    }

    /**
     * All seven values are sent as given under the server's key names; qrcode goes out as qrCode
     * and addr as address.
     */
    public void loadCustomerByQrCode(String qrcode, String provinceCode, String cityCode,
                                     String areaCode, String addr, String lng, String lat) {
        Map<String, String> params = new HashMap<>();
        params.put("qrCode", qrcode);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("areaCode", areaCode);
        params.put("address", addr);
        params.put("lng", lng);
        params.put("lat", lat);
        rx.Subscription disposable = testModel.getMaintainCustomer(params, new ResultListener<UserCardInfoBean>() {
            @Override
            public void onNext(UserCardInfoBean bean) {
                view.showUserCard(bean);
            }

            @Override
            public void onError(String msg) {
                UserCardInfoBean bean = new UserCardInfoBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.showUserCard(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
