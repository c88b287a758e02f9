/*
 * Callbacks BottleProblemPresenter drives; errors also arrive here, as beans with success false
 * and the message.
 */
package app.view;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.BottleProblemRecordsBean;
import com.zalviro.cloudapp.mvp.scan.model.LabelCodeBean;

import lib.mvp.BaseView;

public interface BottleProblemView extends BaseView {

    void showProblemRecords(BottleProblemRecordsBean records);

    void showLabelCode(LabelCodeBean labelCodeBean);
}
