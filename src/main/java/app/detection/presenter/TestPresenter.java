/*
 * Drives a bottle test screen. It looks up a label within a task, starts the task's inspection,
 * pages the task's test records and submits one bottle's test result, and each callback reports to
 * TestView only while view is non-null. Queries go through a BottleSecurityModel and the result
 * submission through a BottleApiImpl. savePelriBexLocally stands apart: it copies a looked-up
 * label row into the local gas bottle table.
 */
package app.detection.presenter;

import app.api.BottleApi;
import app.api.DetectionApi;
import app.api.impl.BottleApiImpl;
import app.api.impl.BottleSecurityModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.detection.view.TestView;
import app.util.DateUtil;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TestPresenter extends BasePresenter<TestView> {

    public final BottleApi submitRepository;
    public final DetectionApi queryRepository;

    public TestPresenter() {
        super();
        this.submitRepository = new BottleApiImpl();
        this.queryRepository = new BottleSecurityModel();
    }

    public void queryPelriBex(String taskId, String labelNo) {
        Map<String, String> params = new HashMap<>();
        params.put("labelno", labelNo); params.put("taskId", taskId);
        rx.Subscription disposable = queryRepository.getTestPelriBex(params, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean data) {
                if (view != null)
                    view.showLabelInfo(data);
            }
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showLabelError(msg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void loadInspectionInfo(String taskId) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        rx.Subscription disposable = queryRepository.startTestTask(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                if (view != null)
                    view.showInspectResult(data);
            }
            @Override
            public void onError(String msg) {
                if (view != null) {
                    // The error is turned into an ApiResult built from the message and false, so
                    // showInspectResult covers both outcomes.
                    ApiResult apiResult = new ApiResult(msg, false);
                    view.showInspectResult(apiResult);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void savePelriBexLocally(PelriBexInfoBean labelInfoData, String empCard, String authCode, String taskId) {
        // The row is read before the try, so a failure there reaches the caller. Any exception
        // after it, such as one from a null standard or nature, is swallowed and nothing is
        // stored.
        PelriBexInfoBean.DataBean.RowsBean data = labelInfoData.getData().getRows();
        try {
            GasBottleInfoTable gasBottle = new GasBottleInfoTable();
            gasBottle.setQrCode(authCode);
            gasBottle.setSuccess(true);
            gasBottle.setMsg(labelInfoData.getMsg());
            gasBottle.setBottleId(data.getBottleId());
            gasBottle.setBottleStandard(data.getStandard().getEnumerVaName());
            gasBottle.setNature(data.getNature().getEnumerVaName());
            // A null label number is stored as "" and a null steel number as "-". The taskId is
            // stored as the batch number and authCode as the QR code.
            gasBottle.setLabelNo(data.getLableNo() == null ? "" : data.getLableNo());
            gasBottle.setBatchNo(taskId);
            gasBottle.setEmpCard(empCard);
            gasBottle.setEnterpriseSteelNo(data.getEnterpriseSteelNo() == null ? "-" : data.getEnterpriseSteelNo());
            GasBottleDaoOpen.insertData(gasBottle);
        } catch (Exception ignored) {}
    }

    public void loadTaskTestRecords(String taskId, int page) {
        Map<String, String> pagesMap = new HashMap<>();
        pagesMap.put("taskId", taskId);
        // Records come in pages of 50. On error, a bean with success false and the message is
        // built, so showTaskRecords covers both outcomes.
        pagesMap.put("pageSize", String.valueOf(50));
        pagesMap.put("pageNumber", String.valueOf(page));
        rx.Subscription disposable = queryRepository.getTaskTestRecords(pagesMap, new ResultListener<TaskTestRecordBean>() {
            @Override
            public void onNext(TaskTestRecordBean data) {
                if (view != null)
                    view.showTaskRecords(data);
            }
            @Override
            public void onError(String msg) {
                TaskTestRecordBean taskTestRecordBean = new TaskTestRecordBean();
                taskTestRecordBean.setSuccess(false);
                taskTestRecordBean.setMsg(msg);
                if (view != null)
                    view.showTaskRecords(taskTestRecordBean);
            }
        });
        subscriptions.add(disposable);
    }

    public void submitTestResult(PelriBexInfoBean.DataBean.RowsBean rows,
                                 String gasSpeVolume,
                                 String gasSpeWeight,
                                 int state) {
        Map<String, String> params = new HashMap<>();
        params.put("bottleId", String.valueOf(rows.getBottleId()));
        params.put("enterpriseSteelNo", String.valueOf(rows.getEnterpriseSteelNo()));
        // gasSpeVolume is sent as initWeight, and gasSpeWeight is sent as lastTestTime;
        // gasSpeWeight is also the yyyy-MM-dd base date used below.
        params.put("initWeight", String.valueOf(gasSpeVolume));
        params.put("lastTestTime", String.valueOf(gasSpeWeight));
        params.put("testResult", String.valueOf(state));
        // The next test date is the last test date plus testCycle years, capped at the bottle's
        // invalidTime. With a cycle of 4, a last test on day D gives D plus four years, but if
        // invalidTime falls on or before that day, invalidTime is sent instead. A non-numeric
        // testCycle makes parseInt throw before any request is made.
        String testTime = DateUtil.addYearsToString("yyyy-MM-dd", gasSpeWeight, Integer.parseInt(rows.getTestCycle()));
        Date nextTestTime = DateUtil.parseDate("yyyy-MM-dd", testTime);
        Date invalidTime = DateUtil.parseDate("yyyy-MM-dd", rows.getInvalidTime());
        long diff = invalidTime.getTime() - nextTestTime.getTime();
        testTime = diff <= 0 ? rows.getInvalidTime() : testTime;
        params.put("nextTestTime", String.valueOf(testTime));
        rx.Subscription disposable = submitRepository.submitBottleCode(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                if (view != null) {
                    // The row's check state is set to the submitted result before the view
                    // receives the row along with the response.
                    rows.setCheckState(state);
                    view.showSubmitResult(data, rows);
                }
            }
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showTestError(msg);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
