/*
 * Requests per-user operation bottle counts for an organisation, time id and period. The bean or
 * the error message goes to an OrgUserBottleView through separate callbacks, only while a view is
 * attached.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.OrgUserOpeBottleBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;

import java.util.HashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.circulation.view.OrgUserBottleView;
import rx.Subscription;

public class OrgUserBottleCountPresenter extends BasePresenter<OrgUserBottleView> {

    public TaskModel taskModel = new TaskModel();

    public void loadOrgUserBottleCount(String orgCode, String timeId, String period) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", orgCode);
        map.put("timeId", timeId);
        map.put("period", period);
        // Unlike the organisation count request, no periodnumbers entry is sent; the map holds
        // only the three arguments.
        Subscription disposable = taskModel.queryOrgUserOpeBottleCountByPeriod(map, new ResultListener<OrgUserOpeBottleBean>() {
            @Override
            public void onNext(OrgUserOpeBottleBean orgUserOpeBottleBean) {
                if (view != null) view.onOrgUserBottleCount(orgUserOpeBottleBean);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onOrgUserBottleCountError(msg);
            }
        });
        subscriptions.add(disposable);
    }

}
