package app.api2;

import com.zalviro.cloudapp.mvp.login.model.entity.OrgJobsBean;
import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.EntShopsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgShopBean;
import com.zalviro.cloudapp.mvp.my.model.entity.FactoryOrgListBean;
import com.zalviro.cloudapp.mvp.order.model.CurrentOrgShopsBean;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import java.util.Map;

import app.base.ApiResult;
import rx.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 组织机构相关接口 Api
 */
public interface OrgApi {

    //获取注册企业组织列表
    @FormUrlEncoded
    @POST("/cloudApp/Org/queryRegEnterprises")
    Observable<RegEnterprisesBean> queryRegEnterprises(@FieldMap Map<String, String> params);

    //查询组织岗位
    @FormUrlEncoded
    @POST("/cloudApp/Org/queryOrgJobs")
    Observable<OrgJobsBean> queryOrgJobs(@FieldMap Map<String, String> params);

    //查询下级组织
    @FormUrlEncoded
    @POST("/cloudApp/Org/queryNextOrgs")
    Observable<OrgListBean> queryNextOrgs(@FieldMap Map<String, String> params);

    //更新组织坐标
    @FormUrlEncoded
    @POST("/cloudApp/Org/updateOrgGps")
    Observable<ApiResult> updateOrgGps(@FieldMap Map<String, String> params);

    //查询工厂列表
    @FormUrlEncoded
    @POST("/cloudApp/Org/queryFactoryOrgList")
    Observable<FactoryOrgListBean> queryFactoryOrgList(@FieldMap Map<String, String> params);

    //获取当前组织下面的商店列表
    @FormUrlEncoded
    @POST("/cloudApp/Org/readCurrentOrgShops")
    Observable<CurrentOrgShopsBean> readCurrentOrgShops(@FieldMap Map<String, String> params);

    //查询当前企业下面的商店列表
    @FormUrlEncoded
    @POST("/cloudApp/Org/queryEntShops")
    Observable<EntShopsBean> queryEntShops(@FieldMap Map<String, String> params);

    //读取组织商店列表
    @FormUrlEncoded
    @POST("/cloudApp/Org/readOrgShops")
    Observable<OrgShopBean> readOrgShops(@FieldMap Map<String, String> params);

    //查询商店列表
    @FormUrlEncoded
    @POST("/cloudApp/Org/queryShopList")
    Observable<ShopListBean> queryShopList(@FieldMap Map<String, String> params);
}
