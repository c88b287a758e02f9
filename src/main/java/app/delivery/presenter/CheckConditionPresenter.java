/*
 * Requests all check-table conditions in a single page and hands the result, or an error bean, to
 * CheckConditionsView.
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

public class CheckConditionPresenter extends BasePresenter<CheckConditionsView> {

    public final CheckApi checkModel = new SecurityCheckPresenter();

    public void loadCheckConditions(int page) {
        Map<String, String> map = new HashMap<>();
        // With pageSize at Integer.MAX_VALUE, every condition fits on the requested page, so
        // paging in practice only chooses the page number sent.
        map.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        map.put("pageNumber", String.valueOf(page));
        Subscription d = checkModel.getCheckTableConditions(map, new ResultListener<CheckTableConditionsBean>() {
            @Override
            public void onNext(CheckTableConditionsBean listData) {
                view.showCheckConditions(listData);
            }

            @Override
            public void onError(String message) {
                // The error text is wrapped in an otherwise empty bean, so success and failure
                // both arrive through showCheckConditions and the view must check msg.
                CheckTableConditionsBean data = new CheckTableConditionsBean();
                data.setMsg(message);
                view.showCheckConditions(data);
            }
        });
        subscriptions.add(d);
    }
}
