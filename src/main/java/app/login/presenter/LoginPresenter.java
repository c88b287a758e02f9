/*
 * Sends SMS verification code and registration requests through the OrgDataApi repository and
 * passes each reply to the LoginView. A failure becomes an ApiResult with success false and the
 * error text, so the view gets both outcomes through one callback per request. Each subscription
 * is added to the inherited subscriptions collection.
 */
package app.login.presenter;

import app.api.OrgDataApi;
import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.contract.LoginContract;
import app.contract.LoginView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginContract {
    public final OrgDataApi loginRepository = new UserModel();

    @Override
    public void requestSmsCode(String gender, String mobileNo) {
        Map<String, String> parms = new HashMap<>();
        // The mobile number is sent twice, once as mobileno and once as usercode.
        parms.put("mobileno", mobileNo);
        parms.put("usercode", mobileNo);
        Subscription disposable = loginRepository.getSmsCheckCode(parms, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                // Delivery is skipped while no view is attached, both here and in onError.
                if (view != null)
                    view.onSmsCodeResult(apiResult);
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    ApiResult result = new ApiResult();
                    result.setSuccess(false);
                    result.setMsg(message);
                    view.onSmsCodeResult(result);
                }
            }
        });
        subscriptions.add(disposable);
    }


    @Override
    public void register(String mobileNo, String verifyCode, String passWord, String gender) {
        Map<String, String> parms = new HashMap<>();
        // These keys are camel-cased, unlike the lower-case keys of the SMS request.
        parms.put("mobileNo", mobileNo);
        parms.put("verifyCode", verifyCode);
        parms.put("passWord", passWord);
        parms.put("gender", gender);

        Subscription disposable = loginRepository.saveRegUserInfo(parms, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                view.onRegisterResult(apiResult);
            }

            @Override
            public void onError(String message) {
                // The error text is wrapped in a failed ApiResult, so onRegisterResult handles
                // success and failure the same way.
                ApiResult result = new ApiResult();
                result.setSuccess(false);
                result.setMsg(message);
                view.onRegisterResult(result);
            }
        });

        subscriptions.add(disposable);
    }

}
