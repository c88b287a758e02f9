/*
 * Loads a bottle's check information by label number, NFC number or both, and submits a finished
 * check as JSON text. Errors are logged. The view then gets null bottle information or a submit
 * result of -1.
 */
package app.detection.presenter;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.detection.view.FillingCheckApi;
import lib.mvp.IPresenter;
import app.mvp.check.FillingCheckView;

import com.zalviro.cloudapp.mvp.detection.model.FillingBeforeCheckModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingCheckSubmitBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 灌前检查
 */
public class FillingCheckPresenter2 extends BasePresenter<FillingCheckView> implements IPresenter {

    public FillingCheckApi fillingModel;

    public FillingCheckPresenter2() {
        fillingModel = new FillingBeforeCheckModel();
    }

    /**
     * 获取瓶检信息
     *
     * @param labelno 标签号
     * @param nfcNo   nfc卡号
     */
    public void loadBottleCheckInfo(String labelno, String nfcNo) {
        Map<String, String> paramsMap = new HashMap<>();
        // Only non-empty identifiers are sent. If both are empty, the request goes out with an
        // empty map.
        if (!TextUtils.isEmpty(labelno)) paramsMap.put("labelno", labelno);
        if (!TextUtils.isEmpty(nfcNo)) paramsMap.put("nfcNo", nfcNo);

        rx.Subscription subscription = fillingModel.getBottleCheckInfo(paramsMap, new ResultListener<FillingCheckSubmitBean>() {
            @Override
            public void onNext(FillingCheckSubmitBean fillingCheckSubmitBean) {
                view.showBottleInfo(fillingCheckSubmitBean);
            }

            @Override
            public void onError(String msg) {
                com.orhanobut.logger.Logger.d(msg);
                // Null is the view's signal that loading failed; no error text reaches it.
                view.showBottleInfo(null);
            }
        });
        subscriptions.add(subscription);
    }

    public void submitCheck(String submitJson) {
        Map<String, String> paramsMap = new HashMap<>();
        // The caller's JSON string is sent unchanged as the single "data" value.
        paramsMap.put("data", submitJson);
        rx.Subscription subscription = fillingModel.submitCheckInfo(paramsMap, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                // The reply collapses to 1 or -1, so a declined check and a network error both
                // give the view -1.
                view.showSubmitResult(stringDataBean.isSuccess() ? 1 : -1);
            }

            @Override
            public void onError(String msg) {
                com.orhanobut.logger.Logger.d(msg);
                view.showSubmitResult(-1);
            }
        });
        subscriptions.add(subscription);
    }

}
