/*
 * Declares the transfer-order calls: string and data lookups, file and image uploads, submission,
 * vehicle bottles, vehicles and employees, shop orders and their details, shop and business info,
 * supply counts, supply customer orders, business customer bottles and order info. Each call takes
 * a params map and a typed ResultListener, and returns an rx Subscription that can be
 * unsubscribed. Uploads use okhttp RequestBody values, and the other calls use String values.
 * submitTranOrder is the only call here that replies with ApiResult.
 */
package app.api;

import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderBean;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;
import com.zalviro.cloudapp.mvp.circulation.model.VehicleDeliverBottlesBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.BusinessCustomerBottleListBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.ShopAndBusinessInfoBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderShopSupplyBotCntBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiResult;
import app.base.ResultListener;

import okhttp3.RequestBody;
import rx.Subscription;

import java.util.Map;

public interface TranOrderApi {
    /**
     * getTranOrderString, getTranOrderData and getTranOrderInfoString all deliver StringDataBean.
     */
    Subscription getTranOrderString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    Subscription getTranOrderData(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    /**
     * Both uploads here take RequestBody map values and return StringDataBean, not ApiResult.
     */
    Subscription uploadTranOrderFile(Map<String, RequestBody> params, ResultListener<StringDataBean> resultListener);

    /**
     * Submission replies only with success or failure, through ApiResult.
     */
    Subscription submitTranOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * Bottles on a delivery vehicle arrive as VehicleDeliverBottlesBean from the circulation
     * package.
     */
    Subscription getVehicleDeliverBottles(Map<String, String> params, ResultListener<VehicleDeliverBottlesBean> resultListener);


    /**
     * Vehicles and employees come back together in one VehiclesAndEmployeesBean.
     */
    Subscription getVehiclesAndEmployees(Map<String, String> params, ResultListener<VehiclesAndEmployeesBean> resultListener);

    /**
     * The list of shop orders uses ShopTranOrderBean, and getShopTranOrderDetail uses
     * ShopTranOrderDetailBean.
     */
    Subscription getShopTranOrders(Map<String, String> params, ResultListener<ShopTranOrderBean> resultListener);

    Subscription getShopAndBusinessInfo(Map<String, String> params, ResultListener<ShopAndBusinessInfoBean> resultListener);

    Subscription uploadTranOrderImage(Map<String, RequestBody> params,
                             ResultListener<StringDataBean> resultListener);


    Subscription getShopTranOrderDetail(Map<String, String> params, ResultListener<ShopTranOrderDetailBean> resultListener);

    /**
     * The supply bottle count arrives as TranOrderShopSupplyBotCntBean.
     */
    Subscription getShopSupplyBottleCount(Map<String, String> params, ResultListener<TranOrderShopSupplyBotCntBean> resultListener);

    Subscription getSupplyCustomerTranOrders(Map<String, String> params, ResultListener<SupplyCustomerTranOrdersBean> resultListener);

    /**
     * The business customer bottle list comes from the detection entity package.
     */
    Subscription getBusinessCustomerBottles(Map<String, String> params, ResultListener<BusinessCustomerBottleListBean> resultListener);

    Subscription getTranOrderInfoString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    /**
     * Gives order info as TranOrderInfoBean, whereas getTranOrderInfoString gives it as
     * StringDataBean.
     */
    Subscription getTranOrderInfo(Map<String, String> params, ResultListener<TranOrderInfoBean> resultListener);

}
