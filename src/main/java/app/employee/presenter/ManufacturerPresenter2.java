/*
 * Loads manufacturer data for a ManufacturerListView through a ManufacturerApi, which here is a
 * SettingPresenter instance. One call fetches a single manufacturer as text by id, and the other
 * fetches pages of the list. Errors are turned into beans with success false and the message, so
 * each view method handles both outcomes. Every Subscription is added to the inherited
 * subscriptions collection.
 */
package app.employee.presenter;

import app.api.ManufacturerApi;
import app.api.impl.SettingPresenter;
import app.base.BasePresenter;
import app.base.ResultListener;
import settings.view.ManufacturerListView;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class ManufacturerPresenter2 extends BasePresenter<ManufacturerListView> {
    public final ManufacturerApi manufacturerModel = new SettingPresenter();

    public void queryManufacturer(String id) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf on a String returns the id itself, and for a null id it returns the text
        // "null".
        map.put("id", String.valueOf(id));
        Subscription disposable = manufacturerModel.getManufacturerString(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
                view.showManufacturerInfoText(bean);
            }

            @Override
            public void onError(String msg) {
                StringDataBean bean = new StringDataBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.showManufacturerInfoText(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * The page number goes out as text, so page 3 is sent as "3", with a fixed page size of 20.
     */
    public void loadManufacturers(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "20");
        Subscription disposable = manufacturerModel.getManufacturerList(params, new ResultListener<ManufacturersBean>() {
            @Override
            public void onNext(ManufacturersBean res) {
                view.showManufacturerList(res);
            }

            @Override
            public void onError(String msg) {
                ManufacturersBean bean = new ManufacturersBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.showManufacturerList(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
