/*
 * Callbacks of the bottle test submission screen: a page of records, bottle info looked up by
 * label, and the submit outcome.
 */
package app.mvp.inspection;

import com.zalviro.cloudapp.mvp.detection.model.entity.BottleTestSubmitBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

/**
 * 气瓶送检记录页面
 */
public interface BottleTestSubmitView extends BaseView {

    void showRecords(BottleTestSubmitBean bean);

    void onLabelInfoLoaded(PelriBexInfoBean bean);

    void onSubmitResult(ApiResult bean);
}
