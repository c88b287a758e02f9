/*
 * Callbacks for a gas station filling page. The stats list and the stats bean each have their own
 * success and error methods, so a failure is reported per request.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsBean;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsListBean;

import lib.mvp.BaseView;

/**
 * 加气站充装页面接口
 */
public interface GasStationFillingView extends BaseView {

    void onGasStationFillingList(GasStationFillingStatsListBean gasStationFillingStatsListBean);

    void onGasStationFillingStats(GasStationFillingStatsBean gasStationFillingStatsBean);

    void onFillingStatsListError(String msg);

    void onFillingStatsError(String msg);

}
