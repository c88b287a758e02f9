/*
 * Callbacks for the delivery detail screen: the cylinders a vehicle delivered, the user's card
 * information, and a location result from the Baidu location lookup.
 */
package app.common.contract;

import com.zalviro.cloudapp.mvp.circulation.model.VehicleDeliverBottlesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import lib.mvp.BaseView;

public interface DeliveryDetailView extends BaseView {
    void onVehicleDeliverBottles(VehicleDeliverBottlesBean bean);

    void onUserCardInfo(UserCardInfoBean bean);

    void onBaiduLocation(BaiduLocationBean bean);
}
