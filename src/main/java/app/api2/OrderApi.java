package app.api2;

import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.order.model.DeliveryFeeConfigBean;
import com.zalviro.cloudapp.mvp.order.model.OrderCancelReasonBean;
import com.zalviro.cloudapp.mvp.order.model.OrderGpsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.scan.model.StringDataListBean;

import java.util.Map;

import app.base.ApiResult;
import rx.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单相关接口 Api
 */
public interface OrderApi {


    //获取当前用户订单提醒数量
    @FormUrlEncoded
    @POST("/cloudApp/order/getCurrentUserOrderTipsCnt")
    Observable<StringDataBean> queryOrderTipsCount(@FieldMap Map<String, String> params);

    //取消订单
    @FormUrlEncoded
    @POST("/cloudApp/order/cancelOrder")
    Observable<ApiResult> cancelOrder(@FieldMap Map<String, String> params);

    //确认订单
    @FormUrlEncoded
    @POST("/cloudApp/order/confirmOrder")
    Observable<ApiResult> confirmOrder(@FieldMap Map<String, String> params);

    //获取配送费配置
    @FormUrlEncoded
    @POST("/cloudApp/order/getDeliveryfeeConfig")
    Observable<DeliveryFeeConfigBean> getDeliveryFeeConfig(@FieldMap Map<String, String> params);

    //创建订单(新接口)
    @FormUrlEncoded
    @POST("/cloudApp/order/createOrderNew")
    Observable<ApiResult> createOrderNew(@FieldMap Map<String, String> params);

    //查询配送订单列表
    @FormUrlEncoded
    @POST("/cloudApp/order/deliverOrderList")
    Observable<OrderListBean> queryDeliverOrderList(@FieldMap Map<String, String> params);

    //提醒订单
    @FormUrlEncoded
    @POST("/cloudApp/order/remindOrder")
    Observable<ApiResult> remindOrder(@FieldMap Map<String, String> params);

    //派单
    @FormUrlEncoded
    @POST("/cloudApp/order/allocateOrder")
    Observable<ApiResult> allocateOrder(@FieldMap Map<String, String> params);

    //创建订单
    @FormUrlEncoded
    @POST("/cloudApp/order/createOrder")
    Observable<ApiResult> createOrder(@FieldMap Map<String, String> params);

    //完成订单配送
    @FormUrlEncoded
    @POST("/cloudApp/order/deliveryCompleted")
    Observable<ApiResult> completeDelivery(@FieldMap Map<String, String> params);

    //退回订单
    @FormUrlEncoded
    @POST("/cloudApp/order/returnTheOrder")
    Observable<ApiResult> returnOrder(@FieldMap Map<String, String> params);

    //转单
    @FormUrlEncoded
    @POST("/cloudApp/order/transferOrder")
    Observable<ApiResult> transferOrder(@FieldMap Map<String, String> params);

    //退款订单
    @FormUrlEncoded
    @POST("/cloudApp/order/refundOrder")
    Observable<ApiResult> refundOrder(@FieldMap Map<String, String> params);

    //订单结账
    @FormUrlEncoded
    @POST("/cloudApp/order/billingOrder")
    Observable<BillingOrderBean> billingOrder(@FieldMap Map<String, String> params);

    //扫描订单
    @FormUrlEncoded
    @POST("/cloudApp/order/scanSetterOrder")
    Observable<StringDataListBean> scanSetterOrder(@FieldMap Map<String, String> params);

    //查询订单取消理由
    @FormUrlEncoded
    @POST("/cloudApp/order/orderCancelDisplay")
    Observable<OrderCancelReasonBean> queryOrderCancelReasons(@FieldMap Map<String, String> params);

    //获取配送订单的位置信息
    @FormUrlEncoded
    @POST("/cloudApp/order/getDeliveryOrderGps")
    Observable<OrderGpsBean> getDeliveryOrderGps(@FieldMap Map<String, String> params);

    //查询商品列表
    @FormUrlEncoded
    @POST("/cloudApp/order/queryProductList")
    Observable<ProductListBean> queryProductList(@FieldMap Map<String, String> params);
}
