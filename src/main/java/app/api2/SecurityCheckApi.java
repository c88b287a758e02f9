package app.api2;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultDetailsBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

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
 * 安全检查相关接口 Api
 */
public interface SecurityCheckApi {

    //获取检查条件数据
    @FormUrlEncoded
    @POST("/cloudApp/SecurityCheck/readCheckTableConditions")
    Observable<CheckTableConditionsBean> readCheckTableConditions(@FieldMap Map<String, String> params);

    //获取检查表数据
    @FormUrlEncoded
    @POST("/cloudApp/SecurityCheck/readCheckTableItems")
    Observable<CheckTableBean> readCheckTableItems(@FieldMap Map<String, String> params);

    //获取检查结果列表
    @FormUrlEncoded
    @POST("/cloudApp/SecurityCheck/readCheckResults")
    Observable<CheckResultBean> readCheckResults(@FieldMap Map<String, String> params);

    //获取检查结果详情
    @FormUrlEncoded
    @POST("/cloudApp/SecurityCheck/readCheckResultDetails")
    Observable<CheckResultDetailsBean> readCheckResultDetails(@FieldMap Map<String, String> params);

    //获取员工检查详情
    @FormUrlEncoded
    @POST("/cloudApp/SecurityCheck/readUserCheckDetail")
    Observable<UserCheckBean> readUserCheckDetail(@FieldMap Map<String, String> params);

    //创建用户检查
    @Multipart
    @POST("/cloudApp/SecurityCheck/createUserCheck")
    Observable<ApiResult> createUserCheck(@PartMap Map<String, RequestBody> params);

    //修改点检结果
    @Multipart
    @POST("/cloudApp/SecurityCheck/updateCheckResults")
    Observable<ApiResult> updateCheckResults(@PartMap Map<String, RequestBody> params);

    //单项修改点检结果
    @Multipart
    @POST("/cloudApp/SecurityCheck/updateCheckResultSingle")
    Observable<ApiResult> updateCheckResultSingle(@PartMap Map<String, RequestBody> params);

    //修改点检结果的签名信息
    @Multipart
    @POST("/cloudApp/SecurityCheck/updateCheckResultSignInfo")
    Observable<StringDataBean> updateCheckResultSignInfo(@PartMap Map<String, RequestBody> params);
}
