/*
 * Loads one page of a task's test records filtered by test result, then shows it, or a new failed
 * bean carrying the error, through BottleInspectView.showTaskRecords.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;

import app.api.DetectionApi;
import app.api.impl.BottleSecurityModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.detection.view.BottleInspectView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class TaskTestRecordPresenter extends BasePresenter<BottleInspectView> {
    /**
     * Final, so it is assigned exactly once, in the constructor.
     */
    public final DetectionApi taskRepository ;
    public TaskTestRecordPresenter() {
        new TestModel();
        taskRepository=new BottleSecurityModel();
    }

    /**
     * Pages hold 10 records, so callers step pageNumber to load more. The page number and
     * testResult are sent as decimal strings: page 2 with result 1 sends pageNumber 2 and
     * testResult 1.
     */
    public void loadTestRecords(String taskId, int pageNumber, int testResult) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("pageSize", String.valueOf(10));
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("testResult", String.valueOf(testResult));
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
}
