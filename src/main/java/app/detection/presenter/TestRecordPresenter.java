/*
 * Presenter for recording bottle inspections within a task. It loads bottles by label, changes a
 * record's status, scraps records, lists a task's records and confirms detection data. Label
 * lookups use labelRepository, all other calls use recordRepository, and every Subscription is
 * added to the inherited subscriptions. The taskId field, set through setTaskId, is added to label
 * lookups and submissions when it is non-empty, while saveTestRecord and loadTestRecords take
 * their task id as an argument. Each result or error reaches one BottleInspectView method, with
 * errors sent as beans with success false and the message.
 */
package app.detection.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.BottleApi;
import app.api.DetectionApi;
import app.api.impl.BottleApiImpl;
import app.api.impl.BottleSecurityModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.base.ApiResult;
import app.detection.view.BottleInspectView;
import rx.Subscription;

public class TestRecordPresenter extends BasePresenter<BottleInspectView> {

    /**
     * Shared task id read by loadBottleByLabel and submitBottleData; methods that take taskId as a
     * parameter ignore it.
     */
    public String taskId;

    public final BottleApi labelRepository = new BottleApiImpl();

    public final DetectionApi recordRepository = new BottleSecurityModel(); // ✅ 接口变量

    public void saveTestRecord(String statusId, String taskId, final String labelNo) {
        Map<String, String> map = new HashMap<>(16);
        // A non-empty statusId picks the record directly; otherwise the record is identified by
        // taskId plus bottleId, with the label number sent as bottleId. E.g. statusId "" with task
        // T1 and label L9 sends taskId=T1 and bottleId=L9.
        if (!TextUtils.isEmpty(statusId)) {
            map.put("recordId", statusId);
        } else {
            map.put("taskId", taskId);
            map.put("bottleId", labelNo);
        }
        Subscription disposable = recordRepository.getDetectionStatus(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                // On success, the response message is replaced with the label number when one was
                // given, so the view receives the label number in msg instead of the server's
                // text.
                if (!TextUtils.isEmpty(labelNo)) {
                    stringDataBean.setMsg(labelNo);
                }
                view.showStringMessage(stringDataBean);
            }

            @Override
            public void onError(String errorMsg) {
                StringDataBean result = new StringDataBean();
                result.setMsg(errorMsg);
                result.setSuccess(false);
                view.showStringMessage(result);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadBottleByLabel(final String labelNo) {
        Map<String, String> map = new HashMap<>(16);
        map.put("token", UserSession.getToken());
        map.put("labelno", labelNo);
        if (!TextUtils.isEmpty(getTaskId())) {
            map.put("taskId", getTaskId());
        }
        Subscription disposable = labelRepository.getPelriBexDetail(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean pelriBexInfoBean) {
                // The row is updated and shown only while a view is attached.
                if (view != null) {
                    pelriBexInfoBean.getData().getRows().setQrCode(labelNo);
                    view.showLabelInfo(pelriBexInfoBean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                PelriBexInfoBean result = new PelriBexInfoBean();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                if (view != null) {
                    view.showLabelInfo(result);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Makes the same detail request as loadBottleByLabel, but never adds taskId and reports
     * through showLabelDetail instead of showLabelInfo.
     */
    public void loadBottleForSign(final String labelNo) {
        Map<String, String> map = new HashMap<>(16);
        map.put("token", UserSession.getToken());
        map.put("labelno", labelNo);
        Subscription disposable = labelRepository.getPelriBexDetail(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean pelriBexInfoBean) {
                if (view != null) {
                    pelriBexInfoBean.getData().getRows().setQrCode(labelNo);
                    view.showLabelDetail(pelriBexInfoBean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                PelriBexInfoBean result = new PelriBexInfoBean();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                if (view != null) {
                    view.showLabelDetail(result);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public String getTaskId() {
        return taskId;
    }

    public void scrapRecords(String recordIds, String scrapProcess) {
        Map<String, String> map = new HashMap<>(2);
        // String.valueOf turns a null argument into the text "null", so both keys are always sent.
        map.put("recordIds", String.valueOf(recordIds));
        map.put("scrapProcess", String.valueOf(scrapProcess));
        // Scrapping goes through getDetectionData; both success and error end in
        // showStringMessage, the same callback saveTestRecord uses.
        Subscription disposable = recordRepository.getDetectionData(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                view.showStringMessage(stringDataBean);
            }

            @Override
            public void onError(String errorMsg) {
                StringDataBean result = new StringDataBean();
                result.setMsg(errorMsg);
                result.setSuccess(false);
                view.showStringMessage(result);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadTestRecords(String taskId, int testResult, int pageNumber) {
        Map<String, String> map = new HashMap<>(16);
        map.put("taskId", taskId);
        map.put("testResult", String.valueOf(testResult));
        // Integer.MAX_VALUE (2147483647) is sent as the page size so that one page can hold the
        // whole record list; pageNumber still selects the page.
        map.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        map.put("pageNumber", String.valueOf(pageNumber));
        Subscription disposable = recordRepository.getTaskTestRecords(map, new ResultListener<TaskTestRecordBean>() {
            @Override
            public void onNext(TaskTestRecordBean taskTestRecordBean) {
                view.showTaskRecords(taskTestRecordBean);
            }

            @Override
            public void onError(String errorMsg) {
                TaskTestRecordBean result = new TaskTestRecordBean();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                view.showTaskRecords(result);
            }
        });
        subscriptions.add(disposable);
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Same submission as in PelriBexPresenter: the caller's map gains bottleid, labelNo when
     * present and newTaskId when taskId is set, and is then wrapped as {"data": [map]} and sent as
     * one Gson json parameter.
     */
    public void submitBottleData(PelriBexInfoBean.DataBean.RowsBean bottle, Map<String, String> map) {
        map.put("bottleid", bottle.getBottleId());
        if (bottle.getLableNo() != null) {
            map.put("labelNo", bottle.getLableNo());
        }
        if (!TextUtils.isEmpty(getTaskId())) {
            map.put("newTaskId", getTaskId());
        }
        Map<String, Object> data = new HashMap<>(16);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        data.put("data", list);
        Map<String, String> params = new HashMap<>(16);
        params.put("json", new com.google.gson.Gson().toJson(data));
        com.orhanobut.logger.Logger.d("1-------------->>>>>>" + params);
        // The confirm result goes to showSaveResult, and an error is turned into an ApiResult with
        // success false.
        Subscription disposable = recordRepository.confirmDetection(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                view.showSaveResult(apiResult);
            }

            @Override
            public void onError(String errorMsg) {
                ApiResult result = new ApiResult();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                view.showSaveResult(result);
            }
        });
        subscriptions.add(disposable);
    }
}
