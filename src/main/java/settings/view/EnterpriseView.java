/*
 * Callbacks through which a view receives enterprise data: two ApiResult responses for status and
 * outcome, role information, the shop list and employee details.
 */
package settings.view;

import com.zalviro.cloudapp.mvp.main.model.entity.EntShopsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface EnterpriseView extends BaseView {

    void showEnterpriseStatus(ApiResult response);

    void showRoleInfo(RoleInInfoBean response);

    void showShops(EntShopsBean response);

    void showEmployeeDetails(EmpDetailsBean response);

    void showEnterpriseResult(ApiResult response);
}
