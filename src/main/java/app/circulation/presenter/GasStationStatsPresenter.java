/*
 * Queries gas station filling statistics for the organisation currently held in OrgSession and
 * passes the results to a GasStationFillingView. Both queries send orgCode, timeId and period. The
 * second also sends a fixed period count and returns a list bean. Every callback skips the view
 * when view is null, and failures go to separate error methods that carry only the message, not a
 * wrapped bean.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsBean;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsListBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;

import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.util2.PrefsHelper;
import app.circulation.view.GasStationFillingView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class GasStationStatsPresenter extends BasePresenter<GasStationFillingView> {

    public TaskModel taskModel;

    public GasStationStatsPresenter() {
        taskModel = new TaskModel();
        new PrefsHelper();
    }

    /**
     * 查询气站充装统计
     */
    public void loadFillingStats(String timeId, String period) {
        Map<String, String> map = new HashMap<>(16);
        // orgCode is read from OrgSession on each call rather than stored, so each query uses the
        // value current at that moment.
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("timeId", timeId);
        map.put("period", period);
        Subscription disposable = taskModel.queryGasStationFillingStats(map, new ResultListener<GasStationFillingStatsBean>() {
            @Override
            public void onNext(GasStationFillingStatsBean loadStatsBean) {
                // When view is null the result is dropped, and nothing else keeps it.
                if (view != null) {
                    view.onGasStationFillingStats(loadStatsBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.onFillingStatsError(msg);
                }
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * 查询气站充装统计（按时间）
     */
    public void loadFillingStatsByTime(String timeId, String period) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("timeId", timeId);
        map.put("period", period);
        // periodnumbers is fixed at "10" for this query. ShopDeliverPresenter sends 20 for its
        // own.
        map.put("periodnumbers", "10");

        Subscription disposable = taskModel.queryGasStationFillingStatsByTimeId(map,
                new ResultListener<GasStationFillingStatsListBean>() {
                    @Override
                    public void onNext(GasStationFillingStatsListBean gasStationFillingStatsListBean) {
                        if (view != null) {
                            view.onGasStationFillingList(gasStationFillingStatsListBean);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            // A list failure goes to its own error method, so the view can tell it
                            // apart from a failure of the single-stats query.
                            view.onFillingStatsListError(msg);
                        }
                    }
                });

        subscriptions.add(disposable);
    }

}
