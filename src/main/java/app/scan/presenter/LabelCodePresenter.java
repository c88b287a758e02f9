/*
 * Sends a label code paired with a QR code to the bottle API, using the session token, and tells
 * the attached LabelCodeView whether it worked.
 */
package app.scan.presenter;

import com.zalviro.cloudapp.mvp.scan.model.LabelCodeBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.scan.view.LabelCodeView;

import rx.Subscription;

import java.util.HashMap;

public class LabelCodePresenter extends BasePresenter<LabelCodeView> {
    public final BottleApi labelModel=new BottleApiImpl();
    public void submitLabelCode(String labelCode,String qrCode) {

        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserSession.getToken());
        params.put("qrCode", qrCode);
        // The key is spelled "lableCode" here, so the label code goes out under that exact name.
        params.put("lableCode", labelCode);
        Subscription disposable = labelModel.getLabelCode(params,new ResultListener<LabelCodeBean>() {
            @Override
            public void onNext(LabelCodeBean labelCodeBean) {
                // The returned LabelCodeBean is not passed on; success only triggers the view's
                // no-argument callback, and nothing is shown once view is null.
                if (view != null) {
                    view.showLabelCodeSuccess();
                }
            }

            @Override
            public void onError(String e) {
                if (view != null) {
                    view.showLabelCodeError(e);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
