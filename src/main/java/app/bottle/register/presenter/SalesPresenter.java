/*
 * Backs an order confirmation screen with three requests: the organisation delivery list, the
 * delivery fee configuration for a customer and organisation, and submitting the delivery order
 * itself. Each method builds a listener that forwards the response to a view callback. On failure
 * it forwards a bean marked unsuccessful with the error message instead, so every request reaches
 * the view exactly once through one method. The Subscriptions are added to the inherited
 * subscriptions collection.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.order.model.DeliveryFeeConfigBean;

import java.util.HashMap;
import java.util.Map;

import app.api.OrderApi;
import app.api.OrgDataApi;
import app.api.impl.OrderModel;
import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.core.module.contract.view.ConfirmOrderView;
import lib.mvp.IPresenter;
import rx.Subscription;

public class SalesPresenter extends BasePresenter<ConfirmOrderView>
        implements IPresenter {

    public final OrgDataApi orgApi = new UserModel();
    public final OrderApi miscApi = new OrderModel();

    public void loadOrgDeliverList() {
        ResultListener<OrgDeliverListBean> listener = new ResultListener<OrgDeliverListBean>() {
            @Override
            public void onNext(OrgDeliverListBean data) {
                view.onOrgDeliverList(data);
            }

            @Override
            public void onError(String msg) {
                OrgDeliverListBean bean = new OrgDeliverListBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.onOrgDeliverList(bean);
            }
        };
        // The delivery list request is sent with null in place of a parameter map, so it carries
        // no caller-supplied filters.
        Subscription disposable = orgApi.getOrgDeliverList(null, listener);
        subscriptions.add(disposable);
    }

    public void loadDeliveryFeeConfig(String customerId, String orgCode) {
        ResultListener<DeliveryFeeConfigBean> listener = new ResultListener<DeliveryFeeConfigBean>() {
            @Override
            public void onNext(DeliveryFeeConfigBean data) {
                view.onDeliveryFeeConfig(data);
            }

            @Override
            public void onError(String msg) {
                DeliveryFeeConfigBean bean = new DeliveryFeeConfigBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.onDeliveryFeeConfig(bean);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("orgCode", orgCode);
        // Both keys are always put, so a null customerId or orgCode is passed on as a null value.
        Subscription disposable = miscApi.getDeliveryFeeConfig(params, listener);
        subscriptions.add(disposable);
    }

    /**
     * The caller's map is passed to deliverOrder untouched. The caller therefore owns the full
     * order payload, and its contents are sent exactly as supplied.
     */
    public void loadSalesData(Map<String, String> params) {
        ResultListener<ApiResult> listener = new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                view.onOrderSubmitted(data);
            }

            @Override
            public void onError(String msg) {
                // Errors are wrapped with the two-argument ApiResult constructor, taking the
                // message and false, so onOrderSubmitted sees a failed result rather than a
                // separate error callback.
                ApiResult bean = new ApiResult(msg, false);
                view.onOrderSubmitted(bean);
            }
        };
        Subscription disposable = miscApi.deliverOrder(params, listener);
        subscriptions.add(disposable);
    }
}
