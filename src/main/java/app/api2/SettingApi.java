package app.api2;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import java.util.Map;

import rx.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 系统设置相关接口 Api
 */
public interface SettingApi {

    //获取机构气瓶检测机构列表
    @FormUrlEncoded
    @POST("/cloudApp/Setting/getOrgBottleTestOrgList")
    Observable<ManufacturersBean> queryOrgBottleTestOrgList(@FieldMap Map<String, String> params);

    //获取气瓶生产厂家列表
    @FormUrlEncoded
    @POST("/cloudApp/Setting/getBottleManufacturers")
    Observable<ManufacturersBean> queryBottleManufacturers(@FieldMap Map<String, String> params);

    //获取可切换的工厂列表
    @FormUrlEncoded
    @POST("/cloudApp/Setting/getSwitchFactoryList")
    Observable<ManufacturersBean> querySwitchFactoryList(@FieldMap Map<String, String> params);

    //删除气瓶生产厂家
    @FormUrlEncoded
    @POST("/cloudApp/Setting/delBottleManufacturer")
    Observable<StringDataBean> deleteBottleManufacturer(@FieldMap Map<String, String> params);

    //保存气瓶生产厂家
    @FormUrlEncoded
    @POST("/cloudApp/Setting/saveBottleManufacturer")
    Observable<StringDataBean> saveBottleManufacturer(@FieldMap Map<String, String> params);
}
