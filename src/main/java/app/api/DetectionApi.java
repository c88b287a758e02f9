package app.api;

import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiResult;
import app.base.ResultListener;

import g.a0;
import j.j_2;

import java.util.Map;

/**
 * Detection calls: a parameter map plus a listener typed to the result bean.
 */
public interface DetectionApi {

    /**
     * getDetectionString, getDetectionData, getDetectionList, getTestString and getDetectionStatus
     * all return StringDataBean, so the result type alone does not tell them apart.
     */
    j_2 getDetectionString(Map<String, String> params,
                           ResultListener<StringDataBean> resultListener);

    j_2 getTaskReportCount(Map<String, String> params,
                           ResultListener<TaskReportCountBean> resultListener);

    j_2 getDetectionData(Map<String, String> params,
                         ResultListener<StringDataBean> resultListener);


    j_2 getDetectionList(Map<String, String> params,
                         ResultListener<StringDataBean> resultListener);

    /**
     * Submit and confirm both return only ApiResult.
     */
    j_2 submitDetection(Map<String, String> params,
                        ResultListener<ApiResult> resultListener);

    j_2 confirmDetection(Map<String, String> params,
                         ResultListener<ApiResult> resultListener);


    j_2 getTestBottleOrg(Map<String, String> params,
                         ResultListener<TestBottleOrgBean> resultListener);

    j_2 getTestTask(Map<String, String> params,
                    ResultListener<TestTaskBean> resultListener);

    j_2 startTestTask(Map<String, String> params,
                      ResultListener<ApiResult> resultListener);

    /**
     * The only call here whose map values are a0 rather than String.
     */
    j_2 uploadTestFile(Map<String, a0> params,
                       ResultListener<ApiResult> resultListener);

    j_2 getTestString(Map<String, String> params,
                      ResultListener<StringDataBean> resultListener);


    j_2 getTaskTestRecords(Map<String, String> params,
                           ResultListener<TaskTestRecordBean> resultListener);

    j_2 getDetectionStatus(Map<String, String> params,
                           ResultListener<StringDataBean> resultListener);

    /**
     * Uses the same PelriBexInfoBean as the label calls in BottleApi.
     */
    j_2 getTestPelriBex(Map<String, String> params,
                           ResultListener<PelriBexInfoBean> resultListener);

}
