package app.api.impl;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.base.ApiProvider;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.api.ManufacturerApi;

import j.j_2;

import java.util.Map;

/**
 * Implements ManufacturerApi by calling the API from getSettingApi() with setPublicParameter
 * applied to the given map. Each success goes to listener.onNext and each failure to
 * listener.onError. All five requests use j.q.a.c(), while most SecurityCheckPresenter methods use
 * j.q.a.d().
 */
public class SettingPresenter extends ApiProvider implements ManufacturerApi {
    @Override
    public j_2 getManufacturers(Map<String, String> parameters, final ResultListener<ManufacturersBean> listener) {
        return getSettingApi().fetchManufacturers(setPublicParameter(parameters))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ManufacturersBean>() {
                    @Override
                    public void onSuccess(ManufacturersBean data) {
                        listener.onNext(data);
                    }

                    // msg is passed through unchanged, so a null message reaches onError as null.
                    // SecurityCheckPresenter appends "" instead and delivers the text "null". The
                    // other onFail handlers in this class behave the same way.
                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg);
                    }
                });
    }

    @Override
    public j_2 getManufacturerString(Map<String, String> parameters, final ResultListener<StringDataBean> listener) {
        return getSettingApi().fetchManufacturerString(setPublicParameter(parameters))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringDataBean data) {
                        listener.onNext(data);
                    }
                });
    }

    @Override
    public j_2 getManufacturerList(Map<String, String> parameters, final ResultListener<ManufacturersBean> listener) {
        return getSettingApi().fetchManufacturerList(setPublicParameter(parameters))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ManufacturersBean>() {
                    @Override
                    public void onSuccess(ManufacturersBean data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg);
                    }
                });
    }

    @Override
    public j_2 getManufacturerDetail(Map<String, String> parameters, final ResultListener<ManufacturersBean> listener) {
        return getSettingApi().fetchManufacturerDetail(setPublicParameter(parameters))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ManufacturersBean>() {
                    @Override
                    public void onSuccess(ManufacturersBean data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg);
                    }
                });
    }

    @Override
    public j_2 getManufacturerInfo(Map<String, String> parameters, final ResultListener<StringDataBean> listener) {
        return getSettingApi().fetchManufacturerInfo(setPublicParameter(parameters))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<StringDataBean>() {
                    @Override
                    public void onFail(String msg) {
                        listener.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringDataBean data) {
                        listener.onNext(data);
                    }
                });
    }
}
