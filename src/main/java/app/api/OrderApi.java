/*
 * Declares the order lifecycle calls: billing, confirm, deliver, receive, sign, pay, refund, rate,
 * modify, cancel, close, listing, GPS, delivery fees, cancel reasons, products and scan setting.
 * Each call takes a params map and a ResultListener for its result, and returns an rx Subscription
 * that can be unsubscribed. State-changing calls reply with ApiResult, and lookups have their own
 * beans. Some parameters carry Retrofit's @FieldMap annotation, which marks a map as form-encoded
 * fields for code that reads it.
 */
package app.api;

import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.order.model.DeliveryFeeConfigBean;
import com.zalviro.cloudapp.mvp.order.model.OrderCancelReasonBean;
import com.zalviro.cloudapp.mvp.order.model.OrderGpsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.scan.model.StringDataListBean;

import app.base.ApiResult;
import app.base.ResultListener;

import rx.Subscription;

import java.util.Map;

import retrofit2.http.FieldMap;

public interface OrderApi {
    /**
     * Cancelling replies with ApiResult only; getCancelReasons supplies its list of reasons
     * separately as OrderCancelReasonBean.
     */
    Subscription cancelOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * The billing result type comes from the bluetooth model package.
     */
    Subscription getBillingOrder(Map<String, String> params, ResultListener<BillingOrderBean> resultListener);

    /**
     * 确认订单
     */
    Subscription confirmOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * 获取订单相关的数据
     */
    Subscription getOrderTipsCount(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    /**
     * deliverOrder, receiveOrder and signOrder all reply with ApiResult only.
     */
    Subscription deliverOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    Subscription receiveOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    Subscription payOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    // 退款
    Subscription refundOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    // 订单评价
    Subscription rateOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * The fee settings arrive as DeliveryFeeConfigBean.
     */
    Subscription getDeliveryFeeConfig(@FieldMap Map<String, String> params, ResultListener<DeliveryFeeConfigBean> resultListener);

    Subscription getCancelReasons(@FieldMap Map<String, String> params, ResultListener<OrderCancelReasonBean> resultListener);

    Subscription modifyOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    // 关闭订单
    Subscription closeOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    // 获取订单列表
    Subscription getOrderList(Map<String, String> params, ResultListener<OrderListBean> resultListener);

    /**
     * Returns StringDataListBean, whereas getOrderTipsCount returns StringDataBean.
     */
    Subscription scanSetterOrder(Map<String, String> params, ResultListener<StringDataListBean> resultListener);

    Subscription signOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * Location data for an order arrives as OrderGpsBean.
     */
    Subscription getOrderGps(Map<String, String> params, ResultListener<OrderGpsBean> resultListener);

    /**
     * The product list bean comes from the distribution2task package, not the order package.
     */
    Subscription getProductList(Map<String, String> params, ResultListener<ProductListBean> resultListener);
}
