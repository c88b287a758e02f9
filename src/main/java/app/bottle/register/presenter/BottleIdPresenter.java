/*
 * Sends three bottle requests, each keyed by one bottle id under "bottleId": fetching the id
 * record, fetching its details, and deleting the bottle. Each method builds its parameter map,
 * starts the call through bottleApi with a listener, and stores the returned Subscription in the
 * inherited subscriptions collection. Listeners forward results to the attached view only when
 * view is non-null. Failures take different paths per method: wrapped into a bean, or sent to a
 * separate message or error callback.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.BottleIdView;
import rx.Subscription;

public class BottleIdPresenter extends BasePresenter<BottleIdView> {

    /**
     * Created when the presenter is created, and used by all three requests in this class.
     */
    public final BottleApi bottleApi = new BottleApiImpl();

    /**
     * The id string is sent as given. The view receives showBottleId on both success and failure,
     * so it must inspect the bean's success flag to tell them apart.
     */
    public void loadBottleId(String rfids) {
        Map<String, String> param = new HashMap<>();
        param.put("bottleId", rfids);
        Subscription disposable = bottleApi.getBottleId(param,
                new ResultListener<BottleIdBean>() {
            @Override
            public void onNext(BottleIdBean bean) {
                if (view != null) {
                    view.showBottleId(bean);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    // The error message is packaged into a new bean with success set to false.
                    // This lets showBottleId stay the single entry point for this request.
                    BottleIdBean bean = new BottleIdBean();
                    bean.setMsg(message);
                    bean.setSuccess(false);
                    view.showBottleId(bean);
                }
            }
        });
        // Holding the Subscription here ties the in-flight request to the presenter's inherited
        // subscription bookkeeping.
        subscriptions.add(disposable);
    }

    /**
     * Unlike loadBottleId, this does not build a failure bean. Errors go as plain text to
     * showBottleIdMessage, and showBottleIdDetail is called only with a successful result.
     */
    public void loadBottleIdInfo(String rfids) {
        Map<String, String> param = new HashMap<>();
        param.put("bottleId", rfids);
        Subscription disposable = bottleApi.getBottleIdInfo(param,
                new ResultListener<BottleIdInfoBean>() {
            @Override
            public void onNext(BottleIdInfoBean bean) {
                if (view != null) {
                    view.showBottleIdDetail(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showBottleIdMessage(msg);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Successes reach showBottleIdStatus as the raw ApiResult. Failures reach showBottleIdError,
     * so the view handles the two outcomes through separate callbacks.
     */
    public void deleteBottle(String bottleId) {
        Map<String, String> param = new HashMap<>();
        param.put("bottleId", bottleId);
        Subscription disposable = bottleApi.deleteBottle(param, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                if (view != null) {
                    view.showBottleIdStatus(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showBottleIdError(msg);
                }
            }
        });
        subscriptions.add(disposable);
    }

}
