/*
 * Callbacks for a test task screen. showVehiclesAndEmployees passes the type, code and users
 * strings back alongside the data, and two methods take a StringDataBean, one for data and one for
 * a result.
 */
package app.detection.view;

import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

public interface TestTaskView extends BaseView {
    void showVehiclesAndEmployees(VehiclesAndEmployeesBean data, String type, String code, String users);
    void showTestTask(TestTaskBean data);
    void showBottleOrg(TestBottleOrgBean data);
    void showStringData(StringDataBean data);
    void showStringResult(StringDataBean data);
}
