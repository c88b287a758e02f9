package app.api.impl;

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
 * OrgModel follows the same shape as OrderModel, with requests built by getOrgApi. Parameters pass
 * through setPublicParameter, successes go to onNext, and failure text goes to onError.
 */
public class OrgModel extends ApiProvider implements OrgApi {
    /**
     * A null listener only fails once a result or failure arrives, because it is used only inside
     * the callbacks.
     */
    @Override
    public j.j_2 getCurrentOrgShops(Map<String, String> datas, final ResultListener<CurrentOrgShopsBean> listener) {
        return getOrgApi().getCurrentOrgShops(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<CurrentOrgShopsBean>() {
                    // The bean goes to the listener unchanged. Shop data is not filtered or cached
                    // here.
                    @Override
                    public void onSuccess(CurrentOrgShopsBean datas) {
                        listener.onNext(datas);
                    }

                    // Only the message string is passed on. The listener cannot tell one kind of
                    // failure from another.
                    @Override
                    public void onFail(String text) {
                        listener.onError(text);
                    }
                });
    }

    @Override
    public j.j_2 getEntShops(Map<String, String> datas, final ResultListener<EntShopsBean> listener) {
        return getOrgApi().getEntShops(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<EntShopsBean>() {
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

    public j.j_2 updateOrg(Map<String, String> datas, final ResultListener<ApiResult> listener) {
        return getOrgApi().updateOrg(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ApiResult>() {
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
     * Like signOrder in OrderModel, getOrgShop passes j.q.a.d() to p where the other org calls
     * pass j.q.a.c(). That difference is specific to this call.
     */
    @Override
    public j.j_2 getOrgShop(Map<String, String> datas, final ResultListener<OrgShopBean> listener) {
        return getOrgApi().getOrgShop(setPublicParameter(datas))
                .p(j.q.a.d())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrgShopBean>() {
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

    @Override
    public j.j_2 getOrgList(Map<String, String> datas, final ResultListener<OrgListBean> listener) {
        return getOrgApi().getOrgList(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrgListBean>() {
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
     * The reply type FactoryOrgListBean comes from the my module, but the request still goes
     * through getOrgApi.
     */
    @Override
    public j.j_2 getFactoryOrgList(Map<String, String> datas, final ResultListener<FactoryOrgListBean> listener) {
        return getOrgApi().getFactoryOrgList(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<FactoryOrgListBean>() {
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

    @Override
    public j.j_2 getRegEnterprises(Map<String, String> datas, final ResultListener<RegEnterprisesBean> listener) {
        return getOrgApi().getRegEnterprises(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<RegEnterprisesBean>() {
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
     * This returns ShopListBean from the statistics package. It is a different type from the
     * CurrentOrgShopsBean and EntShopsBean used above, so listeners are not interchangeable.
     */
    @Override
    public j.j_2 getShopList(Map<String, String> datas, final ResultListener<ShopListBean> listener) {
        return getOrgApi().getShopList(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<ShopListBean>() {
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


    @Override
    public j.j_2 getOrgJobs(Map<String, String> datas, final ResultListener<OrgJobsBean> listener) {
        return getOrgApi().getOrgJobs(setPublicParameter(datas))
                .p(j.q.a.c())
                .h(j.k.b.a.b())
                .m(new ResultSubscriber<OrgJobsBean>() {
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
