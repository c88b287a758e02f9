/*
 * View contract for operation records: a pair of bottle codes, the loaded record with the current
 * time, and separate submit, query and detail errors.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;

import lib.mvp.BaseView;

/**
 * 操作记录
 */
public interface RecordView extends BaseView {
    void showPair(String poiBottleCode, String productBottleCode);

    void showOperationRecord(AppOperationRecordBean operationRecordBean, String nowTime);

    void showSubmitError(String msg);

    void showQueryError(String msg);

    void showDetailError(String msg);
}
