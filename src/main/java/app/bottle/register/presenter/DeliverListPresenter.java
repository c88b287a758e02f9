/*
 * Requests the organization deliver list from a UserModel and hands the bean, or the error
 * message, to the attached OrgDeliverView.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;

import app.api.OrgDataApi;
import app.api.impl.UserModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.OrgDeliverView;

public class DeliverListPresenter extends BasePresenter<OrgDeliverView> {

    public final OrgDataApi model = new UserModel();

    public void loadDeliverList() {
        // The first argument is passed as null, and both callbacks skip the view when it is unset,
        // so a reply that arrives with no view attached is dropped.
        rx.Subscription disposable = model.getOrgDeliverList(null, new ResultListener<OrgDeliverListBean>() {
            @Override
            public void onNext(OrgDeliverListBean bean) {
                if (view != null) {
                    view.showOrgDeliverList(bean);
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (view != null) {
                    view.showOrgDeliverError(errorMessage);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
