package app.api.impl;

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

import g.a0;

import java.util.Map;

/**
 * Same shape as TranOrderModel, but each call is on getUserApi() and uses j.q.a.d() in p(...)
 * instead of j.q.a.c(). onError always receives "" + errorMsg, a String that is never null. A null
 * message arrives as the text "null", and "timeout" arrives as "timeout". Listener code comparing
 * the error to null therefore never matches here.
 */
public class UserModel extends ApiProvider implements OrgDataApi {

    /**
     * Sends the params from setPublicParameter to submitEmpInfo and reports only an ApiResult,
     * with no typed payload.
     */
    @Override
    public j.j_2 submitEmpInfo(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        // The three-step order p, h, m is the same in every method of both classes. Keep m(...)
        // last, because its return value is what the method returns.
        j.j_2 subscribe = getUserApi().submitEmpInfo(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // The "" prefix turns a null errorMsg into the text "null" before it
                        // reaches the listener. Remove it and listeners could receive null.
                        resultListener.onError("" + errorMsg);
                    }
                });

        // Returned unchanged. The class holds no field for it, so the caller alone decides what
        // happens to this call afterwards.
        return subscribe;
    }


    public j.j_2 uploadUserData(Map<String, a0> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 subscribe = getUserApi().uploadUserData(setRequestBodyParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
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

    public j.j_2 loadUserProfileStatus(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 subscribe = getUserApi().loadUserProfileStatus(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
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
     * Delivers an OrgUserCodeBean through onNext. Failure text is prefixed with "" as in every
     * method of this class.
     */
    @Override
    public j.j_2 getOrgUserCode(Map<String, String> paramsMap, ResultListener<OrgUserCodeBean> resultListener) {
        j.j_2 subscribe = getUserApi().getOrgUserCode(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrgUserCodeBean>() {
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
     * Delivers an EmpDetailsBean for the employee chosen by the keys the caller puts in paramsMap.
     */
    @Override
    public j.j_2 getEmpDetails(Map<String, String> paramsMap, ResultListener<EmpDetailsBean> resultListener) {
        j.j_2 subscribe = getUserApi().getEmpDetails(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<EmpDetailsBean>() {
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
     * Delivers an EmpListBean. It is distinct from getOrgEmpList, which delivers an OrgEmpListBean
     * from the statistics package.
     */
    @Override
    public j.j_2 getEmpList(Map<String, String> paramsMap, ResultListener<EmpListBean> resultListener) {
        j.j_2 subscribe = getUserApi().getEmpList(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<EmpListBean>() {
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
     * Delivers a StringDataBean. getStringDataInfo returns the same type, so only the call name
     * tells the results apart.
     */
    @Override
    public j.j_2 getStringData(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        j.j_2 subscribe = getUserApi().getStringData(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<StringDataBean>() {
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
     * Delivers an OrgEmpListBean. The blank line before onSuccess has no effect.
     */
    @Override
    public j.j_2 getOrgEmpList(Map<String, String> paramsMap, ResultListener<OrgEmpListBean> resultListener) {
        j.j_2 subscribe = getUserApi().getOrgEmpList(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrgEmpListBean>() {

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
     * A write call that reports only an ApiResult. Callers get no updated entity back.
     */
    @Override
    public j.j_2 updateOrgUser(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 subscribe = getUserApi().updateOrgUser(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {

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
     * Calls getStringDataInfo, which is separate from getStringData, and delivers a StringDataBean
     * through onNext.
     */
    @Override
    public j.j_2 getStringDataInfo(Map<String, String> paramsMap, ResultListener<StringDataBean> resultListener) {
        j.j_2 subscribe = getUserApi().getStringDataInfo(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<StringDataBean>() {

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
     * Delivers a RoleInInfoBean through onNext, or the prefixed failure text through onError.
     */
    @Override
    public j.j_2 getRoleInInfo(Map<String, String> paramsMap, ResultListener<RoleInInfoBean> resultListener) {
        j.j_2 subscribe = getUserApi().getRoleInInfo(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<RoleInInfoBean>() {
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
     * A write call returning a plain ApiResult. Errors arrive as non-null text because of the ""
     * prefix.
     */
    @Override
    public j.j_2 deleteEmp(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 subscribe = getUserApi().deleteEmp(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {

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
     * Delivers an EmpCustomerBean through onNext, using the same public-parameter path as the
     * other reads.
     */
    @Override
    public j.j_2 getEmpCustomer(Map<String, String> paramsMap, ResultListener<EmpCustomerBean> resultListener) {
        j.j_2 subscribe = getUserApi().getEmpCustomer(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<EmpCustomerBean>() {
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
     * Takes a0 values, so the map goes through setRequestBodyParameter. It calls submitRequestBody
     * on getUserApi().
     */
    @Override
    public j.j_2 submitRequestBody(Map<String, a0> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 subscribe = getUserApi().submitRequestBody(setRequestBodyParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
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
     * A write call that reports only an ApiResult. The status value travels in paramsMap like any
     * other key.
     */
    @Override
    public j.j_2 updateEmpStatus(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 subscribe = getUserApi().updateEmpStatus(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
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
     * Like submitRequestBody, it takes a0 values through setRequestBodyParameter, but it calls
     * uploadRequestBody. Keep the two apart.
     */
    @Override
    public j.j_2 uploadRequestBody(Map<String, a0> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 subscribe = getUserApi().uploadRequestBody(setRequestBodyParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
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
     * A write call returning a plain ApiResult, with the same error prefixing as the rest of the
     * class.
     */
    @Override
    public j.j_2 bindEmp(Map<String, String> paramsMap, ResultListener<ApiResult> resultListener) {
        j.j_2 subscribe = getUserApi().bindEmp(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {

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
     * Delivers a CertificationBean through onNext, or the prefixed failure text through onError.
     */
    @Override
    public j.j_2 getCertification(Map<String, String> paramsMap, ResultListener<CertificationBean> resultListener) {
        j.j_2 subscribe = getUserApi().getCertification(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<CertificationBean>() {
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
     * Delivers an OrgDeliverListBean. As everywhere in this class, it runs through p(j.q.a.d())
     * and h(j.k.b.a.b()).
     */
    @Override
    public j.j_2 getOrgDeliverList(Map<String, String> paramsMap, ResultListener<OrgDeliverListBean> resultListener) {
        j.j_2 subscribe = getUserApi().getOrgDeliverList(setPublicParameter(paramsMap))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrgDeliverListBean>() {
                    @Override
                    public void onSuccess(OrgDeliverListBean result) {
                        resultListener.onNext(result);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        resultListener.onError("" + errorMsg);
                    }
                });

        return subscribe;
    }
}
