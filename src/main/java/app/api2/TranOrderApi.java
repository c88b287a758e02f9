package app.api2;

import com.zalviro.cloudapp.mvp.circulation.model.CheckSitesBean;
import com.zalviro.cloudapp.mvp.circulation.model.FillingSitesBean;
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

import okhttp3.RequestBody;

import java.util.Map;

import app.base.ApiResult;
import rx.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 流转订单相关接口 Api
 */
public interface TranOrderApi {


    // 查询流转订单信息
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/queryTranOrderByInfo")
    Observable<TranOrderInfoBean> queryTranOrderByInfo(@FieldMap Map<String, String> params);

    // 查询当前商店流转订单详情
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/queryCurrentShopTranOrderDetail")
    Observable<ShopTranOrderDetailBean> queryCurrentShopTranOrderDetail(@FieldMap Map<String, String> params);

    // 获取当前商店流转订单
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/getCurrentShopTranOrder")
    Observable<ShopTranOrderBean> getCurrentShopTranOrder(@FieldMap Map<String, String> params);

    // 查询车辆及员工信息
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/queryVehiclesAndEmployees")
    Observable<VehiclesAndEmployeesBean> queryVehiclesAndEmployees(@FieldMap Map<String, String> params);

    // 查询商店及企业信息
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/queryShopAndBusinessInfo")
    Observable<ShopAndBusinessInfoBean> queryShopAndBusinessInfo(@FieldMap Map<String, String> params);

    // 签名后修改商店流转明细
    @Multipart
    @POST("/cloudApp/tranOrderInfos/editeTranShopDetailBySign")
    Observable<StringDataBean> editeTranShopDetailBySign(@PartMap Map<String, RequestBody> params);

    // 生成物流订单
    @Multipart
    @POST("/cloudApp/tranOrderInfos/createTranOrderInfo")
    Observable<StringDataBean> createTranOrderInfo(@PartMap Map<String, RequestBody> params);

    // 气瓶送充装
    @FormUrlEncoded
    @POST("/cloudApp/ClScanPool/goToBottleFilling")
    Observable<StringDataBean> goToBottleFilling(@FieldMap Map<String, String> params);

    // 气瓶送检测
    @FormUrlEncoded
    @POST("/cloudApp/ClScanPool/goToBottleTest")
    Observable<StringDataBean> goToBottleTest(@FieldMap Map<String, String> params);

    // 查询企业充装站
    @FormUrlEncoded
    @POST("/cloudApp/Org/queryEntGasStations")
    Observable<FillingSitesBean> queryEntGasStations(@FieldMap Map<String, String> params);

    // 查询企业检测站
    @FormUrlEncoded
    @POST("/cloudApp/Org/queryEntTestOrgs")
    Observable<CheckSitesBean> queryEntTestOrgs(@FieldMap Map<String, String> params);

    // 获取车辆配送的气瓶
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/getVehicleDeliveryBottles")
    Observable<VehicleDeliverBottlesBean> getVehicleDeliveryBottles(@FieldMap Map<String, String> params);

    // 查询企业客户气瓶列表
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/queryBusinessCustBotList")
    Observable<BusinessCustomerBottleListBean> queryBusinessCustBotList(@FieldMap Map<String, String> params);

    // 创建流转订单明细
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/createTranOrderDetails")
    Observable<ApiResult> createTranOrderDetails(@FieldMap Map<String, String> params);

    // 获取流转订单商店供应气瓶数量
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/getTranOrderShopSupplyBotCnt")
    Observable<TranOrderShopSupplyBotCntBean> getTranOrderShopSupplyBotCnt(@FieldMap Map<String, String> params);

    // 获取供应客户的流转订单
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/getSupplyCustTranOrders")
    Observable<SupplyCustomerTranOrdersBean> getSupplyCustTranOrders(@FieldMap Map<String, String> params);

    // 删除商店流转明细
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/removeTranShopInfoDetails")
    Observable<StringDataBean> removeTranShopInfoDetails(@FieldMap Map<String, String> params);

    // 删除企业客户气瓶明细
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/removeBusinessCustBottleDetails")
    Observable<StringDataBean> removeBusinessCustBottleDetails(@FieldMap Map<String, String> params);

    // 物流订单废除
    @FormUrlEncoded
    @POST("/cloudApp/tranOrderInfos/removeTranOrderInfos")
    Observable<StringDataBean> removeTranOrderInfos(@FieldMap Map<String, String> params);
}
