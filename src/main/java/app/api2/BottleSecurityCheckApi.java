/*
 * Declares the Retrofit service for bottle inspection under /cloudApp/BottleSecurityCheck. It
 * covers inspection organisations, single test records, scrap processing, test tasks, and their
 * report counts and record lists. All methods but processScrapTestRecord post the String map as
 * url-encoded form fields; that one is multipart. Each returns an RxJava 1 Observable that sends
 * nothing until subscribed. Result types vary: creating a record returns PelriBexInfoBean, the
 * vehicle variant and two of the three deletes return StringDataBean, and both updates return
 * ApiResult.
 */
package app.api2;

import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiResult;

import okhttp3.RequestBody;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface BottleSecurityCheckApi {

    //获取检测机构名称
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/getTestBottleOrgs")
    Observable<TestBottleOrgBean> getTestBottleOrgs(@FieldMap Map<String, String> map);

    //创建单个检测记录
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/createTestRecord")
    Observable<PelriBexInfoBean> createTestRecord(@FieldMap Map<String, String> map);

    //删除单个检测记录
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/deleteTestRecord")
    Observable<StringDataBean> deleteTestRecord(@FieldMap Map<String, String> map);

    /**
     * Batch scrap processing is a form post returning StringDataBean, while the single-record
     * processScrapTestRecord below is multipart and returns ApiResult, so the two take differently
     * typed maps.
     */
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/processScrapTestRecords")
    Observable<StringDataBean> processScrapTestRecords(@FieldMap Map<String, String> map);

    /**
     * Multipart: every map value must be an RequestBody, and Retrofit sends each entry as a separate part
     * named by its key.
     */
    @Multipart
    @POST("/cloudApp/BottleSecurityCheck/processScrapTestRecord")
    Observable<ApiResult> processScrapTestRecord(@PartMap Map<String, RequestBody> map);

    //创建检测记录 (从机动车)

    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/createTestRecordByVehicle")
    Observable<StringDataBean> createTestRecordByVehicle(@FieldMap Map<String, String> map);

    //查询检测任务列表
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/readTestTasks")
    Observable<TestTaskBean> readTestTasks(@FieldMap Map<String, String> map);

    //创建检测任务
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/createTestTask")
    Observable<StringDataBean> createTestTask(@FieldMap Map<String, String> map);

    //编辑检测任务
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/updateBottleTestTasks")
    Observable<ApiResult> updateBottleTestTasks(@FieldMap Map<String, String> map);

    //删除检测任务
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/deleteTestTask")
    Observable<StringDataBean> deleteTestTask(@FieldMap Map<String, String> map);

    //获取检测任务统计信息
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/readTaskReportCount")
    Observable<TaskReportCountBean> readTaskReportCount(@FieldMap Map<String, String> map);


    //查询检测记录列表
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/readTaskTestRecordList")
    Observable<TaskTestRecordBean> readTaskTestRecordList(@FieldMap Map<String, String> map);

    //检测任务审核
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/updateTaskTestRecord")
    Observable<ApiResult> updateTaskTestRecord(@FieldMap Map<String, String> map);

    //按任务删除检测记录
    @FormUrlEncoded
    @POST("/cloudApp/BottleSecurityCheck/deleteTestRecordUseTaskId")
    Observable<ApiResult> deleteTestRecordUseTaskId(@FieldMap Map<String, String> map);

}
