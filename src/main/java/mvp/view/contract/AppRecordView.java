/*
 * View contract for an operation record screen: a submission result, the loaded record with a
 * current-time string, and separate submit, load and empty messages.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;

import app.base.ApiResult;

import lib.mvp.BaseView;

/**
 * 操作记录
 */
public interface AppRecordView extends BaseView {
    void showRecordResult(ApiResult apiResult);

    void showOperationRecord(AppOperationRecordBean operationRecordBean, String nowTime);

    void showSubmitError(String msg);

    void showLoadError(String msg);

    void showEmptyMessage(String msg);
}
