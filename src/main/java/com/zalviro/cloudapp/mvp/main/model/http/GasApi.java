/*
 * Declares the app's server calls as a Retrofit interface; Retrofit builds the implementation at
 * runtime. Each method returns an RxJava 1 Observable that sends the HTTP request when subscribed
 * and emits the parsed response type. Requests take three shapes. Form-encoded posts send a map of
 * string fields. Multipart posts send a map of request-body parts. JSON posts take a prepared body
 * plus a map that is appended to the URL as query parameters. The one streaming GET returns the
 * raw ResponseBody unbuffered, so the caller must read and close it.
 */
package com.zalviro.cloudapp.mvp.main.model.http;

import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerServiceBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.BottleProblemRecordsBean;
import com.zalviro.cloudapp.mvp.login.model.entity.OrgJobsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.AllProductPriceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.DayDetailsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.HistoricalBean;
import com.zalviro.cloudapp.mvp.main.model.entity.ProductPriceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.main.model.entity.WxResultBean;
import com.zalviro.cloudapp.mvp.order.model.RentBottleDetailBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import app.base.ApiResult;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 气站APP API
 */
public interface GasApi {
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/pay/createOrder")
    Observable<WxResultBean> weChatCreateOrder(@Body RequestBody body);

    /**
     * The four scale queries below share this one path and the same OrgJobsBean response, so only
     * the keys and values in the field map set them apart on the wire.
     */
    @FormUrlEncoded
    @POST("/cloudApp/ ")
    Observable<OrgJobsBean> getScaleSiteList(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/cloudApp/ ")
    Observable<OrgJobsBean> getScaleList(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/cloudApp/ ")
    Observable<OrgJobsBean> getScaleDetail(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/cloudApp/ ")
    Observable<OrgJobsBean> getScaleSiteStatistics(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/Scale/testfill")
    Observable<ApiResult> testFill(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/Scale/filling")
    Observable<ApiResult> filling(@FieldMap Map<String, String> params);

    /**
     * Reads problem records with a form post and parses the reply into BottleProblemRecordsBean;
     * the update and save calls for the same records use multipart instead.
     */
    @FormUrlEncoded
    @POST("/cloudApp/ProblemRecord/readBottleProblemRecords")
    Observable<BottleProblemRecordsBean> readBottleProblemRecord(@FieldMap Map<String, String> params);

    @Multipart
    @POST("/cloudApp/ProblemRecord/updateBottleProblemRecord")
    Observable<StringDataBean> updateBottleProblemRecord(@PartMap Map<String, RequestBody> params);

    /**
     * 按批次号删除操作记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/cloudApp/appOpeRecordAPI/deleteRecordByBatchNo")
    Observable<StringDataBean> deleteRecordByBatchNo(@FieldMap Map<String, String> params);
    /**
     * 保存瓶子问题记录
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("/cloudApp/ProblemRecord/saveBottleProblemRecord")
    Observable<StringDataBean> saveBottleProblemRecord(@PartMap Map<String, RequestBody> params);
    /**
     * 保存APP相关用户的操作记录 AppOperationRecord Users
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/cloudApp/appOpeRecordAPI/addAppOperationRecord")
    Observable<AppOperationRecordBean> addAppOperationRecord(@Body RequestBody body, @QueryMap Map<String, String> headers);

    /**
     * 确认操作记录
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/cloudApp/appOpeRecordAPI/confirmAppOperationRecord")
    Observable<ApiResult> confirmAppOperationRecord(@Body RequestBody body, @QueryMap Map<String, String> headers);

    /**
     * 批量提交交接和回收
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/cloudApp/appOpeRecordAPI/batchCommitHandoverAndRecycle")
    Observable<ApiResult> batchCommitHandoverAndRecycle(@Body RequestBody body, @QueryMap Map<String, String> headers);

    /**
     * 获取客户信息
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/cloudApp/appOpeRecordAPI/getCustomerInfo")
    Observable<UserCardInfoBean> getCustomerInfo(@Body RequestBody body, @QueryMap Map<String, String> headers);

    /**
     * 瓶子时段查看
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/cloudApp/appOpeRecordAPI/getDayCircleBottleCount")
    Observable<HistoricalBean> getDayCircleBottleCount(@Body RequestBody body, @QueryMap Map<String, String> headers);

    /**
     * 瓶子时段查看 APP 明细
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/cloudApp/appOpeRecordAPI/getDayCircleBottleList")
    Observable<DayDetailsBean> getDayCircleBottleList(@Body RequestBody body, @QueryMap Map<String, String> headers);

    /**
     * 修改钢瓶价格
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/cloudApp/ProductPrice/saveProductPrice")
    Observable<StringDataBean> saveProductPrice(@FieldMap Map<String, String> params);
    /**
     * 查询商户上一次修改 价格时选中的所有商品和价格详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/cloudApp/ProductPrice/loadAllProductPrice")
    Observable<AllProductPriceBean> loadAllProductPrice(@FieldMap Map<String, String> params);


    //查询商品信息和价格信息
    @FormUrlEncoded
    @POST("/cloudApp/Product/readProductPrice")
    Observable<ProductPriceBean> readProductPrice(@FieldMap Map<String, String> params);

    //查询商品信息和价格信息（含押金和租金）
    @FormUrlEncoded
    @POST("/cloudApp/Product/readProductPriceWithDepositRent")
    Observable<CustomerServiceBean> readProductPriceWithDepositRent(@FieldMap Map<String, String> params);

    /**
     * 下载图片
     * @param url
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadImg(@Url String url);

    /**
     * Form post answered with RentBottleDetailBean; like the other paths here it starts with a
     * slash, so any path segment in the base URL is ignored.
     */
    @FormUrlEncoded
    @POST("/cloudApp/Clearmanagement/readRentBottleDetail")
    Observable<RentBottleDetailBean> readRentBottleDetail(@FieldMap Map<String, String> params);
}
