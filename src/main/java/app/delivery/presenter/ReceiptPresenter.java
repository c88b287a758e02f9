/*
 * Sends a receive-order request for DeliveryResultView: loadReceipts forwards the caller's map to
 * OrderApi.receiveOrder and reports the ApiResult through showDeliveryResult.
 */
package app.delivery.presenter;

import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import mvp.view.contract.DeliveryResultView;

import java.util.Map;

public class ReceiptPresenter extends BasePresenter<DeliveryResultView> {

    public final OrderApi orderModel = new OrderModel();

    public void loadReceipts(Map<String, String> map) {
        // The map is passed on unchanged; this presenter adds no session fields.
        rx.Subscription disposable = orderModel.receiveOrder(map, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult retValue) {
                view.showDeliveryResult(retValue);
            }

            @Override
            public void onError(String msg) {
                // On failure the view still gets an ApiResult, with success false and the error
                // text, through the same callback.
                ApiResult apiResult = new ApiResult();
                apiResult.setSuccess(false);
                apiResult.setMsg(msg);
                view.showDeliveryResult(apiResult);
            }
        });
        subscriptions.add(disposable);
    }
}
