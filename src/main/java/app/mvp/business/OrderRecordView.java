/*
 * Presenter contract bound to OrderRecordResultView for working with operation records tied to an
 * employee id. It saves records, adds deletions, saves record details and submits them. It reads
 * and sets the last code, customer class and next org code, and finds bottle info by code. It also
 * counts, lists and clears the held records, and deletes server records.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import java.util.List;

import lib.mvp.BasePresenter;

public interface OrderRecordView extends BasePresenter<OrderRecordResultView> {

    void saveRecord(AppOperationRecordBean record, String empid);

    void addDeleteRecord(String bottleId, String qrCode, String empid);

    String getLastCode();

    void setCustomerClassId(String customerClassId);

    void clearRecords();

    void submitRecords(String empid);

    List<String> listRecordCodes();

    void setLastCode(String lastCode);

    void saveRecordDetails(String vehicleNo, String qrCode, String encryptQrcode, String empid, String tranOrderId);

    GasBottleInfoTable findBottleInfo(String code);

    void setNextOrgCode(String orgCode);

    long getCount();

    void deleteServerRecords();
}
