/*
 * Sends a new display name for the logged-in user to the server through the user model. The
 * result, or the error text, goes to the settings view if one is attached.
 */
package app.employee.presenter;

import app.api.OrgDataApi;
import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import settings.view.SettingsView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<SettingsView> {

    public final OrgDataApi apiModel = new UserModel();

    public void loadUserInfo(String nickName) {
        Map<String, String> map = new HashMap<>();
        // The session's user code identifies which user gets the nickName passed in.
        map.put("usercode", UserSession.getUserCode());
        map.put("username", nickName);
        Subscription disposable = apiModel.updateOrgUser(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult result) {
                // Results arriving after the view is gone are dropped.
                if(view!=null)
                    view.showSettingResult(result);
            }

            @Override
            public void onError(String error) {
                // A failure is shown through showError with the raw error text.
                if(view!=null)
                    view.showError(error);
            }
        });
        // Kept with the presenter's subscriptions, like the other presenters' requests.
        subscriptions.add(disposable);
    }

}
