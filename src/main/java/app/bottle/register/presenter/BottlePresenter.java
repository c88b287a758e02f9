/*
 * Builds request parameter maps for deleting bottles, listing them by status and searching them by
 * free text. Each map goes to the BottleApi made in the constructor, and each callback is routed
 * to the attached BottleView. Every request's Subscription is added to the inherited subscriptions
 * collection, and every callback skips the view when view is null.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.HashMap;
import java.util.Map;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.main.view.BottleView;

/**
 * 气瓶
 */
public class BottlePresenter extends BasePresenter<BottleView> {

    /**
     * Made once per presenter and shared by all three requests.
     */
    public final BottleApi bottleModel;

    public BottlePresenter() {
        bottleModel = new BottleApiImpl();
    }

    public void deleteBottlesByIds(String bottleIds) {
        Map<String, String> map = new HashMap<>();
        // All ids travel as one string under the key bottleIds, and nothing here splits or checks
        // them.
        map.put("bottleIds", bottleIds);
        rx.Subscription disposable = bottleModel.deleteBottles(map, new ResultListener<StringDataBean>() {

            @Override
            public void onNext(StringDataBean result) {
                if (view != null) {
                    // Success and failure go to two different view methods, showBottleStringData
                    // and showBottleMessage, whereas both list queries report errors through
                    // showBottleError.
                    view.showBottleStringData(result);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (view != null) {
                    view.showBottleMessage(errMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void loadBottlesByStatus(int useStatus, int page) {
        Map<String, String> map = new HashMap<>();
        // useStatus is sent as its decimal text, so 1 becomes "1". The organisation comes from
        // OrgSession.getOrgCode, not from the switch org code that the product price presenters
        // use.
        map.put("useStatus", String.valueOf(useStatus));
        map.put("orgCode", OrgSession.getOrgCode());
        map.put("page", String.valueOf(page));
        // Page size is fixed at 50 here and in searchBottles, so callers choose only the page
        // number.
        map.put("pageSize", String.valueOf(50));
        rx.Subscription disposable = bottleModel.getBottles(map, new ResultListener<BottlesBean>() {

            @Override
            public void onNext(BottlesBean result) {
                if (view != null) {
                    view.showBottles(result);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (view != null) {
                    view.showBottleError(errMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Calls getBottlesByAnyCode with anycode, while loadBottlesByStatus calls getBottles. Both
     * results go to showBottles, so the view cannot tell which query answered.
     */
    public void searchBottles(String anycode, int page) {
        Map<String, String> map = new HashMap<>();
        // Unlike loadBottlesByStatus, this request sends no useStatus key, so the anycode query
        // carries no status filter.
        map.put("orgCode", OrgSession.getOrgCode());
        map.put("anycode", anycode);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(50));
        rx.Subscription disposable = bottleModel.getBottlesByAnyCode(map, new ResultListener<BottlesBean>() {

            @Override
            public void onNext(BottlesBean result) {
                if (view != null) {
                    view.showBottles(result);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (view != null) {
                    view.showBottleError(errMsg);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
