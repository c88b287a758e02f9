/*
 * Requests the details of one check result by its id and adds the request's subscription to the
 * presenter's shared subscriptions list. Both callbacks leave the view untouched.
 */
package app.detection.presenter;

import app.api.CheckApi;
import app.api.impl.SecurityCheckPresenter;
import app.base.BasePresenter;
import app.base.ResultListener;
import lib.mvp.BaseView;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class CheckResultDetailPresenter extends BasePresenter<BaseView> {

    public final CheckApi repository = new SecurityCheckPresenter();

    /**
     * @param uuid 检测结果id
     */
    public void loadCheckResultDetail(String uuid) {
        Map<String, String> paramsMap = new HashMap<>();
        // The caller's uuid is sent under the server's resultId key.
        paramsMap.put("resultId", uuid);
        rx.Subscription disposable = repository.getCheckResultDetails(paramsMap, new ResultListener<CheckResultDetailsBean>() {
            @Override
            public void onNext(CheckResultDetailsBean baseBean) {
            }

            @Override
            public void onError(String msg) {
            }
        });
        subscriptions.add(disposable);
    }
}
