/*
 * Builds the pre-filling check menu. showFillingEntries hands the view two fixed entries, counting
 * then scanning. showFillingError asks TestModel for the current user's filling scale count for
 * one day, then passes either the reply or a failed bean carrying the error message to
 * showFillingOverview.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.mvp.filling.FillingListView;
import app.mvp.filling.FillingOverviewView;

/**
 * 充装前检查菜单：第一项为所选日期的充装计量数量，第二项为扫码检查
 */
public class FillingOverviewPresenter2 extends BasePresenter<FillingOverviewView> implements FillingListView {

    public final TestModel testModel = new TestModel();

    @Override
    public void showFillingEntries() {
        List<EntryBean> entries = new ArrayList<>();
        entries.add(new EntryBean(R.mipmap.historical_record, "充装计量", "0", 0));
        entries.add(new EntryBean(R.mipmap.scan_white, "扫码检查", "", 1));
        view.showFillingEntries(entries);
    }

    @Override
    public void showFillingError(String date) {
        Map<String, String> params = new HashMap<>();
        params.put("userCode", UserSession.getUserCode());
        // date must be a day without a time part, and the range covers that whole day from
        // midnight to its last second.
        params.put("startDate", date + " 00:00:00");
        params.put("endDate", date + " 23:59:59");
        rx.Subscription disposable = testModel.queryFillScaleCount(params, new ResultListener<FillingBeforeOverviewBean>() {
            @Override
            public void onNext(FillingBeforeOverviewBean bean) {
                view.showFillingOverview(bean);
            }

            @Override
            public void onError(String msg) {
                // Errors become a failed bean carrying the message, so the view handles success
                // and failure through the same callback.
                FillingBeforeOverviewBean bean = new FillingBeforeOverviewBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.showFillingOverview(bean);
            }
        });
        // The subscription is kept in subscriptions alongside the presenter's other requests.
        subscriptions.add(disposable);
    }
}
