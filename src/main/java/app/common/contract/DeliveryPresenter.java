/*
 * Presenter for delivery detail: looks up a maintained customer by QR code and address, a
 * vehicle's delivered cylinders, and a location from coordinates.
 */
package app.common.contract;

import lib.mvp.BasePresenter;

public interface DeliveryPresenter extends BasePresenter<DeliveryDetailView> {
    void loadMaintainCustomer(String qrCode, String provinceCode, String cityCode, String areaCode, String address);

    void loadVehicleDeliverBottles(String orderId);

    void loadLocation(String latitude, String longitude);
}
