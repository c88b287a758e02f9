package app.api;

import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

import app.base.ApiResult;
import app.base.ResultListener;

import g.a0;
import j.j_2;

import java.util.Map;

/**
 * Each call takes a parameter map and a listener typed to the bean expected back.
 */
public interface LoginApi2 {

    j_2 login(Map<String, String> params, ResultListener<UserBean> resultListener);

    // 改密码
    j_2 changePassword(Map<String, String> params, ResultListener<ApiResult> resultListener);

    /**
     * Returns the same UserBean as login, but its map values are a0 rather than String.
     */
    j_2 loginWithImage(Map<String, a0> params, ResultListener<UserBean> resultListener);

    j_2 switchOrg(Map<String, String> params, ResultListener<SwitchOrgBean> resultListener);

    j_2 loginByCode(Map<String, String> params, ResultListener<UserBean> resultListener);

    // 注册
    j_2 register(Map<String, String> params, ResultListener<UserBean> resultListener);


}
