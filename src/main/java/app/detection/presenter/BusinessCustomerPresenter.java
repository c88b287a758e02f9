/*
 * Presenter for moving bottles to a business customer. It fetches the bottles available for
 * transfer and sends the chosen bottle ids with a target id. Both calls go through one
 * TranOrderApi instance, add their Subscription to the inherited subscriptions, and report to the
 * TransferResultView. An error becomes a bean with success false and the message, passed to the
 * same view method a success would use. The class also implements TransferView, so callers holding
 * that interface reach these two methods.
 */
package app.detection.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.detection.model.entity.BusinessCustomerBottleListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.HashMap;
import java.util.Map;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.mvp.business.TransferView;
import app.mvp.business.TransferResultView;
import rx.Subscription;

public class BusinessCustomerPresenter extends BasePresenter<TransferResultView>
        implements TransferView {
    /**
     * Shared by both requests below.
     */
    public final TranOrderApi customerRepository = new TranOrderModel();

    @Override
    public void queryTransfer(String clIds, String toId) {
        // Both clIds and toId are always put in the map, even when a value is null or empty.
        Map<String, String> map = new HashMap<>(1);
        map.put("clIds", clIds);
        map.put("toId", toId);
        // The reply is a plain string bean, shown through showTransferString whether the call
        // succeeds or fails.
        Subscription disposable = customerRepository.getTranOrderInfoString(
                map, new ResultListener<StringDataBean>() {
                    @Override
                    public void onNext(StringDataBean stringDataBean) {
                        view.showTransferString(stringDataBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        StringDataBean result = new StringDataBean();
                        result.setMsg(errorMsg);
                        result.setSuccess(false);
                        view.showTransferString(result);
                    }
                });
        subscriptions.add(disposable);
    }

    @Override
    public void loadBottleList(String tsId, String botStdId,
                               String customerClassId, String nextOrgCode) {
        Map<String, String> map = new HashMap<>(3);
        // The bottle's tsId goes out here as toId, and botStdId as standard.
        map.put("toId", tsId);
        map.put("standard", botStdId);
        // Optional filters are left out when null or empty; e.g. customerClassId "" with
        // nextOrgCode "A1" sends only toId, standard and nextOrgCode.
        if (!TextUtils.isEmpty(customerClassId)) {
            map.put("customerClassId", customerClassId);
        }
        if (!TextUtils.isEmpty(nextOrgCode)) {
            map.put("nextOrgCode", nextOrgCode);
        }
        Subscription disposable = customerRepository.getBusinessCustomerBottles(
                map, new ResultListener<BusinessCustomerBottleListBean>() {
                    @Override
                    public void onNext(BusinessCustomerBottleListBean
                                               businessCustomerBottleListBean) {
                        view.showBottleList(
                                businessCustomerBottleListBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failed request still reaches showBottleList, as an empty bean with
                        // success false and the error message.
                        BusinessCustomerBottleListBean result =
                                new BusinessCustomerBottleListBean();
                        result.setMsg(errorMsg);
                        result.setSuccess(false);
                        view.showBottleList(
                                result);
                    }
                });
        subscriptions.add(disposable);
    }
}
