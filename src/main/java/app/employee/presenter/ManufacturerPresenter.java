/*
 * Loads manufacturer data for a ManufacturerView through the ManufacturerApi: a paged list and the
 * text detail for one id. Both requests add their subscription to subscriptions. Both turn an
 * error into a bean with success false and the message, so the view gets either outcome through
 * the same method. The callbacks call the view without a null check, so it must be attached when a
 * response arrives.
 */
package app.employee.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.api.ManufacturerApi;
import app.api.impl.SettingPresenter;
import app.base.BasePresenter;
import app.base.ResultListener;
import settings.view.ManufacturerView;

import java.util.HashMap;
import java.util.Map;

public class ManufacturerPresenter extends BasePresenter<ManufacturerView> {
    public final ManufacturerApi repository = new SettingPresenter();

    /**
     * Requests pages of 20 entries, with the page number sent under the key "page".
     */
    public void queryManufacturers(int pageNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNumber));
        params.put("pageSize", "20");
        rx.Subscription disposable = repository.getManufacturers(params, new ResultListener<ManufacturersBean>() {
            @Override
            public void onNext(ManufacturersBean bean) {
                view.showManufacturers(bean);
            }

            @Override
            public void onError(String msg) {
                ManufacturersBean manufacturersBean = new ManufacturersBean();
                manufacturersBean.setSuccess(false);
                manufacturersBean.setMsg(msg);
                view.showManufacturers(manufacturersBean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Fetches the text detail of one manufacturer; success and failure both reach
     * showManufacturerText.
     */
    public void queryDetailById(String id) {
        Map<String, String> params = new HashMap<>();
        // A null id is sent as the text "null" by String.valueOf.
        params.put("id", String.valueOf(id));
        rx.Subscription disposable = repository.getManufacturerString(params, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
                view.showManufacturerText(bean);
            }

            @Override
            public void onError(String msg) {
                StringDataBean manufacturersBean = new StringDataBean();
                manufacturersBean.setMsg(msg);
                manufacturersBean.setSuccess(false);
                view.showManufacturerText(manufacturersBean);
            }
        });
        subscriptions.add(disposable);
    }
}
