/*
 * Fetches one page of pre-filling check records for the signed-in user's nickname and a given
 * date, ten rows per page, and passes the result to the view. Success and failure both end in
 * showFillingRecord. On failure, a bean is built with success false and the error message, so the
 * view handles both cases in one method.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeRecordBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.detection.view.FillingRecordView;

/**
 * 充装前检查记录：按检查人和日期分页查询，每页十条
 */
public class FillingRecordPresenter extends BasePresenter<FillingRecordView> {

    public final TestModel testModel = new TestModel();

    public void loadFillCheckDetail(int page, String date) {
        Map<String, String> params = new HashMap<>();
        params.put("checkname", UserSession.getUserNickName());
        params.put("optDate", date);
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));
        rx.Subscription disposable = testModel.queryFillCheckDetail(params, new ResultListener<FillingBeforeRecordBean>() {
            @Override
            public void onNext(FillingBeforeRecordBean bean) {
                view.showFillingRecord(bean);
            }

            @Override
            public void onError(String msg) {
                // Only success and msg are set here; all other fields keep their defaults, so the
                // view should check success before reading any data.
                FillingBeforeRecordBean bean = new FillingBeforeRecordBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.showFillingRecord(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
