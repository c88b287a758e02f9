/*
 * Sends three network requests for a pool screen: clear every bottle from a pool, load one page of
 * pool detail, and load the organisation deliver list. Each request builds its parameters, hands
 * them with a ResultListener to a model, and adds the returned Subscription to the inherited
 * subscriptions collection. A failure becomes a bean of the success type with success false and
 * the message. That bean goes through the same view callback, so the view gets one call per
 * request.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolDetailBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.HashMap;

import app.api.OrgDataApi;
import app.api.impl.UserModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.circulation.view.AllocatePoolView;
import rx.Subscription;

public class AllocatePoolPresenter extends BasePresenter<AllocatePoolView> {

    /**
     * Serves the pool delete and pool detail calls; repository below serves only the deliver list.
     */
    public final TaskModel taskModel = new TaskModel();
    public final OrgDataApi repository = new UserModel();

    public void deleteAllPoolBottles(String poolId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("poolid", poolId);
        Subscription disposable = taskModel.deleteAllPoolBottle(map, new ResultListener<StringDataBean>() {

            @Override
            public void onNext(StringDataBean result) {
                view.onDeleteAllPoolBottles(result);
            }

            @Override
            public void onError(String msg) {
                // The error bean reuses the success callback, so the view has to branch on the
                // success flag rather than wait for a separate error method.
                StringDataBean bean = new StringDataBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.onDeleteAllPoolBottles(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Page index and size are sent unchanged as strings, for example "1" and "20" under pageNumber
     * and pageSize.
     */
    public void loadPoolDetail(String poolId, String strPageIndex, String strPageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("poolid", poolId);
        map.put("pageNumber", strPageIndex);
        map.put("pageSize", strPageSize);
        Subscription disposable = taskModel.getPoolDetailInfo(map, new ResultListener<AllocatePoolDetailBean>() {

            @Override
            public void onNext(AllocatePoolDetailBean allocatePoolDetailBean) {
                view.onPoolDetail(allocatePoolDetailBean);
            }

            @Override
            public void onError(String msg) {
                AllocatePoolDetailBean bean = new AllocatePoolDetailBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.onPoolDetail(bean);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadOrgDeliverList() {
        // No parameter map is sent for this call; null is passed where the other requests pass
        // their map.
        Subscription disposable = repository.getOrgDeliverList(null, new ResultListener<OrgDeliverListBean>() {

            @Override
            public void onNext(OrgDeliverListBean orgDeliverListBean) {
                // The result only reaches the view while one is attached; otherwise it is dropped.
                if (view != null) view.onOrgDeliverList(orgDeliverListBean);
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    OrgDeliverListBean bean = new OrgDeliverListBean();
                    bean.setMsg(msg);
                    bean.setSuccess(false);
                    view.onOrgDeliverList(bean);
                }
            }
        });
        subscriptions.add(disposable);
    }

}
