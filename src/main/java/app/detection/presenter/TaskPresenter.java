/*
 * Serves a task report screen: it loads manufacturer details, report counts and test records for a
 * task, and submits a switch-factory update. Each request goes through a repository call whose
 * success and failure end in the same TaskReportView method, so the view tells them apart by the
 * success flag. A failure becomes a new bean with the error text as its message. Every
 * Subscription is added to the inherited subscriptions, and the view methods are called directly
 * without a cast.
 */
package app.detection.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.api.DetectionApi;
import app.api.ManufacturerApi;
import app.api.impl.BottleSecurityModel;
import app.api.impl.SettingPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.detection.view.TaskReportView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class TaskPresenter extends BasePresenter<TaskReportView> {

    /**
     * Manufacturer lookups go through manufacturerRepository; the report, record and submit calls
     * go through taskRepository.
     */
    public final ManufacturerApi manufacturerRepository = new SettingPresenter();
    public final DetectionApi taskRepository = new BottleSecurityModel();

    public TaskPresenter() {
        new TaskModel();
    }

    /**
     * The manufacturer code is sent under the orgCode key, not under a manufacturer key.
     */
    public void loadManufacturers(String manufacturerCode) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", manufacturerCode);
        Subscription subscription = manufacturerRepository.getManufacturerDetail(params,
                new ResultListener<ManufacturersBean>() {
                    @Override
                    public void onNext(ManufacturersBean bean) {
                        view.showManufacturers(bean);
                    }

                    @Override
                    public void onError(String error) {
                        ManufacturersBean bean = new ManufacturersBean();
                        bean.setSuccess(false);
                        bean.setMsg(error);
                        view.showManufacturers(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Fetches the report counts for taskId and shows them with showTaskReportCount.
     */
    public void loadReportCount(String taskId) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        Subscription subscription = taskRepository.getTaskReportCount(params,
                new ResultListener<TaskReportCountBean>() {
                    @Override
                    public void onNext(TaskReportCountBean result) {
                        view.showTaskReportCount(result);
                    }

                    @Override
                    public void onError(String error) {
                        TaskReportCountBean result = new TaskReportCountBean();
                        result.setMsg(error);
                        result.setSuccess(false);
                        view.showTaskReportCount(result);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Requests page pageNumber with a page size of 10000, so a task with up to 10000 records fits
     * on page 1; the results go to showTaskRecords.
     */
    public void loadTestRecords(String taskId, int pageNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("pageSize", String.valueOf(10000));
        params.put("pageNumber", String.valueOf(pageNumber));
        Subscription subscription = taskRepository.getTaskTestRecords(params,
                new ResultListener<TaskTestRecordBean>() {
                    @Override
                    public void onNext(TaskTestRecordBean result) {
                        view.showTaskRecords(result);
                    }

                    @Override
                    public void onError(String error) {
                        TaskTestRecordBean result = new TaskTestRecordBean();
                        result.setSuccess(false);
                        result.setMsg(error);
                        view.showTaskRecords(result);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Submits through submitDetection using taskId. switchFactory is included only when non-empty,
     * so an empty value submits taskId alone. The outcome goes to showReportSubmitResult.
     */
    public void updateSwitchFactory(String taskId,String switchFactory){
        Map<String, String> params=new HashMap<>();
        params.put("taskId",taskId);
        if (!TextUtils.isEmpty(switchFactory)){
            params.put("switchFactory",switchFactory);
        }
        Subscription subscription=taskRepository.submitDetection(params,
                new ResultListener<ApiResult>() {
                    @Override
                    public void onNext(ApiResult result) {
                        view.showReportSubmitResult(result);
                    }

                    @Override
                    public void onError(String error) {
                        ApiResult result=new ApiResult();
                        result.setMsg(error);
                        result.setSuccess(false);
                        view.showReportSubmitResult(result);
                    }
                });
        subscriptions.add(subscription);
    }
}
