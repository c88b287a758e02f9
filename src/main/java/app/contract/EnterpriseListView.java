/*
 * Callbacks for the enterprise picker: the registered enterprises found by a search, and the
 * organization list.
 */
package app.contract;

import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;

import lib.mvp.BaseView;

public interface EnterpriseListView extends BaseView {

    void showEnterprises(RegEnterprisesBean bean);

    void showOrgList(OrgListBean bean);
}
