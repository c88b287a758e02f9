/*
 * View contract bound by FillingListView; it receives a FillingBeforeOverviewBean and a list of
 * EntryBean entries.
 */
package app.mvp.filling;

import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import java.util.List;

import lib.mvp.BaseView;

public interface FillingOverviewView extends BaseView {

    void showFillingOverview(FillingBeforeOverviewBean overviewBean);

    void showFillingEntries(List<EntryBean> entries);
}
