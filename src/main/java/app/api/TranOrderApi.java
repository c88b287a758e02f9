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

import g.a0;
import j.j_2;

import java.util.Map;

/**
 * Transfer-order calls: a parameter map plus a listener typed to the result bean.
 */
public interface TranOrderApi {
    /**
     * getTranOrderString, getTranOrderData and getTranOrderInfoString all return StringDataBean.
     */
    j_2 getTranOrderString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    j_2 getTranOrderData(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    /**
     * Both uploads here take a0 map values and return StringDataBean, not ApiResult.
     */
    j_2 uploadTranOrderFile(Map<String, a0> params, ResultListener<StringDataBean> resultListener);

    /**
     * The only call here that returns ApiResult.
     */
    j_2 submitTranOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    j_2 getVehicleDeliverBottles(Map<String, String> params, ResultListener<VehicleDeliverBottlesBean> resultListener);


    j_2 getVehiclesAndEmployees(Map<String, String> params, ResultListener<VehiclesAndEmployeesBean> resultListener);

    /**
     * Shop orders use ShopTranOrderBean for the list and ShopTranOrderDetailBean for one order.
     */
    j_2 getShopTranOrders(Map<String, String> params, ResultListener<ShopTranOrderBean> resultListener);

    j_2 getShopAndBusinessInfo(Map<String, String> params, ResultListener<ShopAndBusinessInfoBean> resultListener);

    j_2 uploadTranOrderImage(Map<String, a0> params,
                             ResultListener<StringDataBean> resultListener);


    j_2 getShopTranOrderDetail(Map<String, String> params, ResultListener<ShopTranOrderDetailBean> resultListener);

    j_2 getShopSupplyBottleCount(Map<String, String> params, ResultListener<TranOrderShopSupplyBotCntBean> resultListener);

    j_2 getSupplyCustomerTranOrders(Map<String, String> params, ResultListener<SupplyCustomerTranOrdersBean> resultListener);

    j_2 getBusinessCustomerBottles(Map<String, String> params, ResultListener<BusinessCustomerBottleListBean> resultListener);

    j_2 getTranOrderInfoString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    /**
     * Returns a typed TranOrderInfoBean, whereas getTranOrderInfoString returns StringDataBean.
     */
    j_2 getTranOrderInfo(Map<String, String> params, ResultListener<TranOrderInfoBean> resultListener);

}
