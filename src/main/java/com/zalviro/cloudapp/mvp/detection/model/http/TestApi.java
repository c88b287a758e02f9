/*
 * Declares the Retrofit endpoints that the detection screens call for maintenance reports, bottle
 * test submissions, filling checks and a chat friend request. Each method returns an RxJava 1
 * Observable that sends its POST when subscribed. Most methods send the entries of a string map as
 * form fields, while the bottle test update sends multipart parts instead. Because every path
 * begins with "/", Retrofit resolves it against the host of the base URL and drops any path the
 * base URL carries, so the /cloudApp and /rqqpjg/webApi roots share one host.
 */
package com.zalviro.cloudapp.mvp.detection.model.http;

import com.zalviro.cloudapp.mvp.detection.model.entity.BottleTestSubmitBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeRecordBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingCheckSubmitBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainHistoryBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainReportDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import app.base.ApiResult;

import okhttp3.RequestBody;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface TestApi{
    /**
     * Each map entry becomes one form field. The response body is converted straight into
     * UserCardInfoBean by whatever converter the Retrofit instance was built with.
     */
    @FormUrlEncoded
    @POST("/cloudApp/Customer/queryGovCustomerCardInfo")
    Observable<UserCardInfoBean> getMaintainCustomer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/maintainReport/queryMaintainReportList")
    Observable<MaintainHistoryBean> getMaintainHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/maintainReport/queryMaintainReportInfo")
    Observable<MaintainReportDetailBean> getMaintainHistoryDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/maintainReport/createMaintainReportInfo")
    Observable<StringDataBean> submitMaintainResult(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/BottleTestSubmit/queryBottleTestSubmits")
    Observable<BottleTestSubmitBean> queryBottleTestSubmit(@FieldMap Map<String, String> map);

    /**
     * Returns the shared ApiResult type rather than a submission-specific bean.
     */
    @FormUrlEncoded
    @POST("/cloudApp/BottleTestSubmit/saveBottleTestSubmit")
    Observable<ApiResult> saveBottleTestSubmit(@FieldMap Map<String, String> map);

    @Multipart
    @POST("/cloudApp/BottleTestSubmit/updateBottleTestSubmit")
    Observable<ApiResult> updateBottleTestSubmit(@PartMap Map<String, RequestBody> requestBodyMap);



    //查询灌前检查
    @FormUrlEncoded
    @POST("/rqqpjg/webApi/bottleFillQianCheck")
    Observable<FillingBeforeBean> bottleFillQianCheck(@FieldMap Map<String, String> map);

    //查询灌装记录
    @FormUrlEncoded
    @POST("/rqqpjg/webApi/queryFillCheckDetail")
    Observable<FillingBeforeRecordBean> queryFillCheckDetail(@FieldMap Map<String, String> map);

    //灌前检查合格率变化
    @FormUrlEncoded
    @POST("/rqqpjg/webApi/queryFillQianCheckSum")
    Observable<FillingBeforeOverviewBean> queryFillQianCheckSum(@FieldMap Map<String, String> map);

    //灌装检查合格率变化
    @FormUrlEncoded
    @POST("/rqqpjg/webApi/queryFillScaleCount")
    Observable<FillingBeforeOverviewBean> queryFillScaleCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/BottleFillingCheckItem/queryBottleFillingCheckItem")
    Observable<FillingCheckSubmitBean> getBeforeCheckInfo(@FieldMap Map<String, String> map);

    /**
     * Pairs with getBeforeCheckInfo above and answers with a StringDataBean, like
     * submitMaintainResult.
     */
    @FormUrlEncoded
    @POST("/cloudApp/BottleFillingCheckItem/saveBottleFillingCheckItem")
    Observable<StringDataBean> submitBeforeCheckInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cloudApp/Chat/scanAddFriend")
    Observable<ApiResult> scanAddFriend(@FieldMap Map<String, String> map);
}
