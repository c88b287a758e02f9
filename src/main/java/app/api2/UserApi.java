package app.api2;

import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgUserCodeBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.CertificationBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpCustomerBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;
import com.zalviro.cloudapp.mvp.statistics.model.OrgEmpListBean;

import okhttp3.RequestBody;

import java.util.Map;

import app.base.ApiResult;
import rx.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 个人信息相关接口 Api
 */
public interface UserApi {


    //读取员工列表
    @FormUrlEncoded
    @POST("/cloudApp/User/readEmpList")
    Observable<EmpListBean> readEmpList(@FieldMap Map<String, String> params);

    //更新员工卡片号
    @FormUrlEncoded
    @POST("/cloudApp/User/updateEmpCardNo")
    Observable<StringDataBean> updateEmpCardNo(@FieldMap Map<String, String> params);

    //获取员工个人信息详情
    @FormUrlEncoded
    @POST("/cloudApp/User/readEmpDetail")
    Observable<EmpDetailsBean> readEmpDetail(@FieldMap Map<String, String> params);

    //保存用户设置
    @FormUrlEncoded
    @POST("/cloudApp/User/saveUserSetting")
    Observable<StringDataBean> saveUserSetting(@FieldMap Map<String, String> params);

    //获取机构员工列表
    @FormUrlEncoded
    @POST("/cloudApp/User/readOrgEmpList")
    Observable<OrgEmpListBean> readOrgEmpList(@FieldMap Map<String, String> params);

    //获取验证码
    @FormUrlEncoded
    @POST("/cloudApp/User/getSmsCheckCode")
    Observable<ApiResult> getSmsCheckCode(@FieldMap Map<String, String> params);

    //保存注册用户的基本信息
    @FormUrlEncoded
    @POST("/cloudApp/User/saveRegUserInfo")
    Observable<ApiResult> saveRegUserInfo(@FieldMap Map<String, String> params);

    //保存用户认证信息
    @Multipart
    @POST("/cloudApp/User/saveUserAuthInfo")
    Observable<ApiResult> saveUserAuthInfo(@PartMap Map<String, RequestBody> params);

    //获取机构用户code
    @FormUrlEncoded
    @POST("/cloudApp/User/getOrgUserCode")
    Observable<OrgUserCodeBean> getOrgUserCode(@FieldMap Map<String, String> params);

    //更新用户密码
    @FormUrlEncoded
    @POST("/cloudApp/User/updateUserPassword")
    Observable<ApiResult> updateUserPassword(@FieldMap Map<String, String> params);

    //更新用户名
    @FormUrlEncoded
    @POST("/cloudApp/User/updateUserName")
    Observable<ApiResult> updateUserName(@FieldMap Map<String, String> params);

    //获取当前机构下所有配送员
    @FormUrlEncoded
    @POST("/cloudApp/User/readCurrentOrgDelivers")
    Observable<OrgDeliverListBean> readCurrentOrgDelivers(@FieldMap Map<String, String> params);

    //更新员工状态
    @FormUrlEncoded
    @POST("/cloudApp/User/updateEmployeeStatus")
    Observable<ApiResult> updateEmployeeStatus(@FieldMap Map<String, String> params);

    //采集员工二维码
    @FormUrlEncoded
    @POST("/cloudApp/User/gatherEmployeeQrCode")
    Observable<EmpCustomerBean> gatherEmployeeQrCode(@FieldMap Map<String, String> params);

    //加入机构
    @FormUrlEncoded
    @POST("/cloudApp/User/joinOrganization")
    Observable<ApiResult> joinOrganization(@FieldMap Map<String, String> params);


    //读取角色信息
    @FormUrlEncoded
    @POST("/cloudApp/User/readRoleInfos")
    Observable<RoleInInfoBean> readRoleInfos(@FieldMap Map<String, String> params);

    //更新用户头像
    @Multipart
    @POST("/cloudApp/User/updateUserAvatar")
    Observable<ApiResult> updateUserAvatar(@PartMap Map<String, RequestBody> params);

    //创建员工并绑定用户
    @Multipart
    @POST("/cloudApp/User/createEmployeeWithBindUser")
    Observable<ApiResult> createEmployeeWithBindUser(@PartMap Map<String, RequestBody> params);

    //获取认证信息
    @FormUrlEncoded
    @POST("/cloudApp/User/getUserAuthInfo")
    Observable<CertificationBean> getUserAuthInfo(@FieldMap Map<String, String> params);

}
