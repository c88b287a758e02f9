/*
 * Declares a Retrofit service in which each method maps one endpoint to an RxJava Observable of a
 * typed response bean. Most calls POST a form built from a string map; one uploads multipart
 * parts, and one issues a GET with separate query parameters. Retrofit generates the
 * implementation from these annotations and makes the request only when the returned Observable is
 * subscribed, once per subscription. Every path begins with a slash, so it resolves against the
 * root of the base URL's host. The reverse-geocoding GET therefore reaches its service only
 * through an instance built for that host.
 */
package com.zalviro.cloudapp.mvp.distribution2task.model.http;

import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolBean;
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsBean;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsListBean;
import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;
import com.zalviro.cloudapp.mvp.circulation.model.OrgUserOpeBottleBean;
import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesBean;
import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesListBean;
import com.zalviro.cloudapp.mvp.circulation.model.UserOpeBottleDetailsBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.CheckoutBottleBean;
import com.zalviro.cloudapp.mvp.login.model.entity.BannerImgBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.EnumValuesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoEnumBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoUserInfoBean;
import com.zalviro.cloudapp.mvp.order.model.OrgSalesBean;
import com.zalviro.cloudapp.mvp.order.model.ShopSalesBean;
import com.zalviro.cloudapp.mvp.order.model.ShopSalesByEntCodeBean;

import app.base.ApiResult;

import okhttp3.RequestBody;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface TaskApi {
    //获取扫码池数据
    @POST("/cloudApp/ClScanPool/queryClScanPools")
    @FormUrlEncoded
    Observable<AllocatePoolBean> getAllocatePoolList(@FieldMap Map<String, String> param);

    //修改扫码池
    @POST("/cloudApp/ClScanPool/updateClScanPool")
    @FormUrlEncoded
    Observable<StringDataBean> updateAllocatePoolList(@FieldMap Map<String, String> param);

    //从扫码池删除
    @POST("/cloudApp/ClScanPool/deleteClScanPoolById")
    @FormUrlEncoded
    Observable<StringDataBean> deleteAllocatePoolList(@FieldMap Map<String, String> param);

    /**
     * Sits under the same ClScanPool path as the pool calls and, like update, delete and clear,
     * returns StringDataBean, so their results can be handled along one code path.
     */
    @POST("/cloudApp/ClScanPool/removeFromBottleTest")
    @FormUrlEncoded
    Observable<StringDataBean> removeFromBottleTest(@FieldMap Map<String, String> param);

    //清空扫码池
    @POST("/cloudApp/ClScanPool/clearClScanPool")
    @FormUrlEncoded
    Observable<StringDataBean> deleteAllPoolBottle(@FieldMap Map<String, String> param);

    //修改之前查询扫码池
    @POST("/cloudApp/ClScanPool/queryBottleClScanPools")
    @FormUrlEncoded
    Observable<AllocatePoolDetailBean> getPoolDetailInfo(@FieldMap Map<String, String> param);

    //保存扫码池
    @POST("/cloudApp/ClScanPool/saveClScanPool")
    @FormUrlEncoded
    Observable<StringDataBean> saveAllocatePoolInfo(@FieldMap Map<String, String> param);

    //保存保证金凭证附件（图片）
    @POST("/cloudApp/Clearmanagement/uploadDepositPhoto")
    @Multipart
    Observable<ApiResult> uploadDepositPhoto(@PartMap Map<String, RequestBody> params);

    //查询枚举值
    @POST("/cloudApp/PublicModule/readEnumValues")
    @FormUrlEncoded
    Observable<EnumValuesBean> readEnumValues(@FieldMap Map<String, String> param);

    //查询health类枚举值
    @POST("/cloudApp/cyneNo/getEnumData")
    @FormUrlEncoded
    Observable<CyneNoEnumBean> cyneNoGetEnumData(@FieldMap Map<String, String> param);

    //查询health用户信息
    @POST("/cloudApp/cyneNo/getUserInfo")
    @FormUrlEncoded
    Observable<CyneNoUserInfoBean> cyneNoGetUserInfo(@FieldMap Map<String, String> param);

    //查询health表单列表
    @POST("/cloudApp/cyneNo/list")
    @FormUrlEncoded
    Observable<CyneNoListBean> cyneNoList(@FieldMap Map<String, String> param);

    //提交health表单
    @POST("/cloudApp/cyneNo/save")
    @FormUrlEncoded
    Observable<StringDataBean> cyneNoSave(@FieldMap Map<String, String> param);

    /**
     * Each ReportStatistics method sends only the form map it is given; which keys a report needs
     * is decided by the server and is not checked here.
     */
    @POST("/cloudApp/ReportStatistics/queryOrgSalesByPeriod")
    @FormUrlEncoded
    Observable<OrgSalesBean> queryOrgSalesByPeriod(@FieldMap Map<String, String> param);

    @POST("/cloudApp/ReportStatistics/queryShopSalesByTimeId")
    @FormUrlEncoded
    Observable<ShopSalesBean> queryShopSalesByTimeId(@FieldMap Map<String, String> param);

    @POST("/cloudApp/ReportStatistics/queryShopSalesByEntCode")
    @FormUrlEncoded
    Observable<ShopSalesByEntCodeBean> queryShopSalesByEntCode(@FieldMap Map<String, String> param);

    /**
     * The period and time-ID queries parse into different types; for example, this one yields
     * UserOpeBottleDetailsBean, while the next yields OrgUserOpeBottleBean.
     */
    @POST("/cloudApp/ReportStatistics/queryUserOpeBottleDetailsByPeriod")
    @FormUrlEncoded
    Observable<UserOpeBottleDetailsBean> queryUserOpeBottleDetailsByPeriod(@FieldMap Map<String, String> param);

    @POST("/cloudApp/ReportStatistics/queryOrgUserOpeBottleCountByPeriod")
    @FormUrlEncoded
    Observable<OrgUserOpeBottleBean> queryOrgUserOpeBottleCountByPeriod(@FieldMap Map<String, String> param);

    @POST("/cloudApp/ReportStatistics/queryOrgOpeBottleCountByTimeId")
    @FormUrlEncoded
    Observable<OrgOpeBottleCountBean> queryOrgOpeBottleCountByTimeId(@FieldMap Map<String, String> param);

    /**
     * Shares OrgOpeBottleCountBean with the previous method, so both endpoints must return the
     * same response shape, and changing that bean changes how both are parsed.
     */
    @POST("/cloudApp/ReportStatistics/queryOrgShopOpeBottleCountByTimeId")
    @FormUrlEncoded
    Observable<OrgOpeBottleCountBean> queryOrgShopOpeBottleCountByTimeId(@FieldMap Map<String, String> param);

    // 查询网点配送单统计数据
    @POST("/cloudApp/ReportStatistics/queryShopDeliverSalesByPeriod")
    @FormUrlEncoded
    Observable<ShopDeliverSalesBean> queryShopDeliverSalesByPeriod(@FieldMap Map<String, String> param);

    // 查询网点配送单统计详情
    @POST("/cloudApp/ReportStatistics/queryShopDeliverSalesByTimeId")
    @FormUrlEncoded
    Observable<ShopDeliverSalesListBean> queryShopDeliverSalesByTimeId(@FieldMap Map<String, String> param);

    @POST("/cloudApp/ReportStatistics/queryGasStationFillingStats")
    @FormUrlEncoded
    Observable<GasStationFillingStatsBean> queryGasStationFillingStats(@FieldMap Map<String, String> param);

    /**
     * Returns a different bean from the summary call above, GasStationFillingStatsListBean rather
     * than GasStationFillingStatsBean, so the two results cannot be handled with one type.
     */
    @POST("/cloudApp/ReportStatistics/queryGasStationFillingStatsByTimeId")
    @FormUrlEncoded
    Observable<GasStationFillingStatsListBean> queryGasStationFillingStatsByTimeId(@FieldMap Map<String, String> param);

    /**
     * Retrofit uses only the annotation path, so the Java method name can differ from the endpoint
     * name without changing the request.
     */
    @POST("/cloudApp/appOpeRecordAPI/checkBottlePoolState")
    @FormUrlEncoded
    Observable<CheckoutBottleBean> checkoutBottleInfo(@FieldMap Map<String, String> param);

    //获取banner图
    @POST("/cloudApp/PublicModule/getHeaderImgUrls")
    @FormUrlEncoded
    Observable<BannerImgBean> getHeaderImgUrls(@FieldMap Map<String, String> params);

    //百度反地址解析
    @GET("/reverse_geocoding/v3/")
    Observable<BaiduLocationBean> getBaiduLocation(@Query(value = "location", encoded = false) String location,
                                            @Query("output") String output,
                                            @Query("pois") String pois,
                                            @Query("ak") String ak,
                                            @Query(value = "mcode", encoded = true) String mcode,
                                            @Query("coordtype") String coordtype
    );

}
