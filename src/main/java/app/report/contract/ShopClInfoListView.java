/*
 * MVP view contract that receives one page of ShopClInfoListBean records.
 */
package app.report.contract;

import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoListBean;

import lib.mvp.BaseView;

public interface ShopClInfoListView extends BaseView {

    void showInfoList(ShopClInfoListBean bean);
}
