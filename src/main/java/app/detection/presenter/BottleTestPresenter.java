/*
 * Presenter for a bottle test submit screen. Each method builds a string parameter map and passes
 * it, with a ResultListener, to a model or API object. The returned Subscription goes into the
 * inherited subscriptions collection. A success result goes straight to the view. On error, a bean
 * of the same type is built with success false and the error text, so the view gets the same
 * callback shape either way. Label lookups go through bottleRepository; record queries and saves
 * go through testModel.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.BottleTestSubmitBean;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.mvp.inspection.BottleTestSubmitView;
import lib.mvp.IPresenter;
import rx.Subscription;

public class BottleTestPresenter extends BasePresenter<BottleTestSubmitView>
 implements IPresenter {

    /**
     * Serves both the record query and the save call below, and is created once per presenter.
     */
    public final TestModel testModel = new TestModel();

    /**
     * Assigned in the constructor and used only for the label status lookup.
     */
    public final BottleApi bottleRepository;

    public BottleTestPresenter() {
        new GasModel();
        bottleRepository = new BottleApiImpl();
    }

    public void loadPelriBex(final String labelNo) {
        Map<String, String> map = new HashMap<>(16);
        // Only labelno is sent, with no token. This uses getPelriBexStatus rather than the
        // label detail request.
        map.put("labelno", labelNo);
        // The Subscription is added to subscriptions along with the presenter's other requests.
        Subscription disposable = bottleRepository.getPelriBexStatus(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean pelriBexInfoBean) {
                // Writes the scanned label number into the returned row as its QR code before the
                // view sees it; this expects getData() and getRows() to be present in a successful
                // response.
                pelriBexInfoBean.getData().getRows().setQrCode(labelNo);
                view.onLabelInfoLoaded(pelriBexInfoBean);
            }

            @Override
            public void onError(String errorMsg) {
                // An error becomes a bean with success false and the message, and it is delivered
                // only while a view is attached.
                PelriBexInfoBean result = new PelriBexInfoBean();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                if (view != null) {
                    view.onLabelInfoLoaded(result);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void loadBottleTestSubmit(Map<String, String> map) {
        // The caller's map is passed through unchanged as the query parameters.
        Subscription disposable = testModel.queryBottleTestSubmit(map, new ResultListener<BottleTestSubmitBean>() {
            @Override
            public void onNext(BottleTestSubmitBean bottleTestSubmitBean) {
               view.showRecords(bottleTestSubmitBean);
            }

            @Override
            public void onError(String errorMsg) {
                BottleTestSubmitBean result = new BottleTestSubmitBean();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                view.showRecords(result);
            }
        });
        subscriptions.add(disposable);
    }

    public void saveSubmit(Map<String, String> map) {
        Subscription disposable = testModel.saveBottleTestSubmit(map, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                view.onSubmitResult(apiResult);
            }

            @Override
            public void onError(String errorMsg) {
                // The failure result is built with the ApiResult constructor that takes the
                // message and the success flag.
                view.onSubmitResult(new ApiResult(errorMsg, false));
            }
        });
        subscriptions.add(disposable);
    }
}
