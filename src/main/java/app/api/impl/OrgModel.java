/*
 * Exposes the organisation and shop lookups, plus one update, as asynchronous network calls built
 * like the order calls. Each method sends the caller's map through setPublicParameter to one
 * request method on the API object from getOrgApi. It runs the request on a background scheduler,
 * observes it on the Android main thread, and passes the reply bean to the listener's onNext or
 * the failure text to its onError. No state is kept between calls, and each returned Subscription
 * belongs to the caller.
 */
package app.api.impl;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zalviro.cloudapp.mvp.login.model.entity.OrgJobsBean;
import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.EntShopsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgShopBean;
import com.zalviro.cloudapp.mvp.my.model.entity.FactoryOrgListBean;
import com.zalviro.cloudapp.mvp.order.model.CurrentOrgShopsBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import app.api.OrgApi;
import app.base.ApiProvider;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import java.util.Map;

/**
 * Gets getOrgApi and setPublicParameter from ApiProvider. The methods share no fields, so they can
 * be called in any order and at the same time.
 */
public class OrgModel extends ApiProvider implements OrgApi {
    /**
     * Calls the API's readCurrentOrgShops. The CurrentOrgShopsBean reply type comes from the order
     * module and is forwarded unchanged.
     */
    @Override
    public Subscription getCurrentOrgShops(Map<String, String> datas, final ResultListener<CurrentOrgShopsBean> listener) {
        // Work runs on the io pool and results return on the main thread, so the listener may
        // update views directly.
        return getOrgApi().readCurrentOrgShops(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<CurrentOrgShopsBean>() {
                    // Here datas is the reply and shadows the request map parameter of the same
                    // name.
                    @Override
                    public void onSuccess(CurrentOrgShopsBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        // A null listener is not rejected up front and would only fail here or in
                        // onSuccess, on the main thread.
                        listener.onError(text);
                    }
                });
    }

    /**
     * Calls the API's queryEntShops and hands the EntShopsBean to the listener without checks.
     */
    @Override
    public Subscription getEntShops(Map<String, String> datas, final ResultListener<EntShopsBean> listener) {
        return getOrgApi().queryEntShops(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<EntShopsBean>() {
                    @Override
                    public void onSuccess(EntShopsBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * Sends the map to the API's updateOrgGps. Any location fields must already be in the caller's
     * map, because nothing here adds them.
     */
    public Subscription updateOrg(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrgApi().updateOrgGps(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * Like signOrder in OrderModel, getOrgShop passes Schedulers.newThread() to p where the other org calls
     * pass Schedulers.io(). That difference is specific to this call.
     */
    @Override
    public Subscription getOrgShop(Map<String, String> datas, final ResultListener<OrgShopBean> listener) {
        // newThread creates a separate thread for each call instead of reusing the io pool, so
        // frequent getOrgShop calls each start their own thread.
        return getOrgApi().readOrgShops(setPublicParameter(datas))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgShopBean>() {
                    @Override
                    public void onSuccess(OrgShopBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * Calls the API's queryNextOrgs, not a method named after listing all orgs. Which orgs come
     * back depends on the keys in the caller's map.
     */
    @Override
    public Subscription getOrgList(Map<String, String> datas, final ResultListener<OrgListBean> listener) {
        return getOrgApi().queryNextOrgs(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgListBean>() {
                    @Override
                    public void onSuccess(OrgListBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * Calls the API's queryFactoryOrgList and relays the FactoryOrgListBean from the my module.
     */
    @Override
    public Subscription getFactoryOrgList(Map<String, String> datas, final ResultListener<FactoryOrgListBean> listener) {
        return getOrgApi().queryFactoryOrgList(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<FactoryOrgListBean>() {
                    @Override
                    public void onSuccess(FactoryOrgListBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * Calls the API's queryRegEnterprises. The RegEnterprisesBean reply type comes from the login
     * module.
     */
    @Override
    public Subscription getRegEnterprises(Map<String, String> datas, final ResultListener<RegEnterprisesBean> listener) {
        return getOrgApi().queryRegEnterprises(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<RegEnterprisesBean>() {
                    @Override
                    public void onSuccess(RegEnterprisesBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    /**
     * Calls the API's queryShopList. The ShopListBean reply type comes from the statistics module,
     * not from the shop beans used above.
     */
    @Override
    public Subscription getShopList(Map<String, String> datas, final ResultListener<ShopListBean> listener) {
        return getOrgApi().queryShopList(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }


    /**
     * Calls the API's queryOrgJobs and forwards the OrgJobsBean unchanged. As elsewhere, a failure
     * reaches the listener only as text.
     */
    @Override
    public Subscription getOrgJobs(Map<String, String> datas, final ResultListener<OrgJobsBean> listener) {
        return getOrgApi().queryOrgJobs(setPublicParameter(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrgJobsBean>() {
                    @Override
                    public void onSuccess(OrgJobsBean datas) {
                        listener.onNext(datas);
                    }

                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }
}
