/*
 * Callbacks a selection screen implements to receive loaded users, page counts, vehicle and
 * employee lists, organisation menus and errors, messages, sent codes, saved user info and saved
 * files from the code that drives it.
 */
package app.ui.callback;

import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

import lib.mvp.BaseView;

import java.io.File;
import java.util.List;

public interface SelectionView extends BaseView {
    void onUserLoaded(UserBean bean);

    void showPageCount(int curPage, int total);

    void showVehicleEmployees(VehiclesAndEmployeesBean bean);

    void showMessage(String msg);

    void showUserMenus(UserBean user, List<SwitchOrgBean.DataBean.MenusBean> menus);

    void showOrgError(String msg);

    void showNotice(String cipherText);

    void onCodeSent(String code);

    void onUserInfoSaved(UserBean bean);

    void onFileSaved(File file);
}
