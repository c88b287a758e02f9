package app.api;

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
import app.base.ResultListener;

import g.a0;
import j.j_2;

import java.util.Map;

/**
 * Bottle calls share one shape: a parameter map plus a listener typed to the result bean.
 */
public interface BottleApi {

    /**
     * Differs from getShopsClInfoCount by one letter and uses a different result bean.
     */
    j_2 getShopClInfoCount(Map<String, String> params, ResultListener<ShopClInfoCountBean> resultListener);

    /**
     * getPelriBex, getPelriBexDetail, getPelriBexStatus and getPelriBexInfoList all
     * use PelriBexInfoBean, so one listener type fits all four.
     */
    j_2 getPelriBex(Map<String, String> params, ResultListener<PelriBexInfoBean> resultListener);


    /**
     * The map is named Enterprise but plays the same role as params in the other calls.
     */
    j_2 getConvenienceConfig(Map<String, String> Enterprise, ResultListener<BottleConvenienceCfgBean> resultListener);

    j_2 getShopClInfoList(Map<String, String> params, ResultListener<ShopClInfoListBean> resultListener);

    j_2 getSimplePelriBex(Map<String, String> params, ResultListener<SimplePelriBexBean> resultListener);

    j_2 getBottleId(Map<String, String> params, ResultListener<BottleIdBean> resultListener);

    j_2 getPelriBexDetail(Map<String, String> params, ResultListener<PelriBexInfoBean> resultListener);

    /**
     * These action calls return only ApiResult, with no typed payload.
     */
    j_2 submitBottleCode(Map<String, String> params, ResultListener<ApiResult> resultListener);

    j_2 getBottles(Map<String, String> params, ResultListener<BottlesBean> resultListener);

    // 上传瓶子图片
    j_2 uploadBottlePhoto(Map<String, a0> params,
                          ResultListener<ApiResult> resultListener);

    j_2 getDetectionRecord(Map<String, String> params,
                           ResultListener<BottleDetectionRecordBean> resultListener);

    j_2 deleteBottle(Map<String, String> params,
                     ResultListener<ApiResult> resultListener);


    j_2 getShopsClInfoCount(Map<String, String> params,
                            ResultListener<ShopsClInfoCountBean> resultListener);

    j_2 getArchivesInfo(Map<String, String> params,
                        ResultListener<ArchivesInfoBean> resultListener);


    j_2 getBottleStats(Map<String, String> params,
                       ResultListener<BottleStatsBean> resultListener);

    j_2 getBottleStringData(Map<String, String> params,
                            ResultListener<StringDataBean> resultListener);

    /**
     * Uses the same BottlesBean as getBottles; only the parameters differ.
     */
    j_2 getBottlesByStatus(Map<String, String> params,
                           ResultListener<BottlesBean> resultListener);

    j_2 getPelriBexStatus(Map<String, String> params,
                             ResultListener<PelriBexInfoBean> resultListener);

    j_2 getShopClDetails(Map<String, String> params,
                         ResultListener<ShopClDetailsBean> resultListener);

    j_2 getNfcNo(Map<String, String> params,
                 ResultListener<NfcNoBean> resultListener);

    /**
     * Like uploadBottlePhoto, this takes a0 map values and returns only ApiResult.
     */
    j_2 uploadBottleFile(Map<String, a0> params, ResultListener<ApiResult> resultListener);

    j_2 getLabelCode(Map<String, String> params,
                     ResultListener<LabelCodeBean> resultListener);

    /**
     * Uses the same LabelCodeBean as getLabelCode.
     */
    j_2 getLabelCodeByBottle(Map<String, String> params,
                             ResultListener<LabelCodeBean> resultListener);

    // 根据瓶子ID返回瓶子信息
    j_2 getBottleIdInfo(Map<String, String> params,
                        ResultListener<BottleIdInfoBean> resultListener);

    // 获取瓶子标签信息
    j_2 getPelriBexInfoList(Map<String, String> params,
                               ResultListener<PelriBexInfoBean> resultListener);

    j_2 bindBottle(Map<String, String> params,
                   ResultListener<ApiResult> resultListener);

    j_2 getAgentCustomer(Map<String, String> params,
                         ResultListener<AgentCustomerBean> resultListener);

}
