/*
 * Loads one page of supply customer transport orders for the current employee and shows it on a
 * DeliveryListView. A failure becomes a success-false bean with the message. The employee type
 * from UserSession decides which keys go into the request.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;

import java.util.HashMap;
import java.util.Map;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.common.contract.DeliveryListPresenter;
import app.common.contract.DeliveryListView;
import rx.Subscription;

public class SupplyCustomerTranOrdersPresenter extends BasePresenter<DeliveryListView> implements DeliveryListPresenter {

    public final TranOrderApi repository = new TranOrderModel();

    @Override
    public void loadTranOrders(String dmCode, int index) {
        Map<String, String> map = new HashMap<>(3);
        // For employee type code 8 the code is sent as escortCode; every other type sends it as
        // driverCode.
        if (UserSession.isEmpTypeCode8()) {
            map.put("escortCode", dmCode);
        } else {
            map.put("driverCode", dmCode);
        }
        map.put("pageNumber", String.valueOf(index));
        // Page size is fixed at 15, and index is sent as given, so 2 becomes pageNumber "2".
        map.put("pageSize", String.valueOf(15));
        // Types 7 and 8 also send the switch vehicle number held in UserSession.
        if (UserSession.isEmpTypeCode7Or8()) {
            map.put("vehicleNo", UserSession.getSwitchVehicleNo());
        }
        Subscription disposable = repository.getSupplyCustomerTranOrders(map, new ResultListener<SupplyCustomerTranOrdersBean>() {
            @Override
            public void onNext(SupplyCustomerTranOrdersBean customerDeliverBean) {
                view.showDeliveryList(customerDeliverBean);
            }

            @Override
            public void onError(String msg) {
                SupplyCustomerTranOrdersBean customerDeliverBean = new SupplyCustomerTranOrdersBean();
                customerDeliverBean.setSuccess(false);
                customerDeliverBean.setMsg(msg);
                view.showDeliveryList(customerDeliverBean);
            }
        });
        subscriptions.add(disposable);
    }
}
