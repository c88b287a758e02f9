/*
 * View contract with three callbacks: a vehicle StringDataBean with an isShop flag, an employee
 * StringDataBean, and one bean holding both vehicles and employees.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface VehicleEmployeeView extends BaseView {

    void showVehicleString(StringDataBean stringDataBean, boolean isShop);

    void showEmployeeString(StringDataBean stringDataBean);

    void showVehiclesAndEmployees(VehiclesAndEmployeesBean vehiclesAndEmployeesBean);
}
