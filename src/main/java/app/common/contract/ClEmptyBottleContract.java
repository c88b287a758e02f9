/*
 * Presenter for the empty-cylinder screen: holds the vehicle number and transport order id, and
 * loads the transport detail, the vehicle detail and the empty-cylinder string.
 */
package app.common.contract;

import lib.mvp.BasePresenter;

public interface ClEmptyBottleContract extends BasePresenter<ClEmptyBottleView> {
    void loadTranDetail();

    void loadVehicleDetail();

    String getVehicleNo();

    void setVehicleNo(String vehicleNo);

    String getTranOrderId();

    void setTranOrderId(String id);

    void loadEmptyBottleString();
}
