/*
 * Wraps each remote call of the TaskApi interface in an RxJava pipeline and reports its outcome to
 * a caller-supplied ResultListener. Nearly every method follows the same steps. It builds a
 * Retrofit client, passes the caller's map through a parameter helper inherited from ApiProvider,
 * runs the request off the main thread, switches back to the Android main thread, and forwards
 * either a failure message to onError or the parsed body to onNext. The methods keep no state
 * between calls, and the returned Subscription is the caller's only handle for stopping delivery.
 * The location lookup is the exception: it targets a fixed map-service host and handles raw RxJava
 * errors itself.
 */
package com.zalviro.cloudapp.mvp.distribution2task.model;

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
import com.zalviro.cloudapp.mvp.distribution2task.model.http.TaskApi;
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

import app.base.ApiProvider;
import app.base.AppConstants;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.base.RetrofitFactory;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * Declares no fields, so the only things a call depends on are the arguments and what getBaseUrl
 * and the parameter helpers of ApiProvider supply at the moment of the call.
 */
public class TaskModel extends ApiProvider {

    /**
     * 获取订仓列表信息
     */
    public Subscription getPoolListInfo(Map<String, String> map, ResultListener<AllocatePoolBean> listener) {
        // The TaskApi proxy is requested afresh on every call from whatever getBaseUrl returns
        // right then. This class keeps no client between calls, and each method repeats this same
        // setup.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // Whatever setPublicParameter returns is what the endpoint receives, not necessarily the
        // caller's map as passed. subscribeOn(Schedulers.io()) runs the request on RxJava's shared
        // IO pool, and observeOn moves the callbacks back to the main thread.
        return api.getAllocatePoolList(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<AllocatePoolBean>() {
                    // Both callbacks below run on the Android main thread because of the observeOn
                    // step, so listener code may update views directly but should not block, or
                    // the UI stalls.
                    @Override
                    public void onFail(String message) {
                        // Only the message string reaches the listener on this path; the
                        // ResultSubscriber decides which outcomes count as failures, and this
                        // method adds no handling of its own.
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(AllocatePoolBean responseBody) {
                        // The listener is called without a null check. A null listener would
                        // therefore throw on the main thread only when the response arrives, far
                        // from the call site.
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 添加订仓瓶信息
     */
    public Subscription addPoolListInfo(Map<String, String> map, ResultListener<StringDataBean> listener) {
        // The returned Subscription should be unsubscribed when the calling screen goes away;
        // until then the listener still receives the save result even if its owner is no longer
        // shown.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.saveAllocatePoolInfo(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(StringDataBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 修改订仓信息
     */
    public Subscription upDatePoolListInfo(Map<String, String> map, ResultListener<StringDataBean> listener) {
        // Returns the same StringDataBean type as the add and delete calls, so a shared listener
        // cannot tell from the type alone which operation answered; the caller must remember which
        // method it invoked.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.updateAllocatePoolList(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(StringDataBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 删除订仓信息
     */
    public Subscription deletePoolListInfo(Map<String, String> map, ResultListener<StringDataBean> listener) {
        // No key in the map is checked here. A missing or wrong identifier only shows up in what
        // the server sends back, which reaches the listener through one of the two callbacks
        // below.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.deleteAllocatePoolList(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(StringDataBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 获取订仓详情信息
     */
    public Subscription getPoolDetailInfo(Map<String, String> map, ResultListener<AllocatePoolDetailBean> listener) {
        // Runs independently of the list query. A caller that fires both at once may receive their
        // answers in either order, since each is scheduled separately on the IO pool.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.getPoolDetailInfo(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<AllocatePoolDetailBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(AllocatePoolDetailBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 校验气瓶信息
     */
    public Subscription checkoutBottleInfo(Map<String, String> map, ResultListener<CheckoutBottleBean> listener) {
        // The verdict on a bottle travels inside the CheckoutBottleBean. This method only forwards
        // it, so any decision about whether the bottle passed is made by the listener.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.checkoutBottleInfo(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CheckoutBottleBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(CheckoutBottleBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 通过百度地图接口获取位置信息
     */
    public Subscription getCode(String ak, String location, String output, String coordtype, String radius, String extensions_poi, final ResultListener<BaiduLocationBean> listener) {
        // This request does not use getBaseUrl. Its host comes from a fixed map-service address
        // passed through AppConstants.fixedHost, so changing the app's server leaves this call
        // unaffected.
        String baseUrl = AppConstants.fixedHost("https://api.map.baidu.com/");
        TaskApi api = RetrofitFactory.createRetrofit(baseUrl).create(TaskApi.class);
        // The six strings are handed to TaskApi as they are, without setPublicParameter. None of
        // the common parameters that the other calls receive are added here.
        return api.getBaiduLocation(ak, location, output, coordtype, radius, extensions_poi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaiduLocationBean>() {
                    // A plain Subscriber replaces ResultSubscriber, so this method decides what
                    // counts as failure itself. Any error raised by the stream, such as a network
                    // or parse error, ends in onError below.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is replaced by a fixed message. The listener gets the same
                        // text for every kind of failure, and the cause is not passed on.
                        listener.onError("获取地址信息失败");
                    }

                    @Override
                    public void onNext(BaiduLocationBean rep) {
                        // Each emitted BaiduLocationBean is forwarded as is. Whatever status the
                        // response carries is not inspected here and is left for the listener to
                        // check.
                        listener.onNext(rep);
                        onCompleted();
                    }
                });
    }

    /**
     * 获取banner图片数据
     */
    public Subscription getHeaderImgUrls(Map<String, String> map, ResultListener<BannerImgBean> listener) {
        // The image addresses arrive inside the BannerImgBean. Loading and showing the images is
        // up to the caller once onNext delivers the bean.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.getHeaderImgUrls(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BannerImgBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(BannerImgBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 读取枚举值
     */
    public Subscription readEnumValues(Map<String, String> map, ResultListener<EnumValuesBean> listener) {
        // Adds no keys of its own, so whatever selects the values to read must already be in the
        // caller's map before setPublicParameter sees it.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.readEnumValues(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<EnumValuesBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(EnumValuesBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 删除集合中的瓶
     */
    public Subscription removePoolBottle(Map<String, String> map, ResultListener<StringDataBean> listener) {
        // The endpoint called is TaskApi.removeFromBottleTest, whose name differs from this
        // method's. Changing that endpoint changes what this removal does.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.removeFromBottleTest(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(StringDataBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * Same flow as removePoolBottle but calls deleteAllPoolBottle. Both answer with a
     * StringDataBean, so how much is deleted is set only by the endpoint and the keys in the map,
     * not by anything in the result type.
     */
    public Subscription deleteAllPoolBottle(Map<String, String> map, ResultListener<StringDataBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.deleteAllPoolBottle(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(StringDataBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * Health declaration list. The map goes through setPublicParameter like every other request
     * here, and the result is a CyneNoListBean.
     */
    public Subscription cyneNoList(Map<String, String> map, ResultListener<CyneNoListBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.cyneNoList(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CyneNoListBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(CyneNoListBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * Saves the form from a flat String map, so the caller must turn every field into text first.
     * The answer is a StringDataBean, like the other save and delete calls here.
     */
    public Subscription cyneNoSave(Map<String, String> map, ResultListener<StringDataBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.cyneNoSave(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(StringDataBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * Fetches the option data for the form as a CyneNoEnumBean. It runs independently of
     * cyneNoGetUserInfo, so a screen loading both cannot rely on which answer arrives first.
     */
    public Subscription cyneNoGetEnumData(Map<String, String> map, ResultListener<CyneNoEnumBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.cyneNoGetEnumData(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CyneNoEnumBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(CyneNoEnumBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * User information for the health declaration form, returned as a
     * CyneNoUserInfoBean.
     */
    public Subscription cyneNoGetUserInfo(Map<String, String> map, ResultListener<CyneNoUserInfoBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.cyneNoGetUserInfo(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CyneNoUserInfoBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(CyneNoUserInfoBean responseBody) {
                        // The user info bean is handed over whole. Filling form fields from it is
                        // the listener's job; this method does not read any field of the bean.
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * Takes RequestBody values instead of strings, so the caller builds each part itself.
     * setRequestBodyParameter, not setPublicParameter, prepares them, and the result is the
     * untyped ApiResult rather than a specific bean.
     */
    public Subscription uploadDepositPhoto(Map<String, RequestBody> map, ResultListener<ApiResult> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.uploadDepositPhoto(setRequestBodyParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(ApiResult responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 加气站加气统计
     */
    public Subscription queryGasStationFillingStats(Map<String, String> map, ResultListener<GasStationFillingStatsBean> listener) {
        // From here on, most queries subscribe on Schedulers.newThread(), which starts a fresh
        // thread for each subscription instead of reusing the IO pool. Three statistics requests
        // issued together therefore run on three new threads.
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.queryGasStationFillingStats(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<GasStationFillingStatsBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(GasStationFillingStatsBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 按时间查询加气站加气统计
     */
    public Subscription queryGasStationFillingStatsByTimeId(Map<String, String> map, ResultListener<GasStationFillingStatsListBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // Returns GasStationFillingStatsListBean rather than the summary bean of
        // queryGasStationFillingStats. Both share the same scheduler and listener flow, so they
        // differ only in endpoint and result shape.
        return api.queryGasStationFillingStatsByTimeId(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<GasStationFillingStatsListBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(GasStationFillingStatsListBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }


    /**
     * 按时间段查询企业销售数据
     */
    public Subscription queryOrgSalesByPeriod(Map<String, String> map, ResultListener<OrgSalesBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // No date handling happens in this class. Any range the caller puts in the map reaches the
        // server unchanged, so formatting and order of the bounds are the caller's responsibility.
        return api.queryOrgSalesByPeriod(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgSalesBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(OrgSalesBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 按时间查询企业操作气瓶数统计
     */
    public Subscription queryOrgOpeBottleCountByTimeId(Map<String, String> map, ResultListener<OrgOpeBottleCountBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // OrgOpeBottleCountBean is also the result of queryOrgShopOpeBottleCountByTimeId. The two
        // call different endpoints, so one listener type can serve both only if the caller tracks
        // which request it made.
        return api.queryOrgOpeBottleCountByTimeId(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgOpeBottleCountBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(OrgOpeBottleCountBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 按时间段查询用户操作气瓶详情列表
     */
    public Subscription queryUserOpeBottleDetailsByPeriod(Map<String, String> map, ResultListener<UserOpeBottleDetailsBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // The whole details list comes back in one UserOpeBottleDetailsBean. This method neither
        // splits nor pages it, so any paging has to be driven through keys in the map.
        return api.queryUserOpeBottleDetailsByPeriod(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<UserOpeBottleDetailsBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(UserOpeBottleDetailsBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 按时间段查询企业用户操作气瓶数
     */
    public Subscription queryOrgUserOpeBottleCountByPeriod(Map<String, String> map, ResultListener<OrgUserOpeBottleBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // Like the neighbouring statistics queries, it gets its own new thread, and its result
        // goes to onNext without any inspection of the returned counts.
        return api.queryOrgUserOpeBottleCountByPeriod(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgUserOpeBottleBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(OrgUserOpeBottleBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 按时间查询零售商销售额
     */
    public Subscription queryShopSalesByTimeId(Map<String, String> map, ResultListener<ShopSalesBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // Shares the newThread scheduling of the other time-based queries. The entCode variant
        // below is the only sales query in this class that uses the IO pool instead.
        return api.queryShopSalesByTimeId(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopSalesBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(ShopSalesBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * Shop sales by entCode. This is the one sales query that uses Schedulers.io() instead of
     * Schedulers.newThread(), unlike the period and time-id sales queries.
     */
    public Subscription queryShopSalesByEntCode(Map<String, String> map, ResultListener<ShopSalesByEntCodeBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        return api.queryShopSalesByEntCode(setPublicParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopSalesByEntCodeBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(ShopSalesByEntCodeBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 按时间段查询零售商配送员销售数据
     */
    public Subscription queryShopDeliverSalesByPeriod(Map<String, String> map, ResultListener<ShopDeliverSalesBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // Pairs with queryShopDeliverSalesByTimeId. This one returns ShopDeliverSalesBean and the
        // other ShopDeliverSalesListBean, so callers choose by the shape of data they need as well
        // as by how the time is given.
        return api.queryShopDeliverSalesByPeriod(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopDeliverSalesBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(ShopDeliverSalesBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 按时间查询零售商配送员销售列表
     */
    public Subscription queryShopDeliverSalesByTimeId(Map<String, String> map, ResultListener<ShopDeliverSalesListBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // The list bean goes to the listener unchanged. Failures reach it only as text through
        // onFail, the same as in every ResultSubscriber-based method here.
        return api.queryShopDeliverSalesByTimeId(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopDeliverSalesListBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(ShopDeliverSalesListBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }

    /**
     * 按时间查询企业下零售商操作气瓶数统计
     */
    public Subscription queryOrgShopOpeBottleCountByTimeId(Map<String, String> map, ResultListener<OrgOpeBottleCountBean> listener) {
        TaskApi api = RetrofitFactory.createRetrofit(getBaseUrl()).create(TaskApi.class);
        // Calls its own endpoint but shares OrgOpeBottleCountBean with
        // queryOrgOpeBottleCountByTimeId. A listener reused for both must track which request it
        // issued, because the bean type does not tell them apart.
        return api.queryOrgShopOpeBottleCountByTimeId(setPublicParameter(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgOpeBottleCountBean>() {
                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(OrgOpeBottleCountBean responseBody) {
                        listener.onNext(responseBody);
                    }
                });
    }
}
