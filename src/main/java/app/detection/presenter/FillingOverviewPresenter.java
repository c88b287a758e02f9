/*
 * Loads one page of the current user's pre-filling check summaries, ten rows per page, and passes
 * it to the view. On error the view still gets a bean, but an empty one.
 */
package app.detection.presenter;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.detection.view.FillingOverviewView;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;

import java.util.HashMap;
import java.util.Map;

public class FillingOverviewPresenter extends BasePresenter<FillingOverviewView> {
    public final TestModel testModel = new TestModel();

    public void loadOverview(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("checkname", UserSession.getUserNickName());
        // The page number is sent as given and the page size is fixed at 10.
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));

        rx.Subscription disposable = testModel.queryFillQianCheckSum(params, new ResultListener<FillingBeforeOverviewBean>() {
            @Override
            public void onNext(FillingBeforeOverviewBean fillingBeforeOverviewBean) {
                view.showFillingOverview(fillingBeforeOverviewBean);
            }

            @Override
            public void onError(String msg) {
                // The error text is not passed on; the view gets a fresh bean holding only its
                // defaults.
                FillingBeforeOverviewBean fillingBeforeBean = new FillingBeforeOverviewBean();
                view.showFillingOverview(fillingBeforeBean);
            }
        });
        subscriptions.add(disposable);
    }
}
