/*
 * Receives the vehicles-and-employees list and a page of transport orders from the
 * DetectionContract presenter.
 */
package app.mvp.transport;

import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import lib.mvp.BaseView;

public interface DetectionView extends BaseView {
    void showVehicles(VehiclesAndEmployeesBean bean);

    void showTranOrders(TranOrderInfoBean bean);
}
