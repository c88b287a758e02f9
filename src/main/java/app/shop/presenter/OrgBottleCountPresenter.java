package app.shop.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.shop.view.OrgBottleCountView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class OrgBottleCountPresenter extends BasePresenter<OrgBottleCountView> {

    public final TaskModel taskModel = new TaskModel();

    public void loadOrgBottleCount(String orgCode,String timeId,String optype){
        Map<String,String> map = new HashMap<>();
        map.put("orgCode",orgCode);
        map.put("timeId",timeId);
        map.put("period",optype);
        map.put("periodnumbers", String.valueOf(50));
        Subscription subscription =  taskModel.queryOrgShopOpeBottleCountByTimeId(map, new ResultListener<OrgOpeBottleCountBean>() {
            @Override
            public void onNext(OrgOpeBottleCountBean data) {
                view.showOrgBottleCount(data);
            }

            @Override
            public void onError(String message) {
                OrgOpeBottleCountBean data = new OrgOpeBottleCountBean();
                data.setSuccess(false);
                data.setMsg(message);
                view.showOrgBottleCount(data);
            }
        });

        subscriptions.add(subscription);
    }
}
