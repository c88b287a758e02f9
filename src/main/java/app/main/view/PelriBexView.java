/*
 * View contract for PelriBex labels. It carries a message, a label id and label text as strings,
 * and archives as ArchivesInfoBean. It also has a signal with no arguments for the empty case, a
 * SimplePelriBexBean with its new id, and a single info row.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.ArchivesInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;

import lib.mvp.BaseView;

public interface PelriBexView extends BaseView {
    void showLabelMessage(String msg);

    void showLabelId(String body);

    void showArchives(ArchivesInfoBean body);

    void showLabelEmpty();

    void showLabelText(String body);

    void showSimpleLabel(SimplePelriBexBean body, String newPelriBexId);

    void showLabelRow(PelriBexInfoBean.DataBean.RowsBean rowsBean);
}
