/*
 * Callbacks for order confirmation: the delivery fee configuration, the organization's deliverer
 * list, and the result of submitting the order.
 */
package app.core.module.contract.view;

import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.order.model.DeliveryFeeConfigBean;
import app.base.ApiResult;
import lib.mvp.BaseView;

public interface ConfirmOrderView extends BaseView {
    void onDeliveryFeeConfig(DeliveryFeeConfigBean bean);

    void onOrgDeliverList(OrgDeliverListBean bean);

    void onOrderSubmitted(ApiResult result);
}
