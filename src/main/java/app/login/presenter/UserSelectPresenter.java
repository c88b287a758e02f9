/*
 * Backs the join-organisation screen: it loads the jobs of an organisation and submits a join
 * request, reporting each outcome to the JoinOrgView. userCode and sex are stored on the presenter
 * and must be set before addUser, which reads them when building the request. Both requests report
 * failures through the same view method as successes, passing a result object with success false
 * and the error text as its message, so the view handles one callback per request. Each
 * subscription is kept in the presenter's subscriptions collection.
 */
package app.login.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.login.model.entity.OrgJobsBean;

import app.api.OrgApi;
import app.api.OrgDataApi;
import app.api.impl.OrgModel;
import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.client.core.contract.employee.JoinOrgPresenter;
import app.client.core.contract.employee.JoinOrgView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class UserSelectPresenter extends BasePresenter<JoinOrgView> implements JoinOrgPresenter {
    public String userCode;
    public String sex;
    public final OrgApi orgModel;
    public final OrgDataApi userModel;

    public UserSelectPresenter() {
        orgModel = new OrgModel();
        userModel = new UserModel();
    }

    public String getSex() {
        return sex;
    }

    @Override
    public String getUserCode() {
        return userCode;
    }

    @Override
    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public void loadOrgJobs(String orgCode, String stationCode) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", orgCode);
        // An empty or null stationCode leaves the key out of the request entirely.
        if (!TextUtils.isEmpty(stationCode))
            map.put("stationCode", stationCode);
        Subscription subscription = orgModel.getOrgJobs(map, new ResultListener<OrgJobsBean>() {
            @Override
            public void onNext(OrgJobsBean bean) {
                view.showOrgJobs(bean);
            }

            @Override
            public void onError(String error) {
                OrgJobsBean bean = new OrgJobsBean();
                bean.setSuccess(false);
                bean.setMsg(error);
                view.showOrgJobs(bean);
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void addUser(String orgCode, String stationCode, String jobCode, String userName) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", orgCode);
        map.put("jobCode", jobCode);
        map.put("userName", userName);
        // userCode is added even when setUserCode was never called, in which case its value is
        // null.
        map.put("userCode", getUserCode());
        // The station code is sent under the key shopCode, unlike loadOrgJobs, which uses
        // stationCode.
        if (!TextUtils.isEmpty(stationCode))
            map.put("shopCode", stationCode);
        // Sex is only sent when setSex stored a non-empty value.
        if (!TextUtils.isEmpty(getSex()))
            map.put("sex", getSex());
        Subscription subscription = userModel.joinOrganization(map, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                view.onAddUserResult(bean);
            }

            @Override
            public void onError(String error) {
                ApiResult bean = new ApiResult();
                bean.setSuccess(false);
                bean.setMsg(error);
                view.onAddUserResult(bean);
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
