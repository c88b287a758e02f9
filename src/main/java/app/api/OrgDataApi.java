package app.api;

import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgUserCodeBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.CertificationBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpCustomerBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;
import com.zalviro.cloudapp.mvp.statistics.model.OrgEmpListBean;

import app.base.ApiResult;
import app.base.ResultListener;

import okhttp3.RequestBody;

import rx.Subscription;

import java.util.Map;

/**
 * Organisation and employee requests. Each method takes its request fields as a map and a
 * ResultListener typed to the bean the caller gets back, and returns a Subscription for that one
 * request.
 */
public interface OrgDataApi {

    /**
     * 获取组织员工的详细信息
     *
     * @param parameterMap 参数
     * @param listener     结果
     * @return Subscription
     */
    Subscription getEmpDetails(Map<String, String> parameterMap, ResultListener<EmpDetailsBean> listener);

    /**
     * 获取组织员工列表
     *
     * @param parameterMap 参数
     * @param listener     结果
     * @return Subscription
     */
    Subscription getEmpList(Map<String, String> parameterMap, ResultListener<EmpListBean> listener);

    /**
     * @param parameterMap 参数
     * @param listener     结果
     * @return Subscription
     */
    Subscription getStringData(Map<String, String> parameterMap, ResultListener<StringDataBean> listener);

    /**
     * @param parameterMap 参数
     * @param listener     结果
     * @return Subscription
     */
    Subscription updateOrgUser(Map<String, String> parameterMap, ResultListener<ApiResult> listener);

    /**
     * @param parameterMap 参数
     * @param listener     结果
     * @return Subscription
     */
    Subscription getStringDataInfo(Map<String, String> parameterMap, ResultListener<StringDataBean> listener);

    /**
     * 获取职位
     *
     * @param parameterMap 参数
     * @param listener     结果
     * @return Subscription
     */
    Subscription getRoleInInfo(Map<String, String> parameterMap, ResultListener<RoleInInfoBean> listener);

    /**
     * 删除员工
     *
     * @param parameterMap 请求参数
     * @param listener     请求回调
     * @return Subscription
     */
    Subscription joinOrganization(Map<String, String> parameterMap, ResultListener<ApiResult> listener);

    /**
     * @param parameterMap 请求参数
     * @param listener     请求回调
     * @return Subscription
     */
    Subscription submitEmpInfo(Map<String, String> parameterMap, ResultListener<ApiResult> listener);

    /**
     * @param parameterMap 请求参数
     * @param listener     返回回调
     * @return Subscription
     */
    Subscription getEmpCustomer(Map<String, String> parameterMap, ResultListener<EmpCustomerBean> listener);

    /**
     * @param parameterMap 请求参数
     * @param listener     请求回调
     * @return Subscription
     */
    Subscription submitRequestBody(Map<String, RequestBody> parameterMap, ResultListener<ApiResult> listener);

    /**
     * Same contract as the documented methods above: String-keyed parameters go in, and an
     * OrgEmpListBean goes to the listener.
     */
    Subscription getOrgEmpList(Map<String, String> parameterMap, ResultListener<OrgEmpListBean> listener);

    /**
     * Like joinOrganization and updateOrgUser, this call answers only with an ApiResult and has no bean
     * of its own.
     */
    Subscription getSmsCheckCode(Map<String, String> parameterMap, ResultListener<ApiResult> listener);

    Subscription getOrgUserCode(Map<String, String> parameterMap, ResultListener<OrgUserCodeBean> listener);

    /**
     * Takes RequestBody values instead of Strings, as submitRequestBody does, so a value can carry
     * content that is not a plain string.
     */
    Subscription uploadRequestBody(Map<String, RequestBody> parameterMap, ResultListener<ApiResult> listener);

    Subscription saveRegUserInfo(Map<String, String> parameterMap, ResultListener<ApiResult> listener);

    Subscription getCertification(Map<String, String> parameterMap, ResultListener<CertificationBean> listener);

    Subscription getOrgDeliverList(Map<String, String> parameterMap, ResultListener<OrgDeliverListBean> listener);
}
