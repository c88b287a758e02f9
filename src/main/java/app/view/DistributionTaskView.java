/*
 * Callbacks a distribution task screen implements: loading state, tips, scan errors, and the
 * results of searches, checkouts, uploads and label, customer and operation record lookups. Some
 * results arrive as raw response strings and others as beans.
 */
package app.view;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.CheckoutBottleBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface DistributionTaskView extends BaseView {
    void setLoading(boolean loading);

    void showData(Object data);

    void showTip(String ip);

    void showScanError(String msg);

    void showApiResult(ApiResult result);

    void showBottleStatus(String bottlerStatus);

    void showSearchResult(String response);

    void showDealStatus(String response);

    void showUploadResult(String response);

    void showLabelAndStatus(String labelNo, String bottleNo);

    void showCheckoutResult(String response);

    void showStringData(StringDataBean body);

    void showLabelInfo(PelriBexInfoBean labelInfoBean);

    void showBottleInfo(String customerId, String customerName, String phone);

    /**
     * The label and bottle numbers come back with the bean, so the screen can match the checkout
     * result to its scan.
     */
    void showCheckoutBottle(CheckoutBottleBean bean, String labelNo, String bottleNumber);

    void showRecordId(String id);
    void showOperationRecord(AppOperationRecordBean bean,String recordId);

    void showCustomerInfo(GovCustomerInfoBean bean);

}
