/*
 * Callbacks for a bottle inspection screen: label detail and label info as PelriBexInfoBean, task
 * test records, a save ApiResult, and a string message bean.
 */
package app.detection.view;

import app.base.ApiResult;
import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

public interface BottleInspectView extends BaseView {
    void showLabelDetail(PelriBexInfoBean data);
    void showTaskRecords(TaskTestRecordBean data);
    void showLabelInfo(PelriBexInfoBean data);
    void showSaveResult(ApiResult data);

    void showStringMessage(StringDataBean message);
}
