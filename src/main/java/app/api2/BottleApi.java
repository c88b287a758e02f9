/*
 * Declares the Retrofit service for bottle endpoints under /cloudApp/bottle. These cover record
 * lookup, creation, label binding, label codes, statistics and configuration. Every method is a
 * POST. Most send the caller's String map as url-encoded form fields, while the two multipart
 * methods take RequestBody parts keyed by part name. Each call returns an RxJava 1 Observable, and
 * Retrofit sends nothing until that Observable is subscribed. The leading slash in each path makes
 * Retrofit resolve it against the host of the base URL, dropping any path the base URL carries.
 */
package app.api2;

import com.zalviro.cloudapp.mvp.detection.model.entity.BottleDetectionRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.AgentCustomerBean;
import com.zalviro.cloudapp.mvp.main.model.entity.ArchivesInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleConvenienceCfgBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleStatsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.NfcNoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.ShopsClInfoCountBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.scan.model.LabelCodeBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClDetailsBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoCountBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoListBean;

import app.base.ApiResult;

import okhttp3.RequestBody;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface BottleApi {
    //整瓶信息增改查
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleInfo")
    Observable<PelriBexInfoBean> queryBottleInfo(@FieldMap Map<String, String> params);

    /**
     * Answers with BottlesBean, the same type as queryBottlesByUseStatus, not the single
     * PelriBexInfoBean that queryBottleInfo returns.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottlesByAnyCode")
    Observable<BottlesBean> queryBottlesByAnyCode(@FieldMap Map<String, String> params);

    /**
     * The bulk delete answers with StringDataBean, while the single deleteBottle answers with a
     * bare ApiResult, so callers must handle the two results differently.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/deleteBottles")
    Observable<StringDataBean> deleteBottles(@FieldMap Map<String, String> params);

    /**
     * Shares PelriBexInfoBean with queryBottleInfo, bindBottleSealCode and queryBottleWithCheck,
     * so callers can reuse one result handling for all of them.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryPelriBex")
    Observable<PelriBexInfoBean> queryPelriBex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/deleteBottle")
    Observable<ApiResult> deleteBottle(@FieldMap Map<String, String> params);

    /**
     * Returns PelriBexInfoBean, the same type as the label queries, rather than a bare
     * ApiResult.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/bindBottleSealCode")
    Observable<PelriBexInfoBean> bindBottleSealCode(@FieldMap Map<String, String> params);

    /**
     * Shares BottlesBean with queryBottlesByAnyCode; only the path and the fields placed in the
     * map differ.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottlesByUseStatus")
    Observable<BottlesBean> queryBottlesByUseStatus(@FieldMap Map<String, String> params);

    /**
     * Returns BottleIdInfoBean, a different type from the BottleIdBean that
     * queryBottleArchivesById returns, although both paths name an id lookup.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleById")
    Observable<BottleIdInfoBean> queryBottleById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/querySteelCode")
    Observable<ArchivesInfoBean> querySteelCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleWithCheck")
    Observable<PelriBexInfoBean> queryBottleWithCheck(@FieldMap Map<String, String> params);  //以校验方式查询气瓶

    /**
     * Multipart: every value, text fields included, must be built as an RequestBody to fit this map type.
     */
    @Multipart
    @POST("/cloudApp/bottle/createBottleInfoBySingle")
    Observable<ApiResult> createBottleInfoBySingle(@PartMap Map<String, RequestBody> params);  //气瓶造册

    /**
     * Multipart like createBottleInfoBySingle, so plain text fields must also be wrapped as
     * RequestBody.
     */
    @Multipart
    @POST("/cloudApp/bottle/bindBottleInfoLableBySingle")
    Observable<ApiResult> bindBottleInfoLableBySingle(@PartMap Map<String, RequestBody> params);  //标签绑定气瓶

    @FormUrlEncoded
    @POST("/cloudApp/bottle/updateBottleSubInfo")
    Observable<ApiResult> updateBottleSubInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/updateBottleInfosForCheck")
    Observable<ApiResult> updateBottleInfosForCheck(@FieldMap Map<String, String> params);  //更新气瓶的使用属性信息
    
    //标签
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryPelriBexByQRCode")
    Observable<SimplePelriBexBean> queryPelriBexByQRCode(@FieldMap Map<String, String> paramsMap);

    /**
     * Answers with NfcNoBean rather than the SimplePelriBexBean of the QR-code query above.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/getQRCodeByNfcNo")
    Observable<NfcNoBean> getQRCodeByNfcNo(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleLableCode")
    Observable<LabelCodeBean> queryBottleLableCode(@FieldMap Map<String, String> paramsMap);

    /**
     * The read and the update of the label code share LabelCodeBean, so the update returns the
     * same shape the read does.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/updateBottleLableCode")
    Observable<LabelCodeBean> updateBottleLableCode(@FieldMap Map<String, String> paramsMap);

    //统计
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleStats")
    Observable<BottleStatsBean> queryBottleStats(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getShopClInfoCount")
    Observable<ShopClInfoCountBean> getShopClInfoCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getShopClInfoList")
    Observable<ShopClInfoListBean> getShopClInfoList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getAllLinkDetail")
    Observable<ShopClDetailsBean> getAllLinkDetail(@FieldMap Map<String, String> params);

    /**
     * getShopClInfoCount and getShopsClInfoCount differ by one letter and return different types,
     * ShopClInfoCountBean versus ShopsClInfoCountBean, so choose by path and not by the similar
     * name.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/getShopsClInfoCount")
    Observable<ShopsClInfoCountBean> getShopsClInfoCount(@FieldMap Map<String, String> params);

    /**
     * Returns BottleDetectionRecordBean from the detection package, not a statistics bean.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/readBottleTestRecords")
    Observable<BottleDetectionRecordBean> readBottleTestRecords(@FieldMap Map<String, String> params); 

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getGasAgentCustomers")
    Observable<AgentCustomerBean> getGasAgentCustomers(@FieldMap Map<String, String> params);//获取代理客户信息

    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleArchivesById")
    Observable<BottleIdBean> queryBottleArchivesById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getOrgBottleCreatorConfig")
    Observable<BottleConvenienceCfgBean> getOrgBottleCreatorConfig(@FieldMap Map<String, String> params);
}
