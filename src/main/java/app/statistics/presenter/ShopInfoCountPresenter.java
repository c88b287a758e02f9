/*
 * Requests circulation counts for one organisation and delivers them to a ShopClInfoCountView. A
 * failure becomes a fresh ShopClInfoCountBean holding only the message, so the view handles both
 * outcomes in showInfoCount. Both callbacks check view first, so a result that arrives with no
 * view attached is dropped.
 */
package app.statistics.presenter;

import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoCountBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.report.contract.ShopClInfoCountView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class ShopInfoCountPresenter extends BasePresenter<ShopClInfoCountView> {
    public final BottleApi model = new BottleApiImpl();

    public void loadInfoCount(String shopCode) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", shopCode);
        // When the org role check passes, the request also carries deliverQuery with the current
        // user code; otherwise the field is left out entirely rather than sent empty.
        if (OrgSession.isValidRoleType()) {
            params.put("deliverQuery", UserSession.getUserCode());
        }
        Subscription disposable = model.getShopClInfoCount(params,
                new ResultListener<ShopClInfoCountBean>() {
                    @Override
                    public void onNext(ShopClInfoCountBean data) {
                        if (view != null) {
                            view.showInfoCount(data);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            ShopClInfoCountBean bean = new ShopClInfoCountBean();
                            bean.setMsg(msg);
                            view.showInfoCount(bean);
                        }
                    }
                });
        subscriptions.add(disposable);
    }
}
