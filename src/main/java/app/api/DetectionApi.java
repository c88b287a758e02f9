/*
 * Declares the detection and test-task calls: report counts, detection strings, data, lists and
 * status, submitting and confirming detections, test organisations, tasks, records, labels and
 * file upload. Each method takes a params map and a ResultListener typed to its result, and
 * returns an rx Subscription that the caller can unsubscribe. Several reads deliver the generic
 * StringDataBean instead of a dedicated bean, so their listeners must interpret the returned
 * string themselves. Actions that change state reply with ApiResult.
 */
package app.api;

import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiResult;
import app.base.ResultListener;

import okhttp3.RequestBody;
import rx.Subscription;

import java.util.Map;

public interface DetectionApi {

    /**
     * getDetectionString, getDetectionData, getDetectionList, getTestString and getDetectionStatus
     * all deliver StringDataBean.
     */
    Subscription getDetectionString(Map<String, String> params,
                           ResultListener<StringDataBean> resultListener);

    /**
     * Counts arrive in TaskReportCountBean and the per-task records in TaskTestRecordBean, so the
     * two need separate listener types.
     */
    Subscription getTaskReportCount(Map<String, String> params,
                           ResultListener<TaskReportCountBean> resultListener);

    Subscription getDetectionData(Map<String, String> params,
                         ResultListener<StringDataBean> resultListener);


    Subscription getDetectionList(Map<String, String> params,
                         ResultListener<StringDataBean> resultListener);

    /**
     * Submitting and confirming a detection both reply with ApiResult only, without any detection
     * bean.
     */
    Subscription submitDetection(Map<String, String> params,
                        ResultListener<ApiResult> resultListener);

    Subscription confirmDetection(Map<String, String> params,
                         ResultListener<ApiResult> resultListener);


    /**
     * The test organisation result is TestBottleOrgBean from the detection entity package.
     */
    Subscription getTestBottleOrg(Map<String, String> params,
                         ResultListener<TestBottleOrgBean> resultListener);

    /**
     * Fetching a test task gives TestTaskBean, whereas startTestTask replies only with ApiResult.
     */
    Subscription getTestTask(Map<String, String> params,
                    ResultListener<TestTaskBean> resultListener);

    Subscription startTestTask(Map<String, String> params,
                      ResultListener<ApiResult> resultListener);

    /**
     * The only call here whose map values are RequestBody rather than String.
     */
    Subscription uploadTestFile(Map<String, RequestBody> params,
                       ResultListener<ApiResult> resultListener);

    Subscription getTestString(Map<String, String> params,
                      ResultListener<StringDataBean> resultListener);


    /**
     * Records for a task are delivered as TaskTestRecordBean.
     */
    Subscription getTaskTestRecords(Map<String, String> params,
                           ResultListener<TaskTestRecordBean> resultListener);

    Subscription getDetectionStatus(Map<String, String> params,
                           ResultListener<StringDataBean> resultListener);

    /**
     * Uses the same PelriBexInfoBean as the label calls in BottleApi.
     */
    Subscription getTestPelriBex(Map<String, String> params,
                           ResultListener<PelriBexInfoBean> resultListener);

}
