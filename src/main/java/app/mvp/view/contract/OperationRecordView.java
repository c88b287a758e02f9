/*
 * Callbacks through which BottleRecordPresenter reports four success and error pairs for record
 * confirmation, batch confirmation and two add-record requests; the add-record success callbacks
 * also receive the scanned bottle code and batch number.
 */
package app.mvp.view.contract;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;

import lib.mvp.BaseView;

public interface OperationRecordView extends BaseView {
    void showRecordSuccess(Object body);

    void showRecordError(String message);

    void showAddRecordSuccess(AppOperationRecordBean bean, String bottleCode, String batchNo);

    void showAddRecordError(String message);

    void showAddRecordBottleSuccess(AppOperationRecordBean bean, String bottleCode, String batchNo);

    void showAddRecordBottleError(String message);

    void showConfirmSuccess(Object body);

    void showConfirmError(String message);
}
