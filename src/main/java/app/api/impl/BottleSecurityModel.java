package app.api.impl;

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

import g.a0;

import j.j_2;

import java.util.Map;

/**
 * 瓶子安检
 */
public class BottleSecurityModel extends ApiProvider implements DetectionApi {

    /**
     * Every method in this class follows one chain. The caller's map goes through
     * setPublicParameter and then to the matching endpoint. The success value is handed to
     * listener.onNext and the failure text to listener.onError. A new endpoint should copy the
     * whole chain so it behaves the same way.
     */
    @Override
    public j_2 getDetectionString(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // The listener is declared final so the anonymous ResultSubscriber below can capture it.
        return getBottleSecurityCheckApi().getDetectionString(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {


            @Override
            public void onFail(String message) {
                // Prefixing with "" always gives onError a non-null string. A null message arrives
                // as the text "null", so listeners of these calls need no null check.
                listener.onError("" + message);
            }

            @Override
            public void onSuccess(StringDataBean stringDataBean) {
                listener.onNext(stringDataBean);
            }
        });
    }

    @Override
    public j_2 getTaskReportCount(Map<String, String> param, final ResultListener<TaskReportCountBean> listener) {
        return getBottleSecurityCheckApi().getTaskReportCount(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<TaskReportCountBean>() {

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
    public j_2 getDetectionData(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        return getBottleSecurityCheckApi().getDetectionData(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {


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
    public j_2 getDetectionList(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // Only getDetectionList passes j.q.a.c(); every other method in this class passes
        // j.q.a.d(). Keep that argument as it is when editing, since copying a neighbour's chain
        // would change it.
        return getBottleSecurityCheckApi().getDetectionList(setPublicParameter(param)).p(j.q.a.c()).h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {

            @Override
            public void onFail(String message) {
                // This failure path forwards the message without the "" prefix used elsewhere in
                // this class. Its listener can therefore receive null, unlike the other listeners
                // here.
                listener.onError(message);
            }

            @Override
            public void onSuccess(StringDataBean stringDataBean) {
                listener.onNext(stringDataBean);
            }
        });
    }

    @Override
    public j_2 submitDetection(Map<String, String> param, final ResultListener<ApiResult> listener) {
        // submitDetection and confirmDetection report through the general ApiResult type, not a
        // feature bean. Listeners get whatever the endpoint returns without any unpacking here.
        return getBottleSecurityCheckApi().submitDetection(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<ApiResult>() {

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
    public j_2 confirmDetection(Map<String, String> param, final ResultListener<ApiResult> listener) {
        return getBottleSecurityCheckApi().confirmDetection(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<ApiResult>() {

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
    public j_2 getTestBottleOrg(Map<String, String> param, final ResultListener<TestBottleOrgBean> listener) {
        return getBottleSecurityCheckApi().getTestBottleOrg(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<TestBottleOrgBean>() {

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
    public j_2 getTestTask(Map<String, String> param, final ResultListener<TestTaskBean> listener) {
        return getBottleSecurityCheckApi().getTestTask(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<TestTaskBean>() {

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
    public j_2 startTestTask(Map<String, String> param, final ResultListener<ApiResult> listener) {
        return getBottleSecurityCheckApi().startTestTask(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<ApiResult>() {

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
    public j_2 uploadTestFile(Map<String, a0> map, final ResultListener<ApiResult> listener) {
        // The map values here are a0, not String. That is why this call is prepared by
        // setRequestBodyParameter rather than setPublicParameter, and its argument type differs
        // from the other methods.
        return getBottleSecurityCheckApi().uploadTestFile(setRequestBodyParameter(map)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<ApiResult>() {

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
    public j_2 getTestString(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        return getBottleSecurityCheckApi().getTestString(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {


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
    public j_2 getTaskTestRecords(Map<String, String> param, final ResultListener<TaskTestRecordBean> listener) {
        return getBottleSecurityCheckApi().getTaskTestRecords(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<TaskTestRecordBean>() {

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
    public j_2 getDetectionStatus(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        // getDetectionStatus, getDetectionString, getDetectionData and getTestString all deliver
        // StringDataBean. A change to that bean reaches every one of these listeners.
        return getBottleSecurityCheckApi().getDetectionStatus(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {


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
    public j_2 getTestPelriBex(Map<String, String> param, final ResultListener<PelriBexInfoBean> listener) {
        return getBottleSecurityCheckApi().getTestPelriBex(setPublicParameter(param)).p(j.q.a.d()).h(j.k.b.a.b()).m(new ResultSubscriber<PelriBexInfoBean>() {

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
