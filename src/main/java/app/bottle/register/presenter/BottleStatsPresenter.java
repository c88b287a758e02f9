/*
 * Requests bottle statistics for the organisation currently selected in OrgSession. It passes the
 * data part of the response to the view, or passes the error text to showMessage. The only request
 * parameter is "orgCode", read at call time, so switching organisations before calling changes
 * which figures are loaded.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleStatsBean;

import java.util.HashMap;
import java.util.Map;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import mvp.view.contract.BottleStatsView;
import com.orhanobut.logger.Logger;
import rx.Subscription;

public class BottleStatsPresenter extends BasePresenter<BottleStatsView> {

    public final BottleApi bottleApi;

    public BottleStatsPresenter() {
        new GasModel();
        bottleApi = new BottleApiImpl();
    }

    public void loadBottleStats() {
        Map<String, String> param = new HashMap<>();
        // The code is read from OrgSession on each call rather than cached, so every load reflects
        // the latest switched organisation.
        param.put("orgCode", OrgSession.getSwitchOrgCode());
        Subscription disposable = bottleApi.getBottleStats(param,
                new ResultListener<BottleStatsBean>() {
                    @Override
                    public void onNext(BottleStatsBean bean) {
                        if (view != null) {
                            view.showBottleStats(bean.getData());
                        }
                        // The count is logged after the view check, so it runs whether or not a
                        // view is attached. It reads bean.getData() a second time.
                        Logger.d("总瓶子个数：" + bean.getData().getCount());
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                });
        subscriptions.add(disposable);
    }

}
