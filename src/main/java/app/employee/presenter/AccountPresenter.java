/*
 * Sends account requests to a UserModel and shows the answers on a ShopView. requestSmsCode asks
 * for a check code for a mobile number, and registerAccount submits that code with a password and
 * the session user's code and nickname. Each callback checks view for null before calling it, so a
 * response that arrives after the view has detached is dropped. Every request's Subscription goes
 * into the inherited subscriptions collection.
 */
package app.employee.presenter;

import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import settings.view.ShopView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class AccountPresenter extends BasePresenter<ShopView> {
    public UserModel accountModel = new UserModel();


    /**
     * Sends the mobile number with the session user code through getSmsCheckCode. Success goes to
     * showShopResult and the error message to showShopName.
     */
    public void requestSmsCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobile);
        params.put("usercode", UserSession.getUserCode());
        Subscription disposable = accountModel.getSmsCheckCode(params, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult res) {
                if (view != null)
                    view.showShopResult(res);
            }

            @Override
            public void onError(String msg) {
                if (view != null)
                    view.showShopName(msg);
            }
        });
        // Every pending request is added to the shared subscriptions collection, so the base
        // presenter has it next to the presenter's other requests.
        subscriptions.add(disposable);
    }

    /**
     * Session values supply usercode and username, and the caller supplies password, mobileno and
     * checkCode. Success goes to showShopUpdateResult and the error message to showShopCode, which
     * are different view methods from the ones requestSmsCode uses.
     */
    public void registerAccount(String checkCode, String pwd, String mobileNo) {
        Map<String, String> params = new HashMap<>();
        params.put("usercode", UserSession.getUserCode());
        params.put("username", UserSession.getUserNickName());
        params.put("password", pwd);
        params.put("mobileno", mobileNo);
        params.put("checkCode", checkCode);
        Subscription disposable = accountModel.loadUserProfileStatus(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                if (view != null)
                    view.showShopUpdateResult(bean);
            }

            @Override
            public void onError(String msg) {
                if (view != null)
                    view.showShopCode(msg);
            }
        });
        subscriptions.add(disposable);
    }

}
