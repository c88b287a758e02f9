package app.api;

import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ResultListener;

import j.j_2;

import java.util.Map;

/**
 * Detail and list calls share a bean: ClEmptyBottleDetailBean for plain bottles and
 * ClEmptyStoreBottleDetailBean for the store variants.
 */
public interface EmptyBottleApi {

    j_2 getEmptyBottleDetail(Map<String, String> params, ResultListener<ClEmptyBottleDetailBean> resultListener);

    j_2 getEmptyStoreBottleDetail(Map<String, String> params, ResultListener<ClEmptyStoreBottleDetailBean> resultListener);

    j_2 getEmptyBottleList(Map<String, String> params, ResultListener<ClEmptyBottleDetailBean> resultListener);

    /**
     * The only call here that returns StringDataBean.
     */
    j_2 getEmptyBottleString(Map<String, String> params, ResultListener<StringDataBean> resultListener);

    j_2 getEmptyStoreBottleList(Map<String, String> params, ResultListener<ClEmptyStoreBottleDetailBean> resultListener);

}
