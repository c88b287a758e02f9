package app.api2;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import java.util.Map;

import j.c_2;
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
    c_2<ManufacturersBean> queryOrgBottleTestOrgList(@FieldMap Map<String, String> params);

    //获取气瓶生产厂家列表
    @FormUrlEncoded
    @POST("/cloudApp/Setting/getBottleManufacturers")
    c_2<ManufacturersBean> queryBottleManufacturers(@FieldMap Map<String, String> params);

    //获取可切换的工厂列表
    @FormUrlEncoded
    @POST("/cloudApp/Setting/getSwitchFactoryList")
    c_2<ManufacturersBean> querySwitchFactoryList(@FieldMap Map<String, String> params);

    //删除气瓶生产厂家
    @FormUrlEncoded
    @POST("/cloudApp/Setting/delBottleManufacturer")
    c_2<StringDataBean> deleteBottleManufacturer(@FieldMap Map<String, String> params);

    //保存气瓶生产厂家
    @FormUrlEncoded
    @POST("/cloudApp/Setting/saveBottleManufacturer")
    c_2<StringDataBean> saveBottleManufacturer(@FieldMap Map<String, String> params);
}
