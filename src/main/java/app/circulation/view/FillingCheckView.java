/*
 * Callbacks for check sites, filling sites, and vehicles and employees results. Every failure
 * arrives through onRequestError, which carries an int method value with the message.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.CheckSitesBean;
import com.zalviro.cloudapp.mvp.circulation.model.FillingSitesBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;

import lib.mvp.BaseView;

public interface FillingCheckView extends BaseView {

    void onCheckSites(CheckSitesBean checkSitesBean);

    void onFillingSites(FillingSitesBean fillingSitesBean);

    void onVehiclesAndEmployees(VehiclesAndEmployeesBean vehiclesAndEmployeesBean);

    void onRequestError(int method, String msg);

}
