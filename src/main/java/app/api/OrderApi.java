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

import j.j_2;

import java.util.Map;

import retrofit2.http.FieldMap;

public interface OrderApi {
    /**
     * Cancel, deliver, receive, modify and sign return only ApiResult, with no typed payload.
     */
    j_2 cancelOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    j_2 getBillingOrder(Map<String, String> params, ResultListener<BillingOrderBean> resultListener);

    /**
     * 确认订单
     */
    j_2 confirmOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * 获取订单相关的数据
     */
    j_2 getOrderString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    j_2 deliverOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    j_2 receiveOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    j_2 payOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    // 退款
    j_2 refundOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    // 订单评价
    j_2 rateOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    j_2 getDeliveryFeeConfig(@FieldMap Map<String, String> params, ResultListener<DeliveryFeeConfigBean> resultListener);

    j_2 getCancelReasons(@FieldMap Map<String, String> params, ResultListener<OrderCancelReasonBean> resultListener);

    j_2 modifyOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    // 关闭订单
    j_2 closeOrder(@FieldMap Map<String, String> params, ResultListener<ApiResult> resultListener);

    // 获取订单列表
    j_2 getOrderList(Map<String, String> params, ResultListener<OrderListBean> resultListener);

    /**
     * Returns StringDataListBean, whereas getOrderString returns StringDataBean.
     */
    j_2 getOrderStringList(Map<String, String> params, ResultListener<StringDataListBean> resultListener);

    j_2 signOrder(Map<String, String> params, ResultListener<ApiResult> resultListener);

    j_2 getOrderGps(Map<String, String> params, ResultListener<OrderGpsBean> resultListener);

    /**
     * Result bean comes from the distribution2task package, not the order model package.
     */
    j_2 getProductList(Map<String, String> params, ResultListener<ProductListBean> resultListener);
}
