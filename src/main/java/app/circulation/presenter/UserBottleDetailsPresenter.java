/*
 * Requests one page of a user's operation bottle details by act code, user code, time id and
 * period. The bean or the error message goes to a UserBottleDetailsView through separate
 * callbacks, only while a view is attached.
 */
package app.circulation.presenter;

import com.orhanobut.logger.Logger;

import com.zalviro.cloudapp.mvp.circulation.model.UserOpeBottleDetailsBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;

import java.util.HashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.circulation.view.UserBottleDetailsView;
import rx.Subscription;

public class UserBottleDetailsPresenter extends BasePresenter<UserBottleDetailsView> {

    public TaskModel taskModel = new TaskModel();

    public void loadUserBottleDetails(String actCode, String userCode, String timeId, String period, String pageNumber) {
        // Raw Map holding five caller strings plus a page size fixed at "20".
        Map map = new HashMap(6);
        map.put("actCode", actCode);
        map.put("userCode", userCode);
        map.put("timeId", timeId);
        map.put("period", period);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", String.valueOf(20));

        // Logs the parameter map as JSON, serialized with Gson, before the request is sent.
        Logger.d("---------->" + new com.google.gson.Gson().toJson(map));

        Subscription disposable = taskModel.queryUserOpeBottleDetailsByPeriod(map, new ResultListener<UserOpeBottleDetailsBean>() {
            @Override
            public void onNext(UserOpeBottleDetailsBean userOpeDetailsBean) {
                if (view != null) view.onUserBottleDetails(userOpeDetailsBean);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onUserBottleDetailsError(msg);
            }
        });
        subscriptions.add(disposable);
    }

}
