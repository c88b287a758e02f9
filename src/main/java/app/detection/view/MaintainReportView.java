/*
 * Callbacks for a maintenance report screen: the report detail to show, and a save ApiResult.
 */
package app.detection.view;

import app.base.ApiResult;
import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainReportDetailBean;

public interface MaintainReportView extends BaseView {
    void showMaintainReport(MaintainReportDetailBean maintainReportDetailBean);
    void showMaintainSaveResult(ApiResult data);
}
