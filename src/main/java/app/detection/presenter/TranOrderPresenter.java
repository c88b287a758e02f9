/*
 * Loads one page of transport orders for the current organisation and passes the result, or a
 * failed result with the error message, to the view. Pages hold 10 orders.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.mvp.business.TranOrderInfoView;
import app.mvp.business.TranOrderListView;

public class TranOrderPresenter extends BasePresenter<TranOrderInfoView> implements TranOrderListView {
    public final TranOrderApi repository = new TranOrderModel();
    @Override
    public void selectTranOrderPage(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("pageNumber", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        // Only users for which isEmpTypeCode7Or8 is true are limited to their current vehicle's
        // orders; everyone else gets the whole organisation's orders.
        if (UserSession.isEmpTypeCode7Or8()) {
            map.put("vehicleNo", UserSession.getSwitchVehicleNo());
        }
        rx.Subscription disposable = repository.getTranOrderInfo(map, new ResultListener<TranOrderInfoBean>() {
            @Override
            public void onNext(TranOrderInfoBean tranOrderInfoBean) {
                view.showTranOrderInfo(tranOrderInfoBean);
            }

            @Override
            public void onError(String message) {
                // An error becomes an unsuccessful bean with the message, so showTranOrderInfo
                // handles both outcomes.
                TranOrderInfoBean bean = new TranOrderInfoBean();
                bean.setSuccess(false);
                bean.setMsg(message);
                view.showTranOrderInfo(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
