/*
 * Presenter for EmptyStoreView. Its setters fix the customer, operation type, shop, vehicle and
 * transport order, and bottle details then load by page, either in general or by transport order.
 */
package app.mvp.transport;

import lib.mvp.BasePresenter;

public interface EmptyStoreContract extends BasePresenter<EmptyStoreView> {
    void setCustomerId(String customerId);

    void setOpType(int opType);

    void setShopCode(String shopCode);

    void setVehicleNo(String vehicleNo);

    String getTranOrderId();

    void setTranOrderId(String tranOrderId);

    void loadBottleDetails(int pageNumber);

    void loadBottleDetailsByTranOrder(int pageNumber);
}
