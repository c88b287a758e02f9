/*
 * Requests operation bottle counts for an organisation, time id and period. The bean goes to an
 * OrgBottleCountView through a success callback and the error message through a separate error
 * callback. Both are skipped when no view is attached.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;

import java.util.HashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.circulation.view.OrgBottleCountView;
import rx.Subscription;

public class OrgBottleCountPresenter extends BasePresenter<OrgBottleCountView> {

    public TaskModel taskModel = new TaskModel();

    public void loadOrgBottleCount(String orgCode, String timeId, String period) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", orgCode);
        map.put("timeId", timeId);
        map.put("period", period);
        // periodnumbers is fixed at "20" for every request, and callers cannot change it.
        map.put("periodnumbers", String.valueOf(20));
        Subscription disposable = taskModel.queryOrgOpeBottleCountByTimeId(map, new ResultListener<OrgOpeBottleCountBean>() {
            @Override
            public void onNext(OrgOpeBottleCountBean orgOpeCountBean) {
                if (view != null) view.onOrgBottleCount(orgOpeCountBean);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onOrgBottleCountError(msg);
            }
        });
        subscriptions.add(disposable);
    }

}
