package app.mvp.business;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import java.util.List;

import lib.mvp.BasePresenter;

/**
 * Presenter contract for OrderRecordResultView, covering saved operation records and their bottle
 * details.
 */
public interface OrderRecordView extends BasePresenter<OrderRecordResultView> {

    void saveRecord(AppOperationRecordBean record, String logType);

    void updateRecord(String identifyingCode, String saleNo, String orderCode);

    /**
     * getLastCode, listRecordCodes, findBottleInfo and getCount return their results directly; the
     * void methods return nothing to the caller.
     */
    String getLastCode();

    void findRecords(String logType);

    void clearRecords();

    void deleteRecord(String identifyingCode);

    List<String> listRecordCodes();

    void loadRecordsByCode(String identifyingCode);

    void saveRecordDetails(String identifyingCode, String orderCode, String saleNo, String gasBottleCode, String gasBottleBvi);

    GasBottleInfoTable findBottleInfo(String bvi);

    void deleteRecordByKey(String identifyingCode);

    long getCount();

    void syncRecords();
}
