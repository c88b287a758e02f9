package app.api2;

import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerPriceBean;

import app.base.ApiResult;

import g.a0;

import j.c_2;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Customer endpoints. Some Java names differ from their paths: getCustomerList posts to
 * readCustomerList and queryCustomerList posts to readCustomerQuickSearchList. Only createCustomer
 * is multipart, so its map values must be a0 parts; the rest send form fields.
 */
public interface CustomerApi {
    //1.审核客户
    @FormUrlEncoded
    @POST("/cloudApp/Customer/auditCustomer")
    c_2<ApiResult> auditCustomer(@FieldMap Map<String, String> params);

    //1.获取客户列表
    @FormUrlEncoded
    @POST("/cloudApp/Customer/readCustomerList")
    c_2<CustomerListBean> getCustomerList(@FieldMap Map<String, String> params);

    //2.添加客户
    @Multipart
    @POST("/cloudApp/Customer/createCustomer")
    c_2<ApiResult> createCustomer(@PartMap Map<String, a0> params);

    //2.快速搜索列表
    @FormUrlEncoded
    @POST("/cloudApp/Customer/readCustomerQuickSearchList")
    c_2<SearchCustomerBean> queryCustomerList(@FieldMap Map<String, String> params);

    //3.获取客户详情
    @FormUrlEncoded
    @POST("/cloudApp/Customer/readCustomerDetail")
    c_2<CustomerDetailBean> readCustomerDetail(@FieldMap Map<String, String> map);

    //3.修改客户卡卷号
    @FormUrlEncoded
    @POST("/cloudApp/Customer/updateCustomerCardNo")
    c_2<ApiResult> updateCustomerCardNo(@FieldMap Map<String, String> params);

    //3.保存客户价格
    @FormUrlEncoded
    @POST("/cloudApp/Customer/saveCustomerPrices")
    c_2<CustomerPriceBean> saveCustomerPrices(@FieldMap Map<String, String> params);

    // 查询政府客户信息
    @FormUrlEncoded
    @POST("/cloudApp/Customer/queryGovCustomerinfo")
    c_2<GovCustomerInfoBean> queryGovCustomerinfo(@FieldMap Map<String, String> params);
}
