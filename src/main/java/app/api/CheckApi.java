package app.api;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultDetailsBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiResult;
import app.base.ResultListener;

import g.a0;
import j.j_2;

import java.util.HashMap;
import java.util.Map;

public interface CheckApi {

    /**
     * Declared as HashMap, so a caller holding a plain Map cannot pass it. The map values are a0.
     */
    j_2 submitCheck(HashMap<String, a0> params,
                    ResultListener<ApiResult> resultListener);

    /**
     * getCheckTable and getCheckTableById both return CheckTableBean.
     */
    j_2 getCheckTable(Map<String, String> params,
                      ResultListener<CheckTableBean> resultListener);

    j_2 uploadCheckFile(Map<String, a0> params,
                        ResultListener<ApiResult> resultListener);

    /**
     * Also declared as HashMap, but with String values.
     */
    j_2 getUserCheck(HashMap<String, String> params,
                     ResultListener<UserCheckBean> resultListener);


    j_2 getCheckTableConditions(Map<String, String> params,
                                ResultListener<CheckTableConditionsBean> resultListener);

    j_2 getCheckResult(Map<String, String> params,
                       ResultListener<CheckResultBean> resultListener);

    j_2 getCheckTableById(Map<String, String> params,
                          ResultListener<CheckTableBean> resultListener);
    // 上传检测图片
    j_2 uploadCheckImage(Map<String, a0> params,
                         ResultListener<ApiResult> resultListener);
    j_2 getCheckResultDetails(Map<String, String> params,
                              ResultListener<CheckResultDetailsBean> resultListener);

    /**
     * Takes a0 values like the other uploads but returns StringDataBean, not ApiResult.
     */
    j_2 uploadCheckData(Map<String, a0> params,
                        ResultListener<StringDataBean> resultListener);
}
