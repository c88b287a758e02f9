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

import g.a0;

import java.util.Map;

import app.base.ApiResult;
import j.c_2;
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
    c_2<EmpListBean> readEmpList(@FieldMap Map<String, String> params);

    //更新员工卡片号
    @FormUrlEncoded
    @POST("/cloudApp/User/updateEmpCardNo")
    c_2<StringDataBean> updateEmpCardNo(@FieldMap Map<String, String> params);

    //获取员工个人信息详情
    @FormUrlEncoded
    @POST("/cloudApp/User/readEmpDetail")
    c_2<EmpDetailsBean> readEmpDetail(@FieldMap Map<String, String> params);

    //保存用户设置
    @FormUrlEncoded
    @POST("/cloudApp/User/saveUserSetting")
    c_2<StringDataBean> saveUserSetting(@FieldMap Map<String, String> params);

    //获取机构员工列表
    @FormUrlEncoded
    @POST("/cloudApp/User/readOrgEmpList")
    c_2<OrgEmpListBean> readOrgEmpList(@FieldMap Map<String, String> params);

    //获取验证码
    @FormUrlEncoded
    @POST("/cloudApp/User/getSmsCheckCode")
    c_2<ApiResult> getSmsCheckCode(@FieldMap Map<String, String> params);

    //保存注册用户的基本信息
    @FormUrlEncoded
    @POST("/cloudApp/User/saveRegUserInfo")
    c_2<ApiResult> saveRegUserInfo(@FieldMap Map<String, String> params);

    //保存用户认证信息
    @Multipart
    @POST("/cloudApp/User/saveUserAuthInfo")
    c_2<ApiResult> saveUserAuthInfo(@PartMap Map<String, a0> params);

    //获取机构用户code
    @FormUrlEncoded
    @POST("/cloudApp/User/getOrgUserCode")
    c_2<OrgUserCodeBean> getOrgUserCode(@FieldMap Map<String, String> params);

    //更新用户密码
    @FormUrlEncoded
    @POST("/cloudApp/User/updateUserPassword")
    c_2<ApiResult> updateUserPassword(@FieldMap Map<String, String> params);

    //更新用户名
    @FormUrlEncoded
    @POST("/cloudApp/User/updateUserName")
    c_2<ApiResult> updateUserName(@FieldMap Map<String, String> params);

    //获取当前机构下所有配送员
    @FormUrlEncoded
    @POST("/cloudApp/User/readCurrentOrgDelivers")
    c_2<OrgDeliverListBean> readCurrentOrgDelivers(@FieldMap Map<String, String> params);

    //更新员工状态
    @FormUrlEncoded
    @POST("/cloudApp/User/updateEmployeeStatus")
    c_2<ApiResult> updateEmployeeStatus(@FieldMap Map<String, String> params);

    //采集员工二维码
    @FormUrlEncoded
    @POST("/cloudApp/User/gatherEmployeeQrCode")
    c_2<EmpCustomerBean> gatherEmployeeQrCode(@FieldMap Map<String, String> params);

    //加入机构
    @FormUrlEncoded
    @POST("/cloudApp/User/joinOrganization")
    c_2<ApiResult> joinOrganization(@FieldMap Map<String, String> params);


    //读取角色信息
    @FormUrlEncoded
    @POST("/cloudApp/User/readRoleInfos")
    c_2<RoleInInfoBean> readRoleInfos(@FieldMap Map<String, String> params);

    //更新用户头像
    @Multipart
    @POST("/cloudApp/User/updateUserAvatar")
    c_2<ApiResult> updateUserAvatar(@PartMap Map<String, a0> params);

    //创建员工并绑定用户
    @Multipart
    @POST("/cloudApp/User/createEmployeeWithBindUser")
    c_2<ApiResult> createEmployeeWithBindUser(@PartMap Map<String, a0> params);

    //获取认证信息
    @FormUrlEncoded
    @POST("/cloudApp/User/getUserAuthInfo")
    c_2<CertificationBean> getUserAuthInfo(@FieldMap Map<String, String> params);

}
