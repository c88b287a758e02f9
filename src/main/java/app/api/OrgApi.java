/*
 * Declares the organisation queries: the current organisation's shops, enterprises with their
 * shops, organisation shop, organisation and factory organisation lists, registered enterprises,
 * shop lists and jobs. Each call takes a params map and a ResultListener typed to its bean, and
 * returns an rx Subscription. The beans come from the login, main, my, order and statistics
 * packages.
 */
package app.api;

import com.zalviro.cloudapp.mvp.login.model.entity.OrgJobsBean;
import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.EntShopsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgShopBean;
import com.zalviro.cloudapp.mvp.my.model.entity.FactoryOrgListBean;
import com.zalviro.cloudapp.mvp.order.model.CurrentOrgShopsBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import app.base.ResultListener;

import rx.Subscription;

import java.util.Map;

public interface OrgApi {

    /**
     * The current organisation's shops arrive as CurrentOrgShopsBean from the order package.
     */
    Subscription getCurrentOrgShops(Map<String, String> params, ResultListener<CurrentOrgShopsBean> resultListener);

    /***企业与他下面的门店列表***/
    Subscription getEntShops(Map<String, String> params, ResultListener<EntShopsBean> resultListener);

    /**
     * Delivers OrgShopBean, which is a different type from the EntShopsBean returned by
     * getEntShops.
     */
    Subscription getOrgShop(Map<String, String> params, ResultListener<OrgShopBean> resultListener);

    /**
     * getOrgList and getFactoryOrgList name their map param rather than params.
     */
    Subscription getOrgList(Map<String, String> param, ResultListener<OrgListBean> resultListener);

    Subscription getFactoryOrgList(Map<String, String> param, ResultListener<FactoryOrgListBean> resultListener);

    /***企业列表***/
    Subscription getRegEnterprises(Map<String, String> params, ResultListener<RegEnterprisesBean> resultListener);

    /**
     * The shop list bean comes from the statistics package.
     */
    Subscription getShopList(Map<String, String> params, ResultListener<ShopListBean> resultListener);

    // 获取岗位
    Subscription getOrgJobs(Map<String, String> params, ResultListener<OrgJobsBean> resultListener);
}
