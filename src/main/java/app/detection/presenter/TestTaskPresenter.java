/*
 * Presenter for a testing unit's test tasks. It pages task lists, loads bottle owner organisations
 * and the vehicles and employees of an organisation, creates or updates tasks, and finishes them.
 * Detection requests go through testRepository and the vehicle lookup through vehicleRepository,
 * with each Subscription added to the inherited subscriptions. Organisation code and user details
 * are read from OrgSession and UserSession at call time, so those must hold values before
 * submitTest or loadTestTasks runs. Results go to TestTaskView; errors become beans with success
 * false and the message, except in the vehicle lookup, which passes null.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.HashMap;
import java.util.Map;

import app.api.DetectionApi;
import app.api.impl.BottleSecurityModel;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.detection.view.TestTaskView;
import rx.Subscription;

public class TestTaskPresenter extends BasePresenter<TestTaskView> {

    /**
     * Handles every detection request in this presenter: saving, submitting, finishing,
     * organisation and task lists.
     */
    public final DetectionApi testRepository = new BottleSecurityModel(); // ✅ 接口变量

    /**
     * Declared as the concrete TranOrderModel, whereas testRepository is held through
     * DetectionApi.
     */
    public final TranOrderModel vehicleRepository = new TranOrderModel();

    public void saveTestTask(String taskId, String vehicleId, String bottleOrgCode, String testUnitOrgCode) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf sends a null argument as the text "null", so all four keys are always
        // present.
        map.put("taskId", String.valueOf(taskId));
        map.put("vehicleId", String.valueOf(vehicleId));
        map.put("bottleOrgCode", String.valueOf(bottleOrgCode));
        map.put("testUnitOrgCode", String.valueOf(testUnitOrgCode));
        Subscription disposable = testRepository.getDetectionString(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                // saveTestTask and finishTask both report through showStringResult, so the view
                // gets the same callback for either.
                view.showStringResult(stringDataBean);
            }

            @Override
            public void onError(String errorMsg) {
                StringDataBean result = new StringDataBean();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                view.showStringResult(result);
            }
        });
        subscriptions.add(disposable);
    }

    public void submitTest(String bottleOrgCode, String bottleUserName, String inspDate, String vehicleId) {
        Map<String, String> map = new HashMap<>();
        map.put("bottleOrgCode", bottleOrgCode);
        map.put("bottleUserName", bottleUserName);
        // The testing unit, the tester's code and the tester's name come from the current session,
        // not from parameters.
        map.put("testUnitOrgCode", OrgSession.getOrgCode());
        map.put("testUserCode", UserSession.getUserCode());
        map.put("testUserName", UserSession.getUserNickName());
        // testStandard is filled with the same bottleOrgCode value that is sent as bottleOrgCode.
        map.put("testStandard", bottleOrgCode);
        map.put("inspDate", inspDate);
        map.put("vehicleId", vehicleId);
        // Results go to showStringData, a different callback from the one saveTestTask and
        // finishTask use.
        Subscription disposable = testRepository.getDetectionList(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                view.showStringData(stringDataBean);
            }

            @Override
            public void onError(String errorMsg) {
                StringDataBean result = new StringDataBean();
                result.setMsg(errorMsg);
                result.setSuccess(false);
                view.showStringData(result);
            }
        });
        subscriptions.add(disposable);
    }

    public void finishTask(String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        Subscription disposable = testRepository.getTestString(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                view.showStringResult(stringDataBean);
            }

            @Override
            public void onError(String errorMsg) {
                StringDataBean result = new StringDataBean();
                result.setMsg(errorMsg);
                result.setSuccess(false);
                view.showStringResult(result);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadVehiclesAndEmployees(String orgCode, final String vehicleId,
                                         final String employeeId, final String certificateNumber) {
        Map<String, String> map = new HashMap<>();
        // Only orgCode is sent; the other three arguments are kept for the callback.
        map.put("orgCode", orgCode);
        Subscription disposable = vehicleRepository.getVehiclesAndEmployees(map, new ResultListener<VehiclesAndEmployeesBean>() {
            @Override
            public void onNext(VehiclesAndEmployeesBean vehiclesAndEmployeesBean) {
                // The caller's three ids are handed back unchanged along with the response.
                view.showVehiclesAndEmployees(vehiclesAndEmployeesBean, vehicleId, employeeId, certificateNumber);
            }

            @Override
            public void onError(String errorMsg) {
                // On error the view gets a null bean with the same three ids, so
                // showVehiclesAndEmployees must accept null.
                view.showVehiclesAndEmployees(null, vehicleId, employeeId, certificateNumber);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadBottleOrgs() {
        // No parameters are sent; null is passed in place of the map.
        Subscription disposable = testRepository.getTestBottleOrg(null, new ResultListener<TestBottleOrgBean>() {
            @Override
            public void onNext(TestBottleOrgBean testBottleOrgBean) {
                view.showBottleOrg(testBottleOrgBean);
            }

            @Override
            public void onError(String errorMsg) {
                TestBottleOrgBean result = new TestBottleOrgBean();
                result.setMsg(errorMsg);
                result.setSuccess(false);
                view.showBottleOrg(result);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadTestTasks(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("testUnitOrgCode", OrgSession.getOrgCode());
        // Tasks are requested 10 per page, and pageNumber picks the page.
        map.put("pageSize", String.valueOf(10));
        map.put("pageNumber", String.valueOf(pageNumber));
        Subscription disposable = testRepository.getTestTask(map, new ResultListener<TestTaskBean>() {
            @Override
            public void onNext(TestTaskBean testTaskBean) {
                view.showTestTask(testTaskBean);
            }

            @Override
            public void onError(String errorMsg) {
                // A failed list load still reaches showTestTask, as an empty bean with success
                // false and the message.
                TestTaskBean result = new TestTaskBean();
                result.setMsg(errorMsg);
                result.setSuccess(false);
                view.showTestTask(result);
            }
        });
        subscriptions.add(disposable);
    }
}
