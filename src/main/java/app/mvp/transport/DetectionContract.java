/*
 * Presenter calls for DetectionView: load vehicles with employees, and load transport orders by
 * page number.
 */
package app.mvp.transport;

import lib.mvp.BasePresenter;

public interface DetectionContract extends BasePresenter<DetectionView> {
    void loadVehiclesAndEmployees();

    void loadTranOrders(int pageNumber);
}
