/*
 * Declares the manufacturer queries. Each call takes a params map and a typed ResultListener, and
 * returns an rx Subscription. The list, detail and plain lookups share ManufacturersBean, while
 * the string and info calls use StringDataBean.
 */
package app.api;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.base.ResultListener;

import rx.Subscription;

import java.util.Map;

public interface ManufacturerApi {

    /**
     * getManufacturers, getManufacturerList and getManufacturerDetail all deliver
     * ManufacturersBean.
     */
    Subscription getManufacturers(Map<String, String> params, ResultListener<ManufacturersBean> resultListener);

    /**
     * getManufacturerString and getManufacturerInfo both deliver StringDataBean.
     */
    Subscription getManufacturerString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    Subscription getManufacturerList(Map<String, String> params, ResultListener<ManufacturersBean> resultListener);

    Subscription getManufacturerDetail(Map<String, String> params, ResultListener<ManufacturersBean> resultListener);

    Subscription getManufacturerInfo(Map<String, String> params, ResultListener<StringDataBean> resultListener);
}
