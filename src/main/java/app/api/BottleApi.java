/*
 * Declares the calls the app makes for bottle data: shop counts and lists, labels, bottle ids,
 * photos and files, detection records, stats, NFC numbers, binding and deletion. Every method
 * takes a params map and a ResultListener typed to the bean it delivers, and returns an rx
 * Subscription that the caller can unsubscribe to drop a pending result. Most maps carry String
 * values, but uploadBottlePhoto and uploadBottleFile take okhttp RequestBody values so that file
 * parts can be sent. Writes mostly report back through the plain ApiResult; deleteBottles is the
 * exception and reports through StringDataBean.
 */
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

import okhttp3.RequestBody;
import rx.Subscription;

import java.util.Map;

public interface BottleApi {

    /**
     * Delivers the single-shop count bean from the statistics package, which is a different type
     * from the ShopsClInfoCountBean that getShopsClInfoCount delivers, so their listeners are not
     * interchangeable.
     */
    Subscription getShopClInfoCount(Map<String, String> params, ResultListener<ShopClInfoCountBean> resultListener);

    /**
     * getPelriBex, getPelriBexDetail, getPelriBexStatus and getPelriBexInfoList all
     * use PelriBexInfoBean, so one listener type fits all four.
     */
    Subscription getPelriBex(Map<String, String> params, ResultListener<PelriBexInfoBean> resultListener);


    /**
     * The map parameter is named Enterprise, not params, but it has the same String-to-String type
     * as the other queries.
     */
    Subscription getConvenienceConfig(Map<String, String> Enterprise, ResultListener<BottleConvenienceCfgBean> resultListener);

    Subscription getShopClInfoList(Map<String, String> params, ResultListener<ShopClInfoListBean> resultListener);

    Subscription getSimplePelriBex(Map<String, String> params, ResultListener<SimplePelriBexBean> resultListener);

    /**
     * Delivers BottleIdBean, while getBottleIdInfo delivers BottleIdInfoBean, so each needs its
     * own listener type.
     */
    Subscription getBottleId(Map<String, String> params, ResultListener<BottleIdBean> resultListener);

    Subscription getPelriBexDetail(Map<String, String> params, ResultListener<PelriBexInfoBean> resultListener);

    Subscription submitBottleCode(Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * getBottles and getBottlesByAnyCode both deliver BottlesBean, so one listener implementation
     * can serve both lookups.
     */
    Subscription getBottles(Map<String, String> params, ResultListener<BottlesBean> resultListener);

    // 上传瓶子图片
    Subscription uploadBottlePhoto(Map<String, RequestBody> params,
                          ResultListener<ApiResult> resultListener);

    /**
     * Its result type comes from the detection entity package, not the main one used by most calls
     * here.
     */
    Subscription getDetectionRecord(Map<String, String> params,
                           ResultListener<BottleDetectionRecordBean> resultListener);

    /**
     * The single delete reports only an ApiResult, whereas the batch deleteBottles reports a
     * StringDataBean; a listener written for one does not fit the other.
     */
    Subscription deleteBottle(Map<String, String> params,
                     ResultListener<ApiResult> resultListener);


    Subscription getShopsClInfoCount(Map<String, String> params,
                            ResultListener<ShopsClInfoCountBean> resultListener);

    Subscription getArchivesInfo(Map<String, String> params,
                        ResultListener<ArchivesInfoBean> resultListener);


    /**
     * Stats arrive as BottleStatsBean and are separate from the shop count beans above.
     */
    Subscription getBottleStats(Map<String, String> params,
                       ResultListener<BottleStatsBean> resultListener);

    Subscription deleteBottles(Map<String, String> params,
                            ResultListener<StringDataBean> resultListener);

    Subscription getBottlesByAnyCode(Map<String, String> params,
                           ResultListener<BottlesBean> resultListener);

    Subscription getPelriBexStatus(Map<String, String> params,
                             ResultListener<PelriBexInfoBean> resultListener);

    Subscription getShopClDetails(Map<String, String> params,
                         ResultListener<ShopClDetailsBean> resultListener);

    Subscription getNfcNo(Map<String, String> params,
                 ResultListener<NfcNoBean> resultListener);

    /**
     * Like uploadBottlePhoto, this takes RequestBody map values and returns only ApiResult.
     */
    Subscription uploadBottleFile(Map<String, RequestBody> params, ResultListener<ApiResult> resultListener);

    /**
     * getLabelCode and getLabelCodeByBottle share LabelCodeBean from the scan package, so their
     * results can be handled the same way.
     */
    Subscription getLabelCode(Map<String, String> params,
                     ResultListener<LabelCodeBean> resultListener);

    Subscription getLabelCodeByBottle(Map<String, String> params,
                             ResultListener<LabelCodeBean> resultListener);

    // 根据瓶子ID返回瓶子信息
    Subscription getBottleIdInfo(Map<String, String> params,
                        ResultListener<BottleIdInfoBean> resultListener);

    // 获取瓶子标签信息
    Subscription getPelriBexInfoList(Map<String, String> params,
                               ResultListener<PelriBexInfoBean> resultListener);

    /**
     * Binding reports only success or failure through ApiResult, with no bottle bean in the reply.
     */
    Subscription bindBottle(Map<String, String> params,
                   ResultListener<ApiResult> resultListener);

    /**
     * Delivers AgentCustomerBean, the only customer-typed result in this interface.
     */
    Subscription getAgentCustomer(Map<String, String> params,
                         ResultListener<AgentCustomerBean> resultListener);

}
