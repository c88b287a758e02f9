/*
 * View contract delivering historical records as HistoricalBean, vehicles and employees together
 * as VehiclesAndEmployeesBean, or an error message string.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.HistoricalBean;

import lib.mvp.BaseView;

public interface VehicleEmployeeHistoryView extends BaseView {
    void showHistorical(HistoricalBean body);

    void showVehiclesAndEmployees(VehiclesAndEmployeesBean body);

    void showVehicleEmployeeError(String errorMessage);
}
