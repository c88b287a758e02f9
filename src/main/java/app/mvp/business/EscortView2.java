/*
 * Presenter contract bound to a VehicleEmployeeView. It loads vehicles with employees or the
 * employees of one toId, and uploads or saves a vehicle's trip data.
 */
package app.mvp.business;

import lib.mvp.BasePresenter;

public interface EscortView2 extends BasePresenter<VehicleEmployeeView> {
    void loadVehiclesAndEmployees();

    /**
     * Takes the same parameters in the same order as saveVehicleInfo, plus a trailing showMsg
     * flag.
     */
    void uploadVehicleInfo(String toId, String vehicleId, String vehicleNo, String driverCode, String escortCode, String escortName, String sealCode, String customerCnt, String storeCnt, String pictures, String botAmount, boolean isLeave, boolean showMsg);

    void loadEmployee(String toId);

    void saveVehicleInfo(String toId, String vehicleId, String vehicleNo, String driverCode, String escortCode, String escortName, String sealCode, String customerCnt, String storeCnt, String pictures, String botAmount, boolean isLeave);
}
