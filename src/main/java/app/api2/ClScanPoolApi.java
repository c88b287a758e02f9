/*
 * Declares the Retrofit form-post endpoints under /cloudApp/ClScanPool for transfer orders and
 * empty-bottle collection. The two detail queries share ClEmptyBottleDetailBean and the two list
 * queries share ClEmptyStoreBottleDetailBean, so order and empty-bottle lookups come back in the
 * same shapes. receiveEmptyBottle answers with StringDataBean. Nothing is sent until the returned
 * Observable is subscribed.
 */
package app.api2;

import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Keys of paramsMap become form field names unchanged.
 */
public interface ClScanPoolApi {
    //查询订单内容
    @FormUrlEncoded
    @POST("/cloudApp/ClScanPool/queryTranOrderDetail")
    Observable<ClEmptyBottleDetailBean> queryTranOrderDetail(@FieldMap Map<String, String> paramsMap);

    //查询空瓶详情
    @FormUrlEncoded
    @POST("/cloudApp/ClScanPool/queryEmptyBottleDetail")
    Observable<ClEmptyBottleDetailBean> queryEmptyBottleDetail(@FieldMap Map<String, String> paramsMap);

    //查询空瓶气瓶详情列表
    @FormUrlEncoded
    @POST("/cloudApp/ClScanPool/queryEmptyBottleDetailList")
    Observable<ClEmptyStoreBottleDetailBean> queryEmptyBottleDetailList(@FieldMap Map<String, String> paramsMap);

    //查询订单详情列表
    @FormUrlEncoded
    @POST("/cloudApp/ClScanPool/queryTranOrderDetailList")
    Observable<ClEmptyStoreBottleDetailBean> queryTranOrderDetailList(@FieldMap Map<String, String> paramsMap);

    //确认收集空瓶
    @FormUrlEncoded
    @POST("/cloudApp/ClScanPool/receiveEmptyBottle")
    Observable<StringDataBean> receiveEmptyBottle(@FieldMap Map<String, String> paramsMap);

}
