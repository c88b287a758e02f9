/*
 * Asks the server for a StringDataBean built from two flags held in the user session. Every
 * outcome reaches the store view through one method, showStoreResult.
 */
package app.employee.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.OrgDataApi;
import app.api.impl.UserModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import settings.view.StoreView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class OrderStatusPresenter extends BasePresenter<StoreView> {

    public final OrgDataApi apiModel = new UserModel();

    public void loadOrderStatus() {
        Map<String, String> map = new HashMap<>();
        // Both session values are sent as their String.valueOf text.
        map.put("graborderStatus", String.valueOf(UserSession.getGrabOrderStatus()));
        map.put("pdaScan",String.valueOf(UserSession.getPdaScan()));
        Subscription disposable = apiModel.getStringDataInfo(map, new ResultListener<StringDataBean>() {

            @Override
            public void onNext(StringDataBean result) {
                view.showStoreResult(result);
            }

            @Override
            public void onError(String error) {
                // A failure is wrapped in a bean with success false and the error as its message.
                // The view can then handle success and failure through the same method.
                StringDataBean dataBean = new StringDataBean();
                dataBean.setSuccess(false);
                dataBean.setMsg(error);
                view.showStoreResult(dataBean);
            }
        });
        subscriptions.add(disposable);
    }

}
