/*
 * Declares the account calls: several ways to log in, password change, organisation switch and
 * registration. login, loginByCode, loginWithImage and register all deliver UserBean, so one
 * listener can handle every path that produces a user. Each call returns an rx Subscription.
 */
package app.api;

import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

import app.base.ApiResult;
import app.base.ResultListener;

import okhttp3.RequestBody;
import rx.Subscription;

import java.util.Map;

public interface LoginApi2 {

    Subscription login(Map<String, String> params, ResultListener<UserBean> resultListener);

    // 改密码
    Subscription changePassword(Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * Returns the same UserBean as login, but its map values are RequestBody rather than String.
     */
    Subscription loginWithImage(Map<String, RequestBody> params, ResultListener<UserBean> resultListener);

    /**
     * Switching organisation delivers SwitchOrgBean, not UserBean, so it needs its own listener.
     */
    Subscription switchOrg(Map<String, String> params, ResultListener<SwitchOrgBean> resultListener);

    Subscription loginByCode(Map<String, String> params, ResultListener<UserBean> resultListener);

    // 注册
    Subscription register(Map<String, String> params, ResultListener<UserBean> resultListener);


}
