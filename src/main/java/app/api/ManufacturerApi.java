package app.api;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.base.ResultListener;

import j.j_2;

import java.util.Map;

public interface ManufacturerApi {

    /**
     * getManufacturers, getManufacturerList and getManufacturerDetail all return
     * ManufacturersBean.
     */
    j_2 getManufacturers(Map<String, String> params, ResultListener<ManufacturersBean> resultListener);

    /**
     * This call and getManufacturerInfo return StringDataBean.
     */
    j_2 getManufacturerString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    j_2 getManufacturerList(Map<String, String> params, ResultListener<ManufacturersBean> resultListener);

    j_2 getManufacturerDetail(Map<String, String> params, ResultListener<ManufacturersBean> resultListener);

    j_2 getManufacturerInfo(Map<String, String> params, ResultListener<StringDataBean> resultListener);
}
