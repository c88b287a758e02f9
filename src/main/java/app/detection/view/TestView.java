/*
 * The callbacks TestPresenter calls: label info or its error text, task test records, a submit
 * result paired with the updated row, an inspection start result, and test submission errors.
 */
package app.detection.view;

import app.base.ApiResult;
import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

public interface TestView extends BaseView {
    void showLabelInfo(PelriBexInfoBean data);
    void showLabelError(String msg);
    void showTaskRecords(TaskTestRecordBean data);
    void showSubmitResult(ApiResult data, PelriBexInfoBean.DataBean.RowsBean rowsBean);
    void showInspectResult(ApiResult data);
    void showTestError(String msg);
}
