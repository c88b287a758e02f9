/*
 * Loads one page of declarations for a list screen, ten per page, scoped to the current user or
 * organisation in the same way as the info screen. The result goes to showHealthList and a failure
 * to showHealthError, and the request's Subscription is kept in the presenter's subscriptions.
 */
package app.cyneno;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;

import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.main.view.CyneNoListView;

import rx.Subscription;

import java.util.HashMap;

public class CyneNoListPresenter extends BasePresenter<CyneNoListView> {

    public final TaskModel taskModel = new TaskModel();

    public void loadDeclarationPage(int page) {

        HashMap<String, String> params = new HashMap<>();
        if (OrgSession.isValidRoleType()) {
            params.put("userCode", UserSession.getUserCode());
        } else {
            params.put("orgCode", OrgSession.getSwitchOrgCode());
        }
        // The page number is sent unchanged, so the caller keeps track of paging.
        params.put("pageNumber", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));

        Subscription disposable = taskModel.cyneNoList(params, new ResultListener<CyneNoListBean>() {
            @Override
            public void onNext(CyneNoListBean result) {
                view.showHealthList(result);
            }

            @Override
            public void onError(String msg) {
                // The error message is dropped and the view gets an empty string.
                view.showHealthError("");
            }
        });

        subscriptions.add(disposable);
    }
}
