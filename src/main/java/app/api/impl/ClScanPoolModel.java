package app.api.impl;

import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.EmptyBottleApi;
import app.base.ApiProvider;
import app.base.ResultListener;
import app.base.ResultSubscriber;

import j.j_2;

import java.util.Map;

/**
 * 空瓶池扫描
 */
public class ClScanPoolModel extends ApiProvider implements EmptyBottleApi {

    /**
     * Every call in this class passes j.q.a.c() and forwards the failure message unchanged. That
     * differs from the "" + message form used in the other models, so any listener here can
     * receive a null message and must allow for it.
     */
    @Override
    public j_2 getEmptyBottleDetail(Map<String, String> param, final ResultListener<ClEmptyBottleDetailBean> listener) {
        return getClScanPoolApi().getEmptyBottleDetail(setPublicParameter(param)).p(j.q.a.c()).h(j.k.b.a.b()).m(new ResultSubscriber<ClEmptyBottleDetailBean>() {

            @Override
            public void onSuccess(ClEmptyBottleDetailBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }

    @Override
    public j_2 getEmptyStoreBottleDetail(Map<String, String> param, final ResultListener<ClEmptyStoreBottleDetailBean> listener) {
        return getClScanPoolApi().getEmptyStoreBottleDetail(setPublicParameter(param)).p(j.q.a.c()).h(j.k.b.a.b()).m(new ResultSubscriber<ClEmptyStoreBottleDetailBean>() {

            @Override
            public void onSuccess(ClEmptyStoreBottleDetailBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * getEmptyBottleList delivers the same ClEmptyBottleDetailBean as getEmptyBottleDetail. The
     * list and detail responses share one type, so a change to that bean affects both endpoints.
     */
    @Override
    public j_2 getEmptyBottleList(Map<String, String> param, final ResultListener<ClEmptyBottleDetailBean> listener) {
        return getClScanPoolApi().getEmptyBottleList(setPublicParameter(param)).p(j.q.a.c()).h(j.k.b.a.b()).m(new ResultSubscriber<ClEmptyBottleDetailBean>() {

            @Override
            public void onSuccess(ClEmptyBottleDetailBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }

    @Override
    public j_2 getEmptyBottleString(Map<String, String> param, final ResultListener<StringDataBean> listener) {
        return getClScanPoolApi().getEmptyBottleString(setPublicParameter(param)).p(j.q.a.c()).h(j.k.b.a.b()).m(new ResultSubscriber<StringDataBean>() {
            @Override
            public void onFail(String message) {
                listener.onError(message);
            }

            @Override
            public void onSuccess(StringDataBean stringDataBean) {
                listener.onNext(stringDataBean);
            }
        });
    }

    @Override
    public j_2 getEmptyStoreBottleList(Map<String, String> param, final ResultListener<ClEmptyStoreBottleDetailBean> listener) {
        // This list call shares ClEmptyStoreBottleDetailBean with getEmptyStoreBottleDetail.
        // Editing that bean for one response changes what the other listener receives.
        return getClScanPoolApi().getEmptyStoreBottleList(setPublicParameter(param)).p(j.q.a.c()).h(j.k.b.a.b()).m(new ResultSubscriber<ClEmptyStoreBottleDetailBean>() {

            @Override
            public void onSuccess(ClEmptyStoreBottleDetailBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onFail(String message) {
                listener.onError(message);
            }
        });
    }
}
