/*
 * MVP view contract that receives ShopClDetailsBean details to display.
 */
package app.report.contract;

import com.zalviro.cloudapp.mvp.statistics.model.ShopClDetailsBean;

import lib.mvp.BaseView;

public interface ShopClDetailView extends BaseView {
    void showDetails(ShopClDetailsBean bean);
}
