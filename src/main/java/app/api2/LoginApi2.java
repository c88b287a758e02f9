/*
 * Declares the Retrofit login endpoints under /cloudApp/appLogin. Image, phone, app-scan and
 * scavenging logins all answer with UserBean, switchOrg answers with SwitchOrgBean, and
 * scanPCLogin answers with a bare ApiResult. Only imageLogin is multipart; the rest post
 * url-encoded form fields.
 */
package app.api2;

import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

import app.base.ApiResult;

import okhttp3.RequestBody;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface LoginApi2 {
    /**
     * Multipart: every map value must be an RequestBody, and Retrofit sends each entry as its own part
     * named by the key.
     */
    @Multipart
    @POST("/cloudApp/appLogin/imageLogin")
    Observable<UserBean> imageLogin(@PartMap Map<String, RequestBody> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/switchOrg")
    Observable<SwitchOrgBean> switchOrg(@FieldMap Map<String, String> paramsMap);

    /**
     * Unlike scanAPPLogin, this returns no UserBean, only the ApiResult status.
     */
    @FormUrlEncoded
    @POST("/cloudApp/appLogin/scanPCLogin")
    Observable<ApiResult> scanPCLogin(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/phoneLogin")
    Observable<UserBean> phoneLogin(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/scanAPPLogin")
    Observable<UserBean> scanAPPLogin(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/cloudApp/appLogin/scavengingLogin")
    Observable<UserBean> scavengingLogin(@FieldMap Map<String, String> paramsMap);
}
