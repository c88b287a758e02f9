/*
 * Sends manufacturer queries, deletion and saving to the settings API. Each is a single request
 * whose response goes to the listener unchanged, with no merging. The public method names differ
 * from the endpoints they call, so check the call inside each method rather than its name.
 */
package app.api.impl;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.base.ApiProvider;
import app.base.ResultListener;
import app.base.ResultSubscriber;
import app.api.ManufacturerApi;

import rx.Subscription;

import java.util.Map;

/**
 * Implements ManufacturerApi by calling the API from getSettingApi() with setPublicParameter
 * applied to the given map. Each success goes to listener.onNext and each failure to
 * listener.onError. All five requests use Schedulers.io(), while most SecurityCheckPresenter methods use
 * Schedulers.newThread().
 */
public class SettingPresenter extends ApiProvider implements ManufacturerApi {
    @Override
    public Subscription getManufacturers(Map<String, String> parameters, final ResultListener<ManufacturersBean> listener) {
        // Reads the organisation bottle test list; the request runs on an io thread and the
        // callbacks run on the Android main thread.
        return getSettingApi().queryOrgBottleTestOrgList(setPublicParameter(parameters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ManufacturersBean>() {
                    @Override
                    public void onSuccess(ManufacturersBean data) {
                        listener.onNext(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        // msg is passed unchanged, so a null message reaches onError as null,
                        // unlike the msg + "" form used in SecurityCheckPresenter.
                        listener.onError(msg);
                    }
                });
    }

    @Override
    public Subscription getManufacturerString(Map<String, String> parameters, final ResultListener<StringDataBean> listener) {
        // Despite the get prefix, this calls deleteBottleManufacturer with the given parameters
        // and returns its StringDataBean reply.
        return getSettingApi().deleteBottleManufacturer(setPublicParameter(parameters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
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
    public Subscription getManufacturerList(Map<String, String> parameters, final ResultListener<ManufacturersBean> listener) {
        // Queries the bottle manufacturer list; same thread handling and listener mapping as
        // getManufacturers.
        return getSettingApi().queryBottleManufacturers(setPublicParameter(parameters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ManufacturersBean>() {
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
    public Subscription getManufacturerDetail(Map<String, String> parameters, final ResultListener<ManufacturersBean> listener) {
        // Calls querySwitchFactoryList and reads the reply into the same ManufacturersBean type as
        // the other list queries.
        return getSettingApi().querySwitchFactoryList(setPublicParameter(parameters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ManufacturersBean>() {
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
    public Subscription getManufacturerInfo(Map<String, String> parameters, final ResultListener<StringDataBean> listener) {
        // Despite the get prefix, this calls saveBottleManufacturer, so it writes data on the
        // server instead of only reading it.
        return getSettingApi().saveBottleManufacturer(setPublicParameter(parameters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<StringDataBean>() {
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
