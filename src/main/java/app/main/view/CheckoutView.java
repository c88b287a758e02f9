/*
 * View contract for checkout. Status arrives as separate resultCode and msg strings, and operation
 * records come through two methods that share AppOperationRecordBean. showCheckoutBottle also
 * passes back the bottleId it concerns.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.CheckoutBottleBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface CheckoutView extends BaseView {
    void showCheckoutMessage(String msg);

    void showCheckoutStatus(String resultCode, String msg);

    void showOperationRecord(AppOperationRecordBean body);

    void showOperationRecordList(AppOperationRecordBean body);

    void showCheckoutBottle(CheckoutBottleBean body, String bottleId);

    void showCheckoutInfo(ApiResult apiResult);
}
