/*
 * Looks up a label's PelriBex status and removes a bottle from a pool, reporting each result to a
 * PelriBexResultView. loadLabelStatus goes through the BottleApi implementation and
 * removePoolBottle through TaskModel. Both keep the returned Subscription in the inherited
 * collection. Failures of both calls become beans with success false that carry the error text, so
 * the view has one callback type per request.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.api.impl.CustomerModel;
import app.api.impl.OrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.util2.PrefsHelper;
import app.mvp.label.PelriBexRequestView;
import app.mvp.label.PelriBexResultView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class PelriBexPresenter extends BasePresenter<PelriBexResultView> implements PelriBexRequestView {

    /**
     * labelModel serves loadLabelStatus and taskModel serves removePoolBottle. Both are set once
     * in the constructor.
     */
    public final BottleApi labelModel;
    public final TaskModel taskModel;

    public PelriBexPresenter() {
        new GasModel();
        new CustomerModel();
        labelModel = new BottleApiImpl();
        new OrderModel();
        new PrefsHelper();
        taskModel = new TaskModel();
    }

    @Override
    public void loadLabelStatus(String labelNo) {
        HashMap<String, String> map = new HashMap<>(16);
        // The key is lowercase "labelno", unlike the camelCase keys used in the other presenters
        // here.
        map.put("labelno", labelNo);
        Subscription disposable = labelModel.getPelriBexStatus(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean data) {
                if (view != null) {
                    view.showPelriBexInfo(data);
                }
            }

            @Override
            public void onError(String msg) {
                // When view is null the failure is dropped without building a bean.
                if (view != null) {
                    // Failure is wrapped as a bean with success false, so showPelriBexInfo
                    // handles both outcomes.
                    PelriBexInfoBean data = new PelriBexInfoBean();
                    data.setMsg(msg);
                    data.setSuccess(false);

                    view.showPelriBexInfo(data);
                }
            }
        });

        subscriptions.add(disposable);
    }

    @Override
    public void removePoolBottle(String bottleId) {

        Map<String, String> map = new HashMap<>();
        // Only bottleId is sent, and it goes into the map unchanged, null included.
        map.put("bottleId", bottleId);
        Subscription disposable = taskModel.removePoolBottle(map,
                new ResultListener<StringDataBean>() {
                    @Override
                    public void onNext(StringDataBean data) {
                        // Unlike loadLabelStatus, there is no view null check here.
                        view.showLabelStringData(data);
                    }

                    @Override
                    public void onError(String msg) {
                        // The message is wrapped in a StringDataBean with success false, the same
                        // type onNext delivers, so showLabelStringData handles both outcomes.
                        StringDataBean data = new StringDataBean();
                        data.setMsg(msg);
                        data.setSuccess(false);

                        view.showLabelStringData(data);
                    }
                });

        subscriptions.add(disposable);

    }
}
