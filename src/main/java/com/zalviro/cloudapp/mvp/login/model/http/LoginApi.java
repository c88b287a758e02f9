/*
 * Declares a Retrofit service. The form-encoded POSTs send a field map and return an RxJava
 * Observable of the parsed result, while the GET downloads hand back the raw ResponseBody. Fixed
 * paths start with a slash, so they resolve from the host root of the base URL; download and
 * downPic instead take the whole URL on each call.
 */
package com.zalviro.cloudapp.mvp.login.model.http;

import com.zalviro.cloudapp.mvp.login.model.entity.CardNoBean;
import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;

import app.base.ApiResult;

import okhttp3.ResponseBody;

import rx.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface LoginApi {

    @FormUrlEncoded
    @POST("/cloudApp/onlines/sendgps")
    Observable<ApiResult> sendGps(@FieldMap Map<String, String> map);


    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @GET("/cloudApp/ver/downloadApk")
    Call<ResponseBody> downloadApk(
            @QueryMap Map<String, String> map
    );

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    @GET
    @Streaming
    Observable<ResponseBody> downPic(@Url String url);

    @FormUrlEncoded
    @POST("/cloudApp/ver/downloadApk")
    Observable<SwitchOrgBean> dowloadApk1(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/PublicModule/reloadCache")
    Observable<ApiResult> reloadCache(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/framework/webApi/gascardinfo/getNO")
    Observable<CardNoBean> getNo(@FieldMap Map<String, String> map);
}
