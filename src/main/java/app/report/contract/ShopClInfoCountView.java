package app.report.contract;

import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoCountBean;

import app.res.mvp.BaseView;

public interface ShopClInfoCountView extends BaseView {
    /**
     * Receives the count response so the view can display the totals.
     */
    void showInfoCount(ShopClInfoCountBean bean);
}
