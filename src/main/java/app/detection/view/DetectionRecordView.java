/*
 * Receives pages of detection records; DetectionRecordPresenter also sends errors here as
 * message-only beans.
 */
package app.detection.view;

import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.BottleDetectionRecordBean;

public interface DetectionRecordView extends BaseView {
    void showDetectionRecords(BottleDetectionRecordBean data);
}
