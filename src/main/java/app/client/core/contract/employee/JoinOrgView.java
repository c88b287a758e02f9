/*
 * Callbacks for the join-organization screen: the loaded job list and the result of adding the
 * user.
 */
package app.client.core.contract.employee;

import com.zalviro.cloudapp.mvp.login.model.entity.OrgJobsBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface JoinOrgView extends BaseView {

    void showOrgJobs(OrgJobsBean bean);

    void onAddUserResult(ApiResult result);
}
