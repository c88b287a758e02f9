/*
 * Receives one FillingBeforeRecordBean holding filling record data to show.
 */
package app.detection.view;

import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeRecordBean;

public interface FillingRecordView extends BaseView {
    void showFillingRecord(FillingBeforeRecordBean data);
}
