/*
 * View contract for bottle statistics: receives the inner DataBean of a BottleStatsBean, or a
 * plain message.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.main.model.entity.BottleStatsBean;

import lib.mvp.BaseView;

/**
 * 气瓶统计
 */
public interface BottleStatsView extends BaseView {
    void showMessage(String message);

    void showBottleStats(BottleStatsBean.DataBean statsBean);
}
