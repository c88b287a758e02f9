/*
 * Callback for the delivery list screen, receiving the loaded customer transport orders.
 */
package app.common.contract;

import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;
import lib.mvp.BaseView;

public interface DeliveryListView extends BaseView {
    void showDeliveryList(SupplyCustomerTranOrdersBean bean);
}
