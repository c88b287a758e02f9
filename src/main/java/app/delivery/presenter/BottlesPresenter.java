/*
 * Fetches one page of bottles matching a code for a BottlesView. loadBottles builds the query and
 * BottleApiImpl runs it; only a successful reply reaches showBottles, since failures are dropped.
 */
package app.delivery.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import mvp.view.contract.BottlesView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class BottlesPresenter extends BasePresenter<BottlesView> {
    public final BottleApi bottleModel = new BottleApiImpl();

    public void loadBottles(String anycode, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", OrgSession.getOrgCode());
        map.put("anycode", anycode);
        map.put("page", String.valueOf(page));
        // Pages hold 50 rows. orgCode here comes from OrgSession.getOrgCode, not the switched
        // organisation code the order presenters send.
        map.put("pageSize", String.valueOf(50));
        Subscription disposable = bottleModel.getBottlesByAnyCode(map, new ResultListener<BottlesBean>() {
            @Override
            public void onNext(BottlesBean data) {
                view.showBottles(data);
            }

            @Override
            public void onError(String msg) {
                //出错时不处理
            }
        });
        subscriptions.add(disposable);
    }
}
