/*
 * Presenter that looks up label information for a bottle through BottleApi and passes it to a
 * PelriBexInfoView. Each query builds a small map, calls the repository with a ResultListener and
 * adds the Subscription to the inherited subscriptions collection. An error becomes a
 * PelriBexInfoBean with success false and the message, delivered through the same view method as a
 * success.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.PelriBexInfoView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class PelriBexPresenter extends BasePresenter<PelriBexInfoView> {

    public final BottleApi bottleRepository;

    public PelriBexPresenter() {
        new GasModel();
        bottleRepository = new BottleApiImpl();
    }

    /**
     * Only qrCode is optional: it is put when bottleCode is non-null. sealCode and skuNo are
     * always put, even when null, with skuNo sent as "lableNo". Results go to showLabelInfo.
     */
    public void queryLabelBySealNo(String bottleCode, String sealCode, String skuNo) {
        Map<String, String> map = new HashMap<>();
        if (bottleCode != null) {
            map.put("qrCode", bottleCode);
        }
        map.put("sealQRCode", sealCode);
        map.put("lableNo", skuNo);

        Subscription disposable = bottleRepository.getPelriBex(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean pelriBexInfoBean) {
                view.showLabelInfo(pelriBexInfoBean);
            }

            @Override
            public void onError(String message) {
                PelriBexInfoBean pelriBexInfoBean = new PelriBexInfoBean();
                pelriBexInfoBean.setMsg(message);
                pelriBexInfoBean.setSuccess(false);
                view.showLabelInfo(pelriBexInfoBean);
            }
        });

        subscriptions.add(disposable);
    }

    /**
     * The NFC number is sent under the "qrCode" key with the encrypted code, and results go to
     * showLabelDetail rather than showLabelInfo.
     */
    public void queryLabelByEncryptCode(String nfcNo, String encryptQrcode) {
        Map<String, String> map = new HashMap<>();
        map.put("qrCode", nfcNo);
        map.put("encryptQrcode", encryptQrcode);

        Subscription disposable = bottleRepository.getPelriBexInfoList(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean pelriBexInfoBean) {
                view.showLabelDetail(pelriBexInfoBean);
            }

            @Override
            public void onError(String message) {
                PelriBexInfoBean pelriBexInfoBean = new PelriBexInfoBean();
                pelriBexInfoBean.setMsg(message);
                pelriBexInfoBean.setSuccess(false);
                view.showLabelDetail(pelriBexInfoBean);
            }
        });

        subscriptions.add(disposable);
    }
}
