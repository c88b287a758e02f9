/*
 * Wraps each endpoint reachable through getUserApi() in an RxJava 1 pipeline and reports the
 * outcome to a ResultListener, as TranOrderModel does for its own API. Each method subscribes
 * before it returns and gives back the Subscription, the caller's only way to stop later
 * callbacks. Work starts on a thread from Schedulers.newThread() and both callbacks run on the
 * Android main thread. The class keeps no fields, so calls are independent and may overlap. Three
 * methods take RequestBody maps through setRequestBodyParameter; the rest take String maps through
 * setPublicParameter.
 */
package app.api.impl;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgUserCodeBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.CertificationBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpCustomerBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;
import com.zalviro.cloudapp.mvp.statistics.model.OrgEmpListBean;

import app.api.OrgDataApi;
import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import okhttp3.RequestBody;

import java.util.Map;

/**
 * Same shape as TranOrderModel, but each call is on getUserApi() and uses Schedulers.newThread() in subscribeOn(...)
 * instead of Schedulers.io(). onError always receives "" + errorMsg, a String that is never null. A null
 * message arrives as the text "null", and "timeout" arrives as "timeout". Listener code comparing
 * the error to null therefore never matches here.
 */
public class UserModel extends ApiProvider implements OrgDataApi {

    /**
     * Sends the map to updateEmployeeStatus; the method and endpoint names differ, so check the
     * endpoint before reusing this. The listener gets an ApiResult.
     */
    @Override
    public Subscription submitEmpInfo(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        // The three-step order subscribeOn, observeOn, subscribe is the same in every method of both classes. Keep subscribe(...)
        // last, because its return value is what the method returns.
        Subscription subscribe = getUserApi().updateEmployeeStatus(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    // The anonymous subscriber captures resultListener, so the parameter must stay
                    // effectively final and must not be null by the time a callback runs.
                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Concatenation gives a non-null String for any input: errorMsg "" gives
                        // "" and "bad request" gives "bad request", so only null changes form.
                        resultListener.onError("" + errorMsg);
                    }
                });

        // Unsubscribing this handle before the reply arrives keeps onSuccess and onFail from
        // reaching the listener.
        return subscribe;
    }


    public Subscription uploadUserData(Map<String, RequestBody> paramsMap, ResultListener<ApiResult> resultListener) {
        // Schedulers.newThread() creates a new thread for each subscription instead of reusing a
        // pooled one, so many parallel uploads each cost a thread.
        Subscription subscribe = getUserApi().updateUserAvatar(setRequestBodyParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }

    public Subscription loadUserProfileStatus(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        // If observeOn were dropped, both callbacks would run on the new thread and any view work
        // in the listener would leave the main thread.
        Subscription subscribe = getUserApi().updateUserPassword(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }


    /**
     * The same name is used on both sides: getOrgUserCode calls getOrgUserCode on getUserApi() and
     * delivers an OrgUserCodeBean.
     */
    @Override
    public Subscription getOrgUserCode(Map<String, String> paramsMap, ResultListener<OrgUserCodeBean> resultListener) {
        Subscription subscribe = getUserApi().getOrgUserCode(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgUserCodeBean>() {
                    @Override
                    public void onSuccess(OrgUserCodeBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }


    /**
     * Reads readEmpDetail and forwards the EmpDetailsBean unchanged; no null check is made here,
     * so the listener must handle whatever ResultSubscriber passes.
     */
    @Override
    public Subscription getEmpDetails(Map<String, String> paramsMap, ResultListener<EmpDetailsBean> resultListener) {
        Subscription subscribe = getUserApi().readEmpDetail(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<EmpDetailsBean>() {
                    @Override
                    public void onSuccess(EmpDetailsBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }

    /**
     * readEmpList feeds an EmpListBean to onNext. Each call opens its own pipeline, so two
     * overlapping calls give two independent replies, with nothing ordering them.
     */
    @Override
    public Subscription getEmpList(Map<String, String> paramsMap, ResultListener<EmpListBean> resultListener) {
        Subscription subscribe = getUserApi().readEmpList(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<EmpListBean>() {
                    @Override
                    public void onSuccess(EmpListBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }

    /**
     * The endpoint is updateEmpCardNo even though the method is named getStringData;
     * getStringDataInfo shares the StringDataBean reply type but reaches a different endpoint.
     */
    @Override
    public Subscription getStringData(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        Subscription subscribe = getUserApi().updateEmpCardNo(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });

        return subscribe;
    }

    /**
     * readOrgEmpList results are forwarded as an OrgEmpListBean, a type from a different package
     * than EmpListBean; the two are not interchangeable in the listener.
     */
    @Override
    public Subscription getOrgEmpList(Map<String, String> paramsMap, ResultListener<OrgEmpListBean> resultListener) {
        Subscription subscribe = getUserApi().readOrgEmpList(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgEmpListBean>() {

                    @Override
                    public void onSuccess(OrgEmpListBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }

    /**
     * updateOrgUser reaches updateUserName and reports an ApiResult; onFail comes first in this
     * subscriber, which changes only reading order.
     */
    @Override
    public Subscription updateOrgUser(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        Subscription subscribe = getUserApi().updateUserName(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }
                });

        return subscribe;
    }


    /**
     * Goes to saveUserSetting and delivers a StringDataBean; getStringData is the other method
     * sharing that reply type.
     */
    @Override
    public Subscription getStringDataInfo(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        Subscription subscribe = getUserApi().saveUserSetting(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }

                    @Override
                    public void onSuccess(StringDataBean result) {
                        resultListener.onNext(result);
                    }
                });

        return subscribe;
    }

    /**
     * The readRoleInfos result arrives as a RoleInInfoBean; only the success path carries data,
     * and the failure path carries only the prefixed message.
     */
    @Override
    public Subscription getRoleInInfo(Map<String, String> paramsMap, ResultListener<RoleInInfoBean> resultListener) {
        Subscription subscribe = getUserApi().readRoleInfos(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<RoleInInfoBean>() {
                    @Override
                    public void onSuccess(RoleInInfoBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }

    /**
     * joinOrganization is called under the same name. On failure the listener cannot tell a null
     * message from a literal "null" one, because both arrive as the same text.
     */
    @Override
    public Subscription joinOrganization(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        Subscription subscribe = getUserApi().joinOrganization(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }
                });

        return subscribe;
    }

    /**
     * The endpoint is gatherEmployeeQrCode, yielding an EmpCustomerBean, so search by that
     * endpoint name rather than this method's.
     */
    @Override
    public Subscription getEmpCustomer(Map<String, String> paramsMap, ResultListener<EmpCustomerBean> resultListener) {
        Subscription subscribe = getUserApi().gatherEmployeeQrCode(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<EmpCustomerBean>() {
                    @Override
                    public void onSuccess(EmpCustomerBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }

    /**
     * Takes RequestBody values, so the map goes through setRequestBodyParameter. It calls submitRequestBody
     * on getUserApi().
     */
    @Override
    public Subscription submitRequestBody(Map<String, RequestBody> paramsMap, ResultListener<ApiResult> resultListener) {
        Subscription subscribe = getUserApi().saveUserAuthInfo(setRequestBodyParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    // The request actually made is saveUserAuthInfo, built from the RequestBody
                    // map; that name is the one to look up in the API declaration.
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }
                });

        return subscribe;
    }

    /**
     * getSmsCheckCode keeps one name on both sides. Calling it twice starts two requests, since
     * nothing here tracks one in flight, so any limit on repeat calls must live with the caller.
     */
    @Override
    public Subscription getSmsCheckCode(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        Subscription subscribe = getUserApi().getSmsCheckCode(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }
                });

        return subscribe;
    }

    /**
     * Like submitRequestBody, it takes RequestBody values through setRequestBodyParameter, but it calls
     * uploadRequestBody. Keep the two apart.
     */
    @Override
    public Subscription uploadRequestBody(Map<String, RequestBody> paramsMap, ResultListener<ApiResult> resultListener) {
        Subscription subscribe = getUserApi().createEmployeeWithBindUser(setRequestBodyParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    // The server call made is createEmployeeWithBindUser, again with a RequestBody
                    // map through setRequestBodyParameter; it differs from submitRequestBody only
                    // in the endpoint.
                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }
                });

        return subscribe;
    }


    /**
     * saveRegUserInfo keeps the same name on both sides and reports an ApiResult.
     */
    @Override
    public Subscription saveRegUserInfo(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        Subscription subscribe = getUserApi().saveRegUserInfo(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }
                });

        return subscribe;
    }

    /**
     * Reads getUserAuthInfo into a CertificationBean; submitRequestBody sends to saveUserAuthInfo,
     * and nothing here links the two calls.
     */
    @Override
    public Subscription getCertification(Map<String, String> paramsMap, ResultListener<CertificationBean> resultListener) {
        Subscription subscribe = getUserApi().getUserAuthInfo(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CertificationBean>() {
                    @Override
                    public void onSuccess(CertificationBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }

    /**
     * Delivers an OrgDeliverListBean. As everywhere in this class, it runs through subscribeOn(Schedulers.newThread())
     * and observeOn(AndroidSchedulers.mainThread()).
     */
    @Override
    public Subscription getOrgDeliverList(Map<String, String> paramsMap, ResultListener<OrgDeliverListBean> resultListener) {
        // readCurrentOrgDelivers supplies the OrgDeliverListBean. To add a method, copy this block
        // and change the endpoint, the bean type in the signature and the subscriber, and the
        // parameter helper if the map holds RequestBody values.
        Subscription subscribe = getUserApi().readCurrentOrgDelivers(setPublicParameter(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgDeliverListBean>() {
                    @Override
                    public void onSuccess(OrgDeliverListBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // The "" + prefix is the one step that differs from TranOrderModel's
                        // onFail; keep it in new methods here so every failure in this class
                        // reaches the listener as a non-null String.
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }
}
