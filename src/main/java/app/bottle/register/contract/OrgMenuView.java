/*
 * Callbacks for the organization menu screen: the switch-organization result and a plain API
 * result.
 */
package app.bottle.register.contract;

import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface OrgMenuView extends BaseView {

    void onSwitchOrg(SwitchOrgBean bean);

    void onResult(ApiResult result);
}
