/*
 * Declares the empty-bottle queries for detail, list and string data. The store detail and store
 * list share one bean, and so do the plain detail and list. Each call takes a params map and a
 * typed ResultListener, and returns an rx Subscription.
 */
package app.api;

import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ResultListener;

import rx.Subscription;

import java.util.Map;

public interface EmptyBottleApi {

    /**
     * getEmptyBottleDetail and getEmptyBottleList both deliver ClEmptyBottleDetailBean, so one
     * listener fits either call.
     */
    Subscription getEmptyBottleDetail(Map<String, String> params, ResultListener<ClEmptyBottleDetailBean> resultListener);

    /**
     * The store variants, detail and list, share ClEmptyStoreBottleDetailBean.
     */
    Subscription getEmptyStoreBottleDetail(Map<String, String> params, ResultListener<ClEmptyStoreBottleDetailBean> resultListener);

    Subscription getEmptyBottleList(Map<String, String> params, ResultListener<ClEmptyBottleDetailBean> resultListener);

    Subscription getEmptyBottleString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    Subscription getEmptyStoreBottleList(Map<String, String> params, ResultListener<ClEmptyStoreBottleDetailBean> resultListener);

}
