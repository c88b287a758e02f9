/*
 * Fetches a status for one label number by calling BottleApi.getPelriBexStatus with the single
 * parameter "labelno". The bean or error message goes to the attached PelriBexView. The request's
 * subscription is added to the inherited subscriptions collection. Both callbacks skip delivery
 * when no view is attached.
 */
package app.bottle.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.bottle.view.PelriBexView;

import java.util.HashMap;

public class PelriBexPresenter extends BasePresenter<PelriBexView> {
    public final BottleApi model = new BottleApiImpl();


    public void loadPelriBex(String labelno) {
        HashMap<String, String> map = new HashMap<>();
        map.put("labelno", labelno);

        subscriptions.add(model.getPelriBexStatus(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean beanList) {
                if (view != null) {
                    view.showPelriBex(beanList);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        }));
    }
}
