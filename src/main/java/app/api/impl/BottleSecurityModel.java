/*
 * Wraps the DetectionApi operations, each as a single request sent through
 * getBottleSecurityCheckApi(). The parameter map is first prepared by setPublicParameter, or by
 * setRequestBodyParameter for the file upload. Every method builds the same chain: the request is
 * subscribed on a background scheduler and observed on the Android main thread, and a
 * ResultSubscriber hands either a decoded value to listener.onNext or a message to
 * listener.onError. Nothing is stored between calls, so the methods can run in any order or side
 * by side, and each returned Subscription is the caller's handle for cancelling that one request.
 * Method names and endpoint names do not line up one to one (getDetectionString calls
 * createTestRecordByVehicle), so go by the endpoint each method invokes.
 */
package app.api.impl;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.DetectionApi;
import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import okhttp3.RequestBody;

import rx.Subscription;

import java.util.Map;

/**
 * 瓶子安检
 */
public class BottleSecurityModel extends ApiProvider implements DetectionApi {

    @Override
    public Subscription getDetectionString(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // Sends the prepared map to createTestRecordByVehicle. subscribeOn(Schedulers.newThread())
        // starts a fresh thread for each subscription, and observeOn moves both callbacks onto the
        // main thread so the listener can update views. Without observeOn the listener would run
        // on that background thread.
        return getBottleSecurityCheckApi().createTestRecordByVehicle(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {


            @Override
            public void onFail(String message) {
                // The "" + message concatenation turns a null message into the four-character
                // string "null", so this path never hands the listener a Java null. A message such
                // as "timeout" passes through unchanged as "timeout".
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(StringDataBean stringDataBean) {
                // The bean reaches the listener exactly as ResultSubscriber passed it to
                // onSuccess; no null check or copy is made here.
                listener.onNext(stringDataBean);
            }
        });
    }

    @Override
    public Subscription getTaskReportCount(Map<String, String> param, final ResultListener<TaskReportCountBean> listener) {
        // Reads the task report count through readTaskReportCount and delivers a
        // TaskReportCountBean on the main thread.
        return getBottleSecurityCheckApi().readTaskReportCount(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<TaskReportCountBean>() {

            @Override
            public void onSuccess(TaskReportCountBean t) {
                listener.onNext(t);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

    @Override
    public Subscription getDetectionData(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // getDetectionData invokes processScrapTestRecords and returns whatever StringDataBean
        // that endpoint yields.
        return getBottleSecurityCheckApi().processScrapTestRecords(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {


            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(StringDataBean dataBean) {
                listener.onNext(dataBean);
            }
        });
    }

    @Override
    public Subscription getDetectionList(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // Only getDetectionList passes Schedulers.io(); every other method in this class passes
        // Schedulers.newThread(). Keep that argument as it is when editing, since copying a neighbour's chain
        // would change it.
        return getBottleSecurityCheckApi().createTestTask(setPublicParameter(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {

            @Override
            public void onFail(String message) {
                // Unlike every other failure callback in this class, the message is forwarded
                // without the "" prefix, so a null message reaches this listener as null rather
                // than as "null".
                listener.onError(message);
            }

            @Override
            public void onSuccess(StringDataBean stringDataBean) {
                listener.onNext(stringDataBean);
            }
        });
    }

    @Override
    public Subscription submitDetection(Map<String, String> param, final ResultListener<ApiResult> listener) {
        // submitDetection sends the map to updateBottleTestTasks and reports only the plain
        // ApiResult, with no typed payload.
        return getBottleSecurityCheckApi().updateBottleTestTasks(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ApiResult>() {

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(ApiResult result) {
                listener.onNext(result);
            }
        });
    }


    @Override
    public Subscription confirmDetection(Map<String, String> param, final ResultListener<ApiResult> listener) {
        // confirmDetection updates a task test record through updateTaskTestRecord and reports the
        // plain ApiResult.
        return getBottleSecurityCheckApi().updateTaskTestRecord(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ApiResult>() {

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(ApiResult result) {
                listener.onNext(result);
            }
        });
    }


    @Override
    public Subscription getTestBottleOrg(Map<String, String> param, final ResultListener<TestBottleOrgBean> listener) {
        // Fetches the organisations for bottle testing from getTestBottleOrgs as one
        // TestBottleOrgBean.
        return getBottleSecurityCheckApi().getTestBottleOrgs(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<TestBottleOrgBean>() {

            @Override
            public void onSuccess(TestBottleOrgBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

    @Override
    public Subscription getTestTask(Map<String, String> param, final ResultListener<TestTaskBean> listener) {
        // getTestTask reads the task list through readTestTasks and delivers it as a TestTaskBean.
        return getBottleSecurityCheckApi().readTestTasks(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<TestTaskBean>() {

            @Override
            public void onSuccess(TestTaskBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

    @Override
    public Subscription startTestTask(Map<String, String> param, final ResultListener<ApiResult> listener) {
        // startTestTask invokes deleteTestRecordUseTaskId with the prepared map and reports the
        // ApiResult that endpoint returns.
        return getBottleSecurityCheckApi().deleteTestRecordUseTaskId(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ApiResult>() {

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(ApiResult result) {
                listener.onNext(result);
            }
        });
    }

    @Override
    public Subscription uploadTestFile(Map<String, RequestBody> map, final ResultListener<ApiResult> listener) {
        // The map values here are RequestBody, not String. That is why this call is prepared by
        // setRequestBodyParameter rather than setPublicParameter, and its argument type differs
        // from the other methods.
        return getBottleSecurityCheckApi().processScrapTestRecord(setRequestBodyParameter(map)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<ApiResult>() {

            @Override
            public void onFail(String message) {
                // The upload's failure path keeps the "" prefix, so a null message arrives here as
                // "null".
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(ApiResult result) {
                listener.onNext(result);
            }
        });
    }

    @Override
    public Subscription getTestString(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // getTestString calls the deleteTestTask endpoint and delivers its reply as a
        // StringDataBean.
        return getBottleSecurityCheckApi().deleteTestTask(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {


            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(StringDataBean dataBean) {
                listener.onNext(dataBean);
            }
        });
    }

    @Override
    public Subscription getTaskTestRecords(Map<String, String> param, final ResultListener<TaskTestRecordBean> listener) {
        // Reads the task's test records from readTaskTestRecordList as a TaskTestRecordBean.
        return getBottleSecurityCheckApi().readTaskTestRecordList(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<TaskTestRecordBean>() {

            @Override
            public void onSuccess(TaskTestRecordBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

    @Override
    public Subscription getDetectionStatus(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // getDetectionStatus calls deleteTestRecord and relays the StringDataBean that endpoint
        // returns.
        return getBottleSecurityCheckApi().deleteTestRecord(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<StringDataBean>() {


            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(StringDataBean dataBean) {
                listener.onNext(dataBean);
            }
        });
    }

    @Override
    public Subscription getTestPelriBex(Map<String, String> param, final ResultListener<PelriBexInfoBean> listener) {
        // getTestPelriBex calls createTestRecord and decodes the reply as a PelriBexInfoBean, a
        // different type from the StringDataBean that createTestRecordByVehicle yields in
        // getDetectionString.
        return getBottleSecurityCheckApi().createTestRecord(setPublicParameter(param)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<PelriBexInfoBean>() {

            @Override
            public void onSuccess(PelriBexInfoBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError("" + message);
            }
        });
    }

}
