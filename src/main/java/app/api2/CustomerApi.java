package app.api2;

import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerPriceBean;

import app.base.ApiResult;

import okhttp3.RequestBody;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Customer endpoints. Some Java names differ from their paths: getCustomerList posts to
 * readCustomerList and queryCustomerList posts to readCustomerQuickSearchList. Only createCustomer
 * is multipart, so its map values must be RequestBody parts; the rest send form fields.
 */
public interface CustomerApi {
    //1.审核客户
    @FormUrlEncoded
    @POST("/cloudApp/Customer/auditCustomer")
    Observable<ApiResult> auditCustomer(@FieldMap Map<String, String> params);

    //1.获取客户列表
    @FormUrlEncoded
    @POST("/cloudApp/Customer/readCustomerList")
    Observable<CustomerListBean> getCustomerList(@FieldMap Map<String, String> params);

    //2.添加客户
    @Multipart
    @POST("/cloudApp/Customer/createCustomer")
    Observable<ApiResult> createCustomer(@PartMap Map<String, RequestBody> params);

    //2.快速搜索列表
    @FormUrlEncoded
    @POST("/cloudApp/Customer/readCustomerQuickSearchList")
    Observable<SearchCustomerBean> queryCustomerList(@FieldMap Map<String, String> params);

    //3.获取客户详情
    @FormUrlEncoded
    @POST("/cloudApp/Customer/readCustomerDetail")
    Observable<CustomerDetailBean> readCustomerDetail(@FieldMap Map<String, String> map);

    //3.修改客户卡卷号
    @FormUrlEncoded
    @POST("/cloudApp/Customer/updateCustomerCardNo")
    Observable<ApiResult> updateCustomerCardNo(@FieldMap Map<String, String> params);

    //3.保存客户价格
    @FormUrlEncoded
    @POST("/cloudApp/Customer/saveCustomerPrices")
    Observable<CustomerPriceBean> saveCustomerPrices(@FieldMap Map<String, String> params);

    // 查询政府客户信息
    @FormUrlEncoded
    @POST("/cloudApp/Customer/queryGovCustomerinfo")
    Observable<GovCustomerInfoBean> queryGovCustomerinfo(@FieldMap Map<String, String> params);
}
