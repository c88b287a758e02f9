/*
 * Requests one page of circulation entries for an organisation and delivers it to a
 * ShopClInfoListView. A failure becomes a fresh ShopClInfoListBean carrying only the message, so
 * showInfoList receives both outcomes. The Subscription is kept in the presenter's subscriptions.
 */
package app.statistics.presenter;

import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoListBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.report.contract.ShopClInfoListView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class ShopInfoListPresenter extends BasePresenter<ShopClInfoListView> {
    public final BottleApi model = new BottleApiImpl();

    /**
     * Example: loadInfoList("S1", 2, 3) posts orgCode=S1, clType=2, pageNumber=3 and pageSize=10,
     * plus deliverQuery when the role check passes; the numbers are sent as decimal strings.
     */
    public void loadInfoList(String shopCode, int type, int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", shopCode);
        params.put("clType", String.valueOf(type));
        params.put("pageNumber", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        if (OrgSession.isValidRoleType()) {
            params.put("deliverQuery", UserSession.getUserCode());
        }
        Subscription disposable = model.getShopClInfoList(params,
                new ResultListener<ShopClInfoListBean>() {
                    @Override
                    public void onNext(ShopClInfoListBean data) {
                        view.showInfoList(data);
                    }
                    @Override
                    public void onError(String msg) {
                        ShopClInfoListBean bean = new ShopClInfoListBean();
                        bean.setMsg(msg);
                        view.showInfoList(bean);
                    }
                });
        subscriptions.add(disposable);
    }
}
