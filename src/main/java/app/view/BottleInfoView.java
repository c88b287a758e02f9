/*
 * Callbacks a bottle information screen implements. Each method delivers one result, from bottle
 * number and id lookups to a table row, an archive record, status text and string data.
 */
package app.view;

import com.zalviro.cloudapp.mvp.main.model.entity.ArchivesInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface BottleInfoView extends BaseView {

    void showBottleNo(String bottleCode);

    void showBottleId(BottleIdInfoBean bottleIdInfoBean);

    void showBottleRow(PelriBexInfoBean.DataBean.RowsBean rowsBean);

    void showArchives(ArchivesInfoBean bean);

    void showBottleStatusText(String bottleCode);

    void showBottleStringData(StringDataBean bottleCode);
}
