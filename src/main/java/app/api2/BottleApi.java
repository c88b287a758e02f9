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

import g.a0;

import j.c_2;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Bottle endpoints. Form methods send each map entry as a form field, so map keys must be the
 * server's parameter names; the two multipart methods send each entry as a part instead.
 */
public interface BottleApi {
    //整瓶信息增改查
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleInfo")
    c_2<PelriBexInfoBean> queryBottleInfo(@FieldMap Map<String, String> params);

    /**
     * Both this and queryBottlesByUseStatus return BottlesBean, so a field change there affects
     * both lookups.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottlesByAnyCode")
    c_2<BottlesBean> queryBottlesByAnyCode(@FieldMap Map<String, String> params);

    /**
     * The batch delete returns StringDataBean, while the single deleteBottle below returns only
     * ApiResult.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/deleteBottles")
    c_2<StringDataBean> deleteBottles(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryPelriBex")
    c_2<PelriBexInfoBean> queryPelriBex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/deleteBottle")
    c_2<ApiResult> deleteBottle(@FieldMap Map<String, String> params);

    /**
     * Returns PelriBexInfoBean, the same type as the label queries, rather than a bare
     * ApiResult.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/bindBottleSealCode")
    c_2<PelriBexInfoBean> bindBottleSealCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottlesByUseStatus")
    c_2<BottlesBean> queryBottlesByUseStatus(@FieldMap Map<String, String> params);

    /**
     * Returns BottleIdInfoBean; queryBottleArchivesById, also looked up by id, returns
     * BottleIdBean instead.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleById")
    c_2<BottleIdInfoBean> queryBottleById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/querySteelCode")
    c_2<ArchivesInfoBean> querySteelCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleWithCheck")
    c_2<PelriBexInfoBean> queryBottleWithCheck(@FieldMap Map<String, String> params);  //以校验方式查询气瓶

    /**
     * Multipart: every value, text fields included, must be built as an a0 to fit this map type.
     */
    @Multipart
    @POST("/cloudApp/bottle/createBottleInfoBySingle")
    c_2<ApiResult> createBottleInfoBySingle(@PartMap Map<String, a0> params);  //气瓶造册

    @Multipart
    @POST("/cloudApp/bottle/bindBottleInfoLableBySingle")
    c_2<ApiResult> bindBottleInfoLableBySingle(@PartMap Map<String, a0> params);  //标签绑定气瓶

    @FormUrlEncoded
    @POST("/cloudApp/bottle/updateBottleSubInfo")
    c_2<ApiResult> updateBottleSubInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/updateBottleInfosForCheck")
    c_2<ApiResult> updateBottleInfosForCheck(@FieldMap Map<String, String> params);  //更新气瓶的使用属性信息
    
    //标签
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryPelriBexByQRCode")
    c_2<SimplePelriBexBean> queryPelriBexByQRCode(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getQRCodeByNfcNo")
    c_2<NfcNoBean> getQRCodeByNfcNo(@FieldMap Map<String, String> paramsMap);

    /**
     * Query and update share LabelCodeBean as their result type.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleLableCode")
    c_2<LabelCodeBean> queryBottleLableCode(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/updateBottleLableCode")
    c_2<LabelCodeBean> updateBottleLableCode(@FieldMap Map<String, String> paramsMap);

    //统计
    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleStats")
    c_2<BottleStatsBean> queryBottleStats(@FieldMap Map<String, String> paramsMap);

    /**
     * getShopClInfoCount and getShopsClInfoCount differ only by the s in Shops and return
     * different beans from different packages.
     */
    @FormUrlEncoded
    @POST("/cloudApp/bottle/getShopClInfoCount")
    c_2<ShopClInfoCountBean> getShopClInfoCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getShopClInfoList")
    c_2<ShopClInfoListBean> getShopClInfoList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getAllLinkDetail")
    c_2<ShopClDetailsBean> getAllLinkDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getShopsClInfoCount")
    c_2<ShopsClInfoCountBean> getShopsClInfoCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/readBottleTestRecords")
    c_2<BottleDetectionRecordBean> readBottleTestRecords(@FieldMap Map<String, String> params); 

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getGasAgentCustomers")
    c_2<AgentCustomerBean> getGasAgentCustomers(@FieldMap Map<String, String> params);//获取代理客户信息

    @FormUrlEncoded
    @POST("/cloudApp/bottle/queryBottleArchivesById")
    c_2<BottleIdBean> queryBottleArchivesById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/cloudApp/bottle/getOrgBottleCreatorConfig")
    c_2<BottleConvenienceCfgBean> getOrgBottleCreatorConfig(@FieldMap Map<String, String> params);
}
