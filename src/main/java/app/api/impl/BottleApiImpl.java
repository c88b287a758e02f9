/*
 * Adapts each BottleApi call into an RxJava request on the service object returned by
 * getBottleApi(), and reports the outcome through a ResultListener instead of handing back an
 * Observable. The caller's parameter map is first passed through setPublicParameter, or through
 * setRequestBodyParameter for uploadBottleFile; uploadBottlePhoto passes its map on as given. The
 * map then goes to one service method, whose Observable is subscribed on a background scheduler
 * and observed on the Android main thread. An anonymous ResultSubscriber hands a success value to
 * listener.onNext and a failure text to listener.onError. The class keeps no fields, and each
 * returned Subscription lets its caller unsubscribe from a request that is still pending.
 */
package app.api.impl;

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

import app.api.BottleApi;
import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * 气瓶相关API
 */
public class BottleApiImpl extends ApiProvider implements BottleApi {

    /**
     * 获取瓶阀信息统计
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getShopClInfoCount(Map<String, String> parameterMap, ResultListener<ShopClInfoCountBean> listener) {

        // Most chains in this class share one shape. First setPublicParameter prepares the map,
        // then Schedulers.newThread() is passed, then AndroidSchedulers.mainThread(), and last a
        // ResultSubscriber forwards to the listener. Keep this order when adding a method, because
        // each step is called on the result of the one before.
        return getBottleApi()
                .getShopClInfoCount(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopClInfoCountBean>() {
                    // Because of observeOn(AndroidSchedulers.mainThread()) above, this override
                    // runs on the main thread. A listener can therefore update views directly,
                    // without posting back to the UI thread itself.
                    @Override
                    public void onSuccess(ShopClInfoCountBean countBean) {
                        // The listener must be non-null. It is dereferenced without a check in
                        // both callbacks, so a null listener would throw NullPointerException on
                        // the main thread once the request finishes.
                        listener.onNext(countBean);
                    }

                    @Override
                    public void onFail(String message) {
                        // String concatenation turns a null message into the four-character text
                        // "null", so in this method the listener never receives a null string. A
                        // message such as "timeout" passes through unchanged as "timeout".
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取气瓶防伪标签绑定信息
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getPelriBex(Map<String, String> parameterMap, ResultListener<PelriBexInfoBean> listener) {
        // This request goes to bindBottleSealCode. It subscribes on Schedulers.io(), which reuses
        // threads from a cached pool, rather than on Schedulers.newThread(), which starts a fresh
        // thread for each subscription. getBottleId, getShopClDetails and getPelriBexInfoList make
        // the same choice.
        return getBottleApi()
                .bindBottleSealCode(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<PelriBexInfoBean>() {


                    @Override
                    public void onSuccess(PelriBexInfoBean pelriBexInfoBean) {
                        // getPelriBex, getPelriBexDetail, getPelriBexStatus and
                        // getPelriBexInfoList all deliver a PelriBexInfoBean through
                        // different calls on getBottleApi(). The bean type alone does not tell
                        // which request produced it.
                        listener.onNext(pelriBexInfoBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取气瓶便捷配置
     * @param parameterMap 参数
     * @param listener 结果回调
     * @return Subscription
     */
    @Override
    public Subscription getConvenienceConfig(Map<String, String> parameterMap, ResultListener<BottleConvenienceCfgBean> listener) {

        // The configuration is read through getOrgBottleCreatorConfig. No part of the map or the
        // result is cached here, so every call starts a new request.
        return getBottleApi()
                .getOrgBottleCreatorConfig(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BottleConvenienceCfgBean>() {

                    @Override
                    public void onSuccess(BottleConvenienceCfgBean bottleConvenienceCfgBean) {
                        listener.onNext(bottleConvenienceCfgBean);
                    }

                    @Override
                    public void onFail(String message) {
                        // Unlike most methods in this class, this one adds no "" prefix, so a null
                        // message reaches the listener as null. The same holds for
                        // getSimplePelriBex, getPelriBexDetail, getPelriBexStatus and
                        // uploadBottleFile.
                        listener.onError(message);
                    }
                });
    }

    /**
     * 获取瓶阀信息列表
     * @param parameterMap 参数
     * @param listener 结果回调
     * @return subscription
     */
    @Override
    public Subscription getShopClInfoList(Map<String, String> parameterMap, ResultListener<ShopClInfoListBean> listener) {
        // super.setPublicParameter here and the unqualified setPublicParameter in other methods
        // reach the same ApiProvider method, because this class does not override it. Either
        // spelling may be used when adding a method.
        return getBottleApi()
                .getShopClInfoList(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopClInfoListBean>() {

                    @Override
                    public void onSuccess(ShopClInfoListBean shopClInfoListBean) {
                        listener.onNext(shopClInfoListBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取简要气瓶防伪标签信息
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getSimplePelriBex(Map<String, String> parameterMap, ResultListener<SimplePelriBexBean> listener) {
        // The query runs through queryPelriBexByQRCode and yields the SimplePelriBexBean, not the
        // PelriBexInfoBean that getPelriBex and getPelriBexDetail deliver. Callers that need the
        // fuller bean must use one of those methods instead.
        return getBottleApi()
                .queryPelriBexByQRCode(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<SimplePelriBexBean>() {

                    @Override
                    public void onSuccess(SimplePelriBexBean labelBean) {
                        listener.onNext(labelBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }
                });
    }

    /**
     * 获取气瓶ID
     * @param parameterMap 参数
     * @param listener 结果回调
     * @return subscription
     */
    @Override
    public Subscription getBottleId(Map<String, String> parameterMap, ResultListener<BottleIdBean> listener) {
        // The ID lookup calls queryBottleArchivesById on Schedulers.io(). getBottleIdInfo further
        // down calls queryBottleById and delivers a BottleIdInfoBean rather than a BottleIdBean,
        // so the two are not interchangeable.
        return getBottleApi()
                .queryBottleArchivesById(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BottleIdBean>() {
                    @Override
                    public void onSuccess(BottleIdBean bottleIdBean) {
                        listener.onNext(bottleIdBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取防伪标签详情
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getPelriBexDetail(Map<String, String> parameterMap, ResultListener<PelriBexInfoBean> listener) {
        // The detail comes from queryBottleWithCheck. Its onFail forwards the raw message, so a
        // listener shared with getPelriBexInfoList may receive either null or the text "null" for
        // the same kind of failure.
        return getBottleApi()
                .queryBottleWithCheck(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<PelriBexInfoBean>() {

                    @Override
                    public void onSuccess(PelriBexInfoBean detailsBean) {
                        listener.onNext(detailsBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }
                });
    }

    /**
     * 提交气瓶条码
     * @param parameterMap 参数
     * @param listener 结果回调
     * @return Subscription
     */
    @Override
    public Subscription submitBottleCode(Map<String, String> parameterMap, ResultListener<ApiResult> listener) {
        // The submission is sent to updateBottleInfosForCheck. Only the generic ApiResult comes
        // back, so a caller that needs the updated bottle data has to request it again, for
        // example through getPelriBexDetail.
        return getBottleApi()
                .updateBottleInfosForCheck(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    // The onFail override is declared before onSuccess here. The order in which
                    // anonymous-class methods are declared has no effect on which one runs.
                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }

                    @Override
                    public void onSuccess(ApiResult stationBean) {
                        listener.onNext(stationBean);
                    }
                });
    }

    /**
     * 获取气瓶列表
     * @param parameterMap 参数
     * @param listener 结果回调
     * @return subscription
     */
    @Override
    public Subscription getBottles(Map<String, String> parameterMap, ResultListener<BottlesBean> listener) {
        // The list is fetched through queryBottlesByUseStatus. getBottlesByAnyCode produces the
        // same BottlesBean type from a different service call, so one ResultListener<BottlesBean>
        // can serve both.
        return getBottleApi()
                .queryBottlesByUseStatus(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BottlesBean>() {

                    @Override
                    public void onSuccess(BottlesBean bottleBean) {
                        listener.onNext(bottleBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 上传气瓶照片
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription uploadBottlePhoto(Map<String, RequestBody> parameterMap, ResultListener<ApiResult> listener) {
        // The RequestBody map is passed to bindBottleInfoLableBySingle exactly as the caller built
        // it. It skips the setRequestBodyParameter step that uploadBottleFile applies.
        return getBottleApi()
                .bindBottleInfoLableBySingle(parameterMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }

                    @Override
                    public void onSuccess(ApiResult api) {
                        listener.onNext(api);
                    }
                });
    }

    /**
     * 获取气瓶检测记录
     * @param parameterMap 参数
     * @param listener 结果回调
     * @return subscription
     */
    @Override
    public Subscription getDetectionRecord(Map<String, String> parameterMap, ResultListener<BottleDetectionRecordBean> listener) {

        // The test records are read through readBottleTestRecords and delivered as a
        // BottleDetectionRecordBean. The extra space inside the generic brackets on the subscriber
        // type has no effect on compilation.
        return getBottleApi()
                .readBottleTestRecords(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber< BottleDetectionRecordBean>() {

                    @Override
                    public void onSuccess(BottleDetectionRecordBean bottleDetectionRecordBean) {
                        listener.onNext(bottleDetectionRecordBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 删除气瓶
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription deleteBottle(Map<String, String> parameterMap, ResultListener<ApiResult> listener) {
        // This deletes a single bottle through deleteBottle and reports an ApiResult. The batch
        // variant deleteBottles further down reports a StringDataBean instead, so their listeners
        // are typed differently.
        return getBottleApi()
                .deleteBottle(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }

                    @Override
                    public void onSuccess(ApiResult api) {
                        listener.onNext(api);
                    }
                });
    }

    /**
     * 获取瓶阀绑定情况
     *
     * @param parameterMap 请求参数
     * @param listener     请求回调
     */
    @Override
    public Subscription getShopsClInfoCount(Map<String, String> parameterMap, ResultListener<ShopsClInfoCountBean> listener) {
        // Not the same request as getShopClInfoCount. The extra "s" selects a different service
        // method and a ShopsClInfoCountBean from the main entity package, not a
        // ShopClInfoCountBean from the statistics package.
        return getBottleApi().getShopsClInfoCount(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopsClInfoCountBean>() {

                    @Override
                    public void onSuccess(ShopsClInfoCountBean infoBean) {
                        listener.onNext(infoBean);
                    }

                    @Override
                    public void onFail(String s) {
                        // The parameter here is named s, but it follows the same rule as the
                        // message in other methods: "" + s gives the listener the text "null" when
                        // s is null.
                        listener.onError("" + s);
                    }
                });
    }

    /**
     * 获取监管气瓶档案信息
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getArchivesInfo(Map<String, String> parameterMap, ResultListener<ArchivesInfoBean> listener) {
        // The archive information comes from querySteelCode, which returns an ArchivesInfoBean
        // through the usual newThread and main-thread chain.
        return getBottleApi()
                .querySteelCode(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ArchivesInfoBean>() {
                    @Override
                    public void onSuccess(ArchivesInfoBean infoBean) {
                        listener.onNext(infoBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取气瓶统计数量详情
     * @param parameterMap 参数
     * @param listener 结果回调
     * @return subscription
     */
    @Override
    public Subscription getBottleStats(Map<String, String> parameterMap, ResultListener<BottleStatsBean> listener) {
        // The statistics come from queryBottleStats. The map goes through setPublicParameter
        // without the super qualifier, which calls the same inherited method.
        return getBottleApi()
                .queryBottleStats(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BottleStatsBean>(){

                    @Override
                    public void onSuccess(BottleStatsBean infoBean) {
                       listener.onNext(infoBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 批量删除气瓶
     * @param parameterMap 参数
     * @param listener 结果回调
     * @return Subscription
     */
    @Override
    public Subscription deleteBottles(Map<String, String> parameterMap, ResultListener<StringDataBean> listener) {
        // The batch delete calls the service's deleteBottles and forwards a StringDataBean. The
        // meaning of its string content is decided by the server response and is not read here.
        return getBottleApi()
                .deleteBottles(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }

                    @Override
                    public void onSuccess(StringDataBean stringDataBean) {
                        listener.onNext(stringDataBean);
                    }
                });
    }

    /**
     * 获取气瓶信息
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getBottlesByAnyCode(Map<String, String> parameterMap, ResultListener<BottlesBean> listener) {
        // The lookup runs through queryBottlesByAnyCode. The callback delivers the same
        // BottlesBean type as getBottles, so screens can reuse one result handler for both.
        return getBottleApi()
                .queryBottlesByAnyCode(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BottlesBean>() {
                    @Override
                    public void onSuccess(BottlesBean bottleBean) {
                        listener.onNext(bottleBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取防伪标签状态详情
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getPelriBexStatus(Map<String, String> parameterMap, ResultListener<PelriBexInfoBean> listener) {
        // The status detail is fetched through queryBottleInfo. This is the third different
        // service method in this class that ends in a PelriBexInfoBean.
        return getBottleApi()
                .queryBottleInfo(super.setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<PelriBexInfoBean>() {

                    @Override
                    public void onSuccess(PelriBexInfoBean infoBean) {
                        listener.onNext(infoBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }
                });
    }

    /**
     * @param parameterMap 参数Map
     * @param listener     结果回调
     * @return Subscription
     */
    @Override
    public Subscription getShopClDetails(Map<String, String> parameterMap, final ResultListener<ShopClDetailsBean> listener) {
        // The details come from getAllLinkDetail on Schedulers.io(). Marking listener final is
        // optional from Java 8 on, because an anonymous class may also capture an effectively
        // final parameter.
        return getBottleApi()
                .getAllLinkDetail(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopClDetailsBean>() {
                    @Override
                    public void onSuccess(ShopClDetailsBean detailsBean) {
                        listener.onNext(detailsBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取NFC编号
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getNfcNo(Map<String, String> parameterMap, final ResultListener<NfcNoBean> listener) {
        // The NFC number is resolved by getQRCodeByNfcNo into an NfcNoBean. Failures get the ""
        // prefix, so the listener receives a non-null string.
        return getBottleApi()
                .getQRCodeByNfcNo(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<NfcNoBean>() {

                    @Override
                    public void onSuccess(NfcNoBean nfcNoBean) {
                        listener.onNext(nfcNoBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 上传气瓶文件
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription uploadBottleFile(Map<String, RequestBody> parameterMap, ResultListener<ApiResult> listener) {
        // This is one of the two multipart uploads, and the only one whose map passes through
        // setRequestBodyParameter before it reaches createBottleInfoBySingle.
        return getBottleApi()
                .createBottleInfoBySingle(setRequestBodyParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        listener.onNext(result);
                    }

                });
    }

    /**
     * 获取防伪标识码
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getLabelCode(Map<String, String> parameterMap, ResultListener<LabelCodeBean> listener) {
        // The code is fetched through updateBottleLableCode. getLabelCodeByBottle below calls
        // queryBottleLableCode, and both deliver a LabelCodeBean, so the listener type alone
        // cannot tell the two results apart.
        return getBottleApi()
                .updateBottleLableCode(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<LabelCodeBean>(){

                    @Override
                    public void onSuccess(LabelCodeBean labelCodeBean) {
                        listener.onNext(labelCodeBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 根据气瓶获取标识码
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getLabelCodeByBottle(Map<String, String> parameterMap, ResultListener<LabelCodeBean> listener) {
        // The service call is queryBottleLableCode. It uses the newThread and main-thread pair,
        // and failures get the "" prefix.
        return getBottleApi()
                .queryBottleLableCode(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<LabelCodeBean>(){

                    @Override
                    public void onSuccess(LabelCodeBean labelCodeBean) {
                        listener.onNext(labelCodeBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取气瓶id号详情
     *
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getBottleIdInfo(Map<String, String> parameterMap, ResultListener<BottleIdInfoBean> listener) {
        // The details are read through queryBottleById. getBottleId above calls
        // queryBottleArchivesById for a BottleIdBean, so callers pick the method by the bean they
        // need.
        return getBottleApi()
                .queryBottleById(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BottleIdInfoBean>() {
                    @Override
                    public void onSuccess(BottleIdInfoBean bottleIdInfoBean) {
                       listener.onNext(bottleIdInfoBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 获取气瓶防伪标签信息列表
     *
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getPelriBexInfoList(Map<String, String> parameterMap, ResultListener<PelriBexInfoBean> listener) {
        // The list request goes to queryPelriBex on Schedulers.io(). Its result type is
        // PelriBexInfoBean, the same type as the single-item methods, even though this method
        // fetches a list.
        return getBottleApi()
                .queryPelriBex(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<PelriBexInfoBean>() {

                    @Override
                    public void onSuccess(PelriBexInfoBean labelInfoBean) {
                        listener.onNext(labelInfoBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }

    /**
     * 绑定气瓶
     *
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription bindBottle(Map<String, String> parameterMap, ResultListener<ApiResult> listener) {
        // Binding is sent through updateBottleSubInfo. Only an ApiResult comes back, so nothing
        // about the bound bottle is returned to the listener.
        return getBottleApi()
                .updateBottleSubInfo(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }

                    @Override
                    public void onSuccess(ApiResult api) {
                        listener.onNext(api);
                    }
                });
    }

    /**
     * 查询代理客户列表
     *
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription getAgentCustomer(Map<String, String> parameterMap, ResultListener<AgentCustomerBean> listener) {
        // The agent customer list comes from getGasAgentCustomers. Failure messages are prefixed
        // with "", like most other methods in this class.
        return getBottleApi()
                .getGasAgentCustomers(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<AgentCustomerBean>() {

                    @Override
                    public void onSuccess(AgentCustomerBean customerBean) {
                        listener.onNext(customerBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError("" + message);
                    }
                });
    }
}
