/*
 * Receives one FillingBeforeOverviewBean to display on a filling overview screen.
 */
package app.detection.view;

import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;

public interface FillingOverviewView extends BaseView {
    void showFillingOverview(FillingBeforeOverviewBean data);
}
