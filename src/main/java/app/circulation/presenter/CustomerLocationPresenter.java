/*
 * Serves a delivery or pickup detail screen with three independent lookups, each backed by its own
 * model. It looks up customer card info from a QR code or user code plus region fields. It also
 * fetches the bottles a vehicle delivered for an order and looks up a coordinate pair. Each lookup
 * reports through its own DeliveryDetailView callback, and a failure is wrapped as a success-false
 * bean holding the message. Every returned Subscription is kept in the inherited subscriptions
 * collection.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.VehicleDeliverBottlesBean;
import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.common.contract.DeliveryDetailView;
import app.common.contract.DeliveryPresenter;
import app.detection.view.MaintainApi;
import rx.Subscription;

/**
 * 配送、提货 获取客户位置信息接口
 */
public class CustomerLocationPresenter extends BasePresenter<DeliveryDetailView> implements DeliveryPresenter {

    /**
     * Serves only loadVehicleDeliverBottles.
     */
    public final TranOrderApi customerRepository = new TranOrderModel();
    /**
     * Serves only loadLocation.
     */
    public final TaskModel taskModel = new TaskModel();

    /**
     * Serves only loadMaintainCustomer.
     */
    public final MaintainApi testModel = new TestModel();

    /**
     * 得到客户信息
     *
     * @param qrCode 二维码或用户dm
     */
    @Override
    public void loadMaintainCustomer(String qrCode, String provinceCode, String cityCode, String areaCode, String address) {
        HashMap<String, String> map = new HashMap<>();
        map.put("qrCode", qrCode);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("areaCode", areaCode);
        map.put("address", address);
        // All five arguments go into the map as given, and the card info or error bean reaches the
        // view through onUserCardInfo.
        Subscription disposable = testModel.getMaintainCustomer(map, new ResultListener<UserCardInfoBean>() {
            @Override
            public void onNext(UserCardInfoBean userCardInfoBean) {
                view.onUserCardInfo(userCardInfoBean);
            }

            @Override
            public void onError(String msg) {
                UserCardInfoBean bean = new UserCardInfoBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.onUserCardInfo(bean);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void loadVehicleDeliverBottles(String orderId) {
        Map<String, String> map = new HashMap<>();
        // The order id is sent under the key toId.
        map.put("toId", orderId);

        Subscription disposable = customerRepository.getVehicleDeliverBottles(map, new ResultListener<VehicleDeliverBottlesBean>() {
            @Override
            public void onNext(VehicleDeliverBottlesBean vehicleDeliverBottlesBean) {
                view.onVehicleDeliverBottles(vehicleDeliverBottlesBean);
            }

            @Override
            public void onError(String msg) {
                VehicleDeliverBottlesBean bean = new VehicleDeliverBottlesBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.onVehicleDeliverBottles(bean);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void loadLocation(String latitude, String longitude) {
        // 坐标
        String location = longitude + "," + latitude;
        String radius = String.valueOf(1);
        String ak = "YOUR_BAIDU_AK";
        String sn = "YOUR_BAIDU_MCODE";
        String language = "bd09ll";

        // The location string puts longitude first, so latitude "30.2" and longitude "120.1"
        // become "120.1,30.2". It is sent with the format "json", the radius "1", the ak and sn
        // values and the bd09ll string.
        Subscription disposable = taskModel.getCode(location, "json", radius, ak, sn, language, new ResultListener<BaiduLocationBean>() {

            @Override
            public void onNext(BaiduLocationBean baiduLocationBean) {
                // The result only reaches the view while one is attached; otherwise it is dropped.
                if (view != null) view.onBaiduLocation(baiduLocationBean);
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    BaiduLocationBean bean = new BaiduLocationBean();
                    bean.setMsg(msg);
                    bean.setSuccess(false);
                    view.onBaiduLocation(bean);
                }
            }
        });

        subscriptions.add(disposable);
    }

}
