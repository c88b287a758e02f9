/*
 * View contract for OrderRecordView; two callbacks take an AppOperationRecordBean, and a third
 * takes a raw ApiResult.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;

import app.base.ApiResult;

import lib.mvp.BaseView;

public interface OrderRecordResultView extends BaseView {

    void showRecordResult(AppOperationRecordBean record);

    void showRecord(AppOperationRecordBean record);

    void showRecordInfo(ApiResult result);
}
