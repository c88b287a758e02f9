/*
 * View contract with one callback receiving a TranOrderInfoBean; TranOrderListView binds to it.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;

import lib.mvp.BaseView;

public interface TranOrderInfoView extends BaseView {

    void showTranOrderInfo(TranOrderInfoBean tranOrderInfoBean);
}
