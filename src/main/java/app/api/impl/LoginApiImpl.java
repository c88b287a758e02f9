/*
 * Sends each LoginApi2 call to the service returned by getAppLoginApi() as an RxJava request
 * subscribed on Schedulers.io() and observed on the Android main thread. String maps go through
 * setPublicParameter first, and the image login's RequestBody map goes through
 * setRequestBodyParameter. Every onFail passes its message to listener.onError unchanged, without
 * the "" + conversion used in most of BottleApiImpl.
 */
package app.api.impl;

import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

import app.api.LoginApi2;
import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * 登录相关实现接口
 */

public class LoginApiImpl extends ApiProvider implements LoginApi2 {

    /**
     * 登录接口
     *
     * @param parameterMap 请求参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription login(Map<String, String> parameterMap, final ResultListener<UserBean> listener) {
        // The credentials map is posted through scanAPPLogin. On success the UserBean is handed to
        // the listener on the main thread, ready for the caller to store or display.
        return getAppLoginApi()
                .scanAPPLogin(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<UserBean>() {

                    @Override
                    public void onSuccess(UserBean userBean) {
                        listener.onNext(userBean);
                    }

                    @Override
                    public void onFail(String message) {
                        // The message is forwarded as received, so a listener here must handle a
                        // possible null rather than the text "null".
                        listener.onError(message);
                    }
                });
    }

    /**
     * 更改密码
     *
     * @param parameterMap 请求参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription changePassword(Map<String, String> parameterMap, final ResultListener<ApiResult> listener) {
        // The request goes through scanPCLogin. Only an ApiResult is returned, so the listener
        // receives no updated UserBean.
        return getAppLoginApi()
                .scanPCLogin(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void onSuccess(ApiResult s) {
                        listener.onNext(s);
                    }

                });
    }

    /**
     * 使用图片登录
     *
     * @param parameterMap 请求参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription loginWithImage(Map<String, RequestBody> parameterMap, final ResultListener<UserBean> listener) {
        // Image login takes RequestBody parts rather than strings and routes them through
        // setRequestBodyParameter before imageLogin. The result is the same UserBean type as
        // login, so one listener type covers both.
        return getAppLoginApi()
                .imageLogin(setRequestBodyParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<UserBean>() {

                    @Override
                    public void onSuccess(UserBean userBean) {
                        listener.onNext(userBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }
                });
    }

    /**
     * 企业切换
     *
     * @param parameterMap 请求参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription switchOrg(Map<String, String> parameterMap, final ResultListener<SwitchOrgBean> listener) {
        // Switching organisation is a separate request through switchOrg that yields a
        // SwitchOrgBean, not a UserBean.
        return getAppLoginApi()
                .switchOrg(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<SwitchOrgBean>() {

                    @Override
                    public void onSuccess(SwitchOrgBean switchOrgBean) {
                        listener.onNext(switchOrgBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }
                });
    }

    /**
     * 使用验证码登录
     *
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription loginByCode(Map<String, String> parameterMap, final ResultListener<UserBean> listener) {
        // Code-based login uses scavengingLogin and still resolves to a UserBean, matching login
        // and loginWithImage.
        return getAppLoginApi()
                .scavengingLogin(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<UserBean>() {

                    @Override
                    public void onSuccess(UserBean userBean) {
                        listener.onNext(userBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }
                });
    }

    /**
     * 用户注册
     *
     * @param parameterMap 参数
     * @param listener     结果回调
     * @return subscription
     */
    @Override
    public Subscription register(Map<String, String> parameterMap, final ResultListener<UserBean> listener) {
        // Registration goes through phoneLogin and delivers a UserBean. A caller can therefore
        // finish registration along the same path as a normal login.
        return getAppLoginApi()
                .phoneLogin(setPublicParameter(parameterMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        listener.onNext(userBean);
                    }

                    @Override
                    public void onFail(String message) {
                        listener.onError(message);
                    }
                });
    }

}
