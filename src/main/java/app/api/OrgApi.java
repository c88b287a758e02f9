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

import j.j_2;

import java.util.Map;

/**
 * Organisation and shop lookups, each with its own result bean.
 */
public interface OrgApi {

    j_2 getCurrentOrgShops(Map<String, String> params, ResultListener<CurrentOrgShopsBean> resultListener);

    /***企业与他下面的门店列表***/
    j_2 getEntShops(Map<String, String> params, ResultListener<EntShopsBean> resultListener);

    j_2 getOrgShop(Map<String, String> params, ResultListener<OrgShopBean> resultListener);

    /**
     * This map and the one in getFactoryOrgList are named param, singular; the role is the same as
     * params.
     */
    j_2 getOrgList(Map<String, String> param, ResultListener<OrgListBean> resultListener);

    j_2 getFactoryOrgList(Map<String, String> param, ResultListener<FactoryOrgListBean> resultListener);

    /***企业列表***/
    j_2 getRegEnterprises(Map<String, String> params, ResultListener<RegEnterprisesBean> resultListener);

    /**
     * ShopListBean comes from the statistics package, unlike the shop beans of getCurrentOrgShops
     * and getOrgShop.
     */
    j_2 getShopList(Map<String, String> params, ResultListener<ShopListBean> resultListener);

    // 获取岗位
    j_2 getOrgJobs(Map<String, String> params, ResultListener<OrgJobsBean> resultListener);
}
