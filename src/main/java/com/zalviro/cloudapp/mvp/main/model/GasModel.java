/*
 * Calls a remote API for filling, customer info, daily circulation, rented-bottle details,
 * bottle-problem records and scan records, and reads scan records from the local database. Each
 * network method builds a Retrofit client for getBaseUrl(), creates GasApi, calls the matching
 * endpoint on an io or new thread, and observes the result on the Android main thread.
 * ResultSubscriber sorts each response into onSuccess or onFail, which pass it to the caller's
 * ResultListener as onNext or onError. Every method returns its Subscription, so the caller can
 * unsubscribe to stop delivery.
 */
package com.zalviro.cloudapp.mvp.main.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.base.RetrofitFactory;
import app.main.view.TestFillView;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.BottleProblemRecordsBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.entity.DayDetailsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.HistoricalBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.main.model.http.GasApi;
import com.zalviro.cloudapp.mvp.order.model.RentBottleDetailBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements TestFillView through testFill, so an instance can be passed wherever that interface
 * is expected.
 */
public class GasModel extends ApiProvider implements TestFillView {


    /**
     * 灌装瓶
     */
    public Subscription filling(Map<String, String> mapParmasList,
                                final ResultListener<ApiResult> resultListener) {

        // The caller's map passes through setPublicParameter before it is sent, and
        // RetrofitFactory.createRetrofit runs again on every call.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .filling(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msgId) {
                        // Concatenating with "" turns a null msgId into the text "null", so the
                        // listener receives a non-null string here.
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(ApiResult entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 联系人信息
     */
    public Subscription getCustomerInfo(Map<String, String> mapParmasList, RequestBody mapParams,
                                        final ResultListener<UserCardInfoBean> resultListener) {

        // The query map is passed to getCustomerInfo as given, without setPublicParameter, and the
        // body goes first in the call.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .getCustomerInfo(mapParams, mapParmasList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<UserCardInfoBean>() {
                    @Override
                    public void onFail(String msgId) {
                        // msgId is passed unchanged, so a null message reaches the listener as
                        // null.
                        resultListener.onError(msgId);
                    }

                    @Override
                    public void onSuccess(UserCardInfoBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 轮绕
     */
    public Subscription getDayCircleBottleList(RequestBody mapParmasList, Map<String, String> mapParams,
                                               final ResultListener<DayDetailsBean> resultListener) {

        // The body comes first and the map, after setPublicParameter, second; the result arrives
        // on the main thread as a DayDetailsBean.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .getDayCircleBottleList(mapParmasList, setPublicParameter(mapParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<DayDetailsBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(DayDetailsBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }



    /**
     * 点击轮绕查询用户当天详情
     */
    public Subscription getDayCircleBottleCount(RequestBody mapParmasList, Map<String, String> mapParams,
                                                final ResultListener<HistoricalBean> resultListener) {

        // Same request shape as getDayCircleBottleList, sent to getDayCircleBottleCount and read
        // as a HistoricalBean.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .getDayCircleBottleCount(mapParmasList, setPublicParameter(mapParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<HistoricalBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(HistoricalBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 读取租瓶详情
     */
    public Subscription readRentBottleDetail(final Map<String, String> mapParmasList,
                                             final ResultListener<RentBottleDetailBean> resultListener) {

        // Schedulers.newThread starts a thread for each subscription, instead of the reused io
        // pool that most other calls here use.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .readRentBottleDetail(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<RentBottleDetailBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(RentBottleDetailBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }


    /**
     * Sends the caller's map, after setPublicParameter, to readBottleProblemRecord on a new thread
     * and forwards the BottleProblemRecordsBean.
     */
    public Subscription readBottleProblemRecord(final Map<String,String> mapParmasList,
                                                final ResultListener<BottleProblemRecordsBean> resultListener) {

        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .readBottleProblemRecord(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BottleProblemRecordsBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(BottleProblemRecordsBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }



    /**
     * 保存钢瓶问题记录
     */
    public Subscription saveBottleProblemRecord(final Map<String, RequestBody> mapParmasList,
                                                final ResultListener<StringDataBean> resultListener) {

        // The map holds RequestBody values, so it goes through setRequestBodyParameter instead of
        // setPublicParameter.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .saveBottleProblemRecord(setRequestBodyParameter(mapParmasList))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(StringDataBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 批量提交交接
     */
    public Subscription batchCommitHandoverAndRecycle(Map<String, String> mapParmasList, RequestBody mapParams,
                                                      final ResultListener<ApiResult> resultListener) {

        // mapParams is the request body and goes before the query map, the reverse of this
        // method's parameter order.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .batchCommitHandoverAndRecycle(mapParams, setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(ApiResult entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 更新钢瓶问题记录
     */
    public Subscription updateBottleProblemRecord(final Map<String, RequestBody> mapParmasList,
                                                  final ResultListener<StringDataBean> resultListener) {

        // Same flow as saveBottleProblemRecord, sent to updateBottleProblemRecord on a new thread.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .updateBottleProblemRecord(setRequestBodyParameter(mapParmasList))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(StringDataBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 删除APP扫码记录
     */
    public Subscription deleteRecordByBatchNo(final Map<String, String> mapParmasList,
                                              final ResultListener<StringDataBean> resultListener) {

        // The map gets the public parameters before the request, and the reply is read as a
        // StringDataBean.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .deleteRecordByBatchNo(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(StringDataBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }


    /**
     * 提交APP扫码记录
     */
    public Subscription addAppOperationRecord(RequestBody mapParmasList,
                                              final ResultListener<AppOperationRecordBean> resultListener) {

        // All caller data travels in the body, and setPublicParameter receives null in place of a
        // caller map.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .addAppOperationRecord(mapParmasList, setPublicParameter(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<AppOperationRecordBean>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError(msgId);
                    }

                    // 直接交给 onSuccess，不经过基类的结果判断
                    @Override
                    public void onNext(AppOperationRecordBean entity) {
                        try {
                            // An exception thrown by the listener is caught here and turned into
                            // onFail with the exception's message. The listener can then get
                            // onError after its own onNext, and the message, which may be null, is
                            // passed on as is.
                            onSuccess(entity);
                        } catch (Exception e) {
                            onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(AppOperationRecordBean entity) {
                        resultListener.onNext(entity);
                    }
                });
    }


    /**
     * 下载级联图片
     */
    public Subscription downloadImg(final String image, final ResultListener<Bitmap> resultListener) {
        // image goes straight to GasApi.downloadImg, and the raw ResponseBody comes back instead
        // of a parsed bean.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .downloadImg(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ResponseBody>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(ResponseBody entity) {
                        Bitmap bitmap = null;
                        try {
                            // bytes() reads the whole body into memory; an IOException is logged
                            // and reported to the listener through onError.
                            byte[] bytes = entity.bytes();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = false;
                            options.inSampleSize = 1080;
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image, and that null is still passed to onNext.
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            resultListener.onNext(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            resultListener.onError("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 确认APP扫码记录
     */
    public Subscription confirmAppOperationRecord(Map<String, String> mapParmasList, RequestBody mapParams,
                                                  final ResultListener<ApiResult> resultListener) {

        // As in getCustomerInfo, the query map is sent without setPublicParameter and the body
        // goes first.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .confirmAppOperationRecord(mapParams, mapParmasList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msgId) {
                        // A null listener is skipped on this failure path.
                        if (resultListener != null)
                            resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(ApiResult entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

    /**
     * 查询本地扫码记录，把匹配的二维码加入 recordList，并返回最后匹配记录的批次号
     */
    public Subscription queryLocalhostData(String submitType,int count, String orderId, String customerId, String addressId, List<String> recordList,
                                           final ResultListener resultListener) {

        // Counts matched records whose getSuccess() is true; an AtomicInteger lets the anonymous
        // OnSubscribe below change a local that must be effectively final.
        final AtomicInteger successCount = new AtomicInteger();
        // Runs on a new thread. It loads the records for submitType and count from
        // GasBottleDaoOpen and walks them in order. Each matching record overwrites batchNo with
        // its batch number and adds its QR code to recordList if the code is absent. The listener
        // therefore receives the batch number of the last match, or the initial value when nothing
        // matched.
        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> sub) {
                try {
                    // recordList is changed on this background thread before the main-thread
                    // onNext runs. A null result list emits no onNext, so the listener is never
                    // called.
                    List<GasBottleInfoTable> appOperationList = GasBottleDaoOpen.querySubmitType(submitType,count);
                    String batchNo = "";
                    if (appOperationList != null) {
                        if (appOperationList.size() > 0) {

                            for (int i = 0; i < appOperationList.size(); i++) {

                                GasBottleInfoTable appRecord = appOperationList.get(i);
                                // Types 3 and 2 filter by order, or by customer and address; any
                                // other type code matches with no filter. A non-empty orderId
                                // decides the match alone. With an empty orderId, both customerId
                                // and addressId must equal the record's. A null orderId throws at
                                // orderId.equals, and the exception is reported through onError.
                                if (appRecord.getOpeTypeCode() == 3) {
                                    if (!"".equals(orderId)) {
                                        // 按订单匹配
                                        if (orderId.equals(appRecord.getOrderId())) {
                                            batchNo=appRecord.getBatchNo();
                                            // The contains check adds no QR code twice, including
                                            // codes the caller had already put in recordList; a
                                            // record whose code is present still updates batchNo.
                                            if (!recordList.contains(appRecord.getQrCode())) {
                                                recordList.add(appRecord.getQrCode());
                                                if (appRecord.getSuccess()){
                                                    successCount.getAndIncrement();
                                                }
                                            }
                                        }
                                    } else {
                                        // 按客户和地址匹配
                                        if (customerId.equals(appRecord.getCustomerId()) && addressId.equals(appRecord.getAddressId())) {
                                            batchNo=appRecord.getBatchNo();
                                            if (!recordList.contains(appRecord.getQrCode())) {
                                                recordList.add(appRecord.getQrCode());
                                                if (appRecord.getSuccess()){
                                                    successCount.getAndIncrement();
                                                }
                                            }

                                        }
                                    }
                                } else if (appRecord.getOpeTypeCode() == 2) {
                                    // Type 2 uses the same order, or customer and address, match
                                    // as type 3.
                                    if (!"".equals(orderId)) {
                                        // 按订单匹配
                                        if (orderId.equals(appRecord.getOrderId())) {
                                            batchNo=appRecord.getBatchNo();
                                            if (!recordList.contains(appRecord.getQrCode())) {
                                                recordList.add(appRecord.getQrCode());
                                                if (appRecord.getSuccess()){
                                                    successCount.getAndIncrement();
                                                }
                                            }
                                        }
                                    } else {
                                        // 按客户和地址匹配
                                        if (customerId.equals(appRecord.getCustomerId()) && addressId.equals(appRecord.getAddressId())) {
                                            batchNo=appRecord.getBatchNo();
                                            if (!recordList.contains(appRecord.getQrCode())) {
                                                recordList.add(appRecord.getQrCode());
                                                if (appRecord.getSuccess()){
                                                    successCount.getAndIncrement();
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    // Example: orderId "A", a type-3 record for order A with batch
                                    // B1 and code Q1, then a type-5 record with batch B2 and code
                                    // Q1. The first sets B1 and adds Q1. The second matches with
                                    // no filter, sets B2 and skips Q1. The listener gets B2, and
                                    // recordList gains one entry.
                                    batchNo=appRecord.getBatchNo();
                                    if (!recordList.contains(appRecord.getQrCode())) {
                                        recordList.add(appRecord.getQrCode());
                                        if (appRecord.getSuccess()){
                                            successCount.getAndIncrement();
                                        }
                                    }
                                }
                            }
                        }
                        // batchNo is emitted once, even for an empty list, in which case it still
                        // holds its initial value.
                        sub.onNext(batchNo);
                    }

                } catch (Exception e) {
                    // An exception from the DAO or from the matching loop ends the stream through
                    // onError.
                    sub.onError(e);
                } finally {
                    sub.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (resultListener != null) {
                            // The Throwable is not passed on; the listener only learns that an
                            // error happened.
                            resultListener.onError("");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The raw ResultListener receives the batch number as a String.
                        resultListener.onNext(s);
                    }
                });
    }

    /**
     * 灌装瓶 测试
     */
    @Override
    public Subscription testFill(Map<String, String> mapParmasList,
                                 final ResultListener<ApiResult> resultListener) {

        // Same flow as filling, sent to the testFill endpoint; this is the method TestFillView
        // requires.
        return RetrofitFactory.createRetrofit(getBaseUrl())
                .create(GasApi.class)
                .testFill(setPublicParameter(mapParmasList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String msgId) {
                        resultListener.onError("" + msgId);
                    }

                    @Override
                    public void onSuccess(ApiResult entity) {
                        resultListener.onNext(entity);
                    }
                });
    }

}
