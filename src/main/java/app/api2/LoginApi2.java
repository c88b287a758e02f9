package app.api2;

import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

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
 * Login endpoints, all POST; only the image login is multipart, and the rest send form fields.
 */
public interface LoginApi2 {
    /**
     * Multipart: every map value must be an a0, and Retrofit sends each entry as its own part
     * named by the key.
     */
    @Multipart
    @POST("/cloudApp/appLogin/imageLogin")
    c_2<UserBean> times(@PartMap Map<String, a0> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/switchOrg")
    c_2<SwitchOrgBean> switchOrg(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/scanPCLogin")
    c_2<ApiResult> scanPCLogin(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/phoneLogin")
    c_2<UserBean> phoneLogin(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/scanAPPLogin")
    c_2<UserBean> scanAPPLogin(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/scavengingLogin")
    c_2<UserBean> scavengingLogin(@FieldMap Map<String, String> paramsMap);
}
