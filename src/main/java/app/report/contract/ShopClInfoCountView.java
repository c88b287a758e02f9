/*
 * MVP view contract that receives a ShopClInfoCountBean to display.
 */
package app.report.contract;

import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoCountBean;

import lib.mvp.BaseView;

public interface ShopClInfoCountView extends BaseView {
    void showInfoCount(ShopClInfoCountBean bean);
}
