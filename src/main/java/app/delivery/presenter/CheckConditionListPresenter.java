/*
 * Loads every check-table condition in one request and passes the result, or a bean carrying the
 * error text, to CheckConditionsView.
 */
package app.delivery.presenter;

import app.api.CheckApi;
import app.api.impl.SecurityCheckPresenter;
import app.base.BasePresenter;
import app.base.ResultListener;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import mvp.view.contract.CheckConditionsView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class CheckConditionListPresenter extends BasePresenter<CheckConditionsView> {

    public final CheckApi checkModel = new SecurityCheckPresenter();

    public void loadCheckConditions(int page) {
        Map<String, String> map = new HashMap<>();
        // pageSize is Integer.MAX_VALUE, so one page holds all conditions; page still sets the
        // page number sent.
        map.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        map.put("pageNumber", String.valueOf(page));
        Subscription d = checkModel.getCheckTableConditions(map, new ResultListener<CheckTableConditionsBean>() {
            @Override
            public void onNext(CheckTableConditionsBean bean) {
                view.showCheckConditions(bean);
            }

            @Override
            public void onError(String message) {
                // Failures become an otherwise empty bean with only msg set, so the view receives
                // both outcomes through showCheckConditions and must tell them apart itself.
                CheckTableConditionsBean data = new CheckTableConditionsBean();
                data.setMsg(message);
                view.showCheckConditions(data);
            }
        });
        subscriptions.add(d);
    }
}
