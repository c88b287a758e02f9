/*
 * Callbacks for a task report screen: report counts, a manufacturer list, the task's test records,
 * and the ApiResult of a report submission.
 */
package app.detection.view;

import app.base.ApiResult;
import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

public interface TaskReportView extends BaseView {

    void showTaskReportCount(TaskReportCountBean data);
    void showManufacturers(ManufacturersBean data);
    void showTaskRecords(TaskTestRecordBean data);
    void showReportSubmitResult(ApiResult data);
}
