/*
 * Declares the calls for check tables, their conditions, user checks, check results and result
 * details, plus the calls that send check submissions, files, images and data. Each method pairs a
 * params map with a ResultListener of its result bean and returns an rx Subscription that can be
 * unsubscribed. Submissions and uploads use okhttp RequestBody map values, while queries use
 * String values. Replies mostly come back as ApiResult; uploadCheckData is the exception.
 */
package app.api;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultDetailsBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.ApiResult;
import app.base.ResultListener;

import okhttp3.RequestBody;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public interface CheckApi {

    /**
     * Declared as HashMap, so a caller holding a plain Map cannot pass it. The map values are RequestBody.
     */
    Subscription submitCheck(HashMap<String, RequestBody> params,
                    ResultListener<ApiResult> resultListener);

    /**
     * getCheckTable and getCheckTableById both deliver CheckTableBean, so a listener written for
     * one also fits the other.
     */
    Subscription getCheckTable(Map<String, String> params,
                      ResultListener<CheckTableBean> resultListener);

    Subscription uploadCheckFile(Map<String, RequestBody> params,
                        ResultListener<ApiResult> resultListener);

    /**
     * This parameter is also typed as HashMap: a LinkedHashMap can be passed because it extends
     * HashMap, but a TreeMap cannot.
     */
    Subscription getUserCheck(HashMap<String, String> params,
                     ResultListener<UserCheckBean> resultListener);


    Subscription getCheckTableConditions(Map<String, String> params,
                                ResultListener<CheckTableConditionsBean> resultListener);

    /**
     * Gives the result as CheckResultBean, while getCheckResultDetails gives
     * CheckResultDetailsBean, so the summary and the details need separate listeners.
     */
    Subscription getCheckResult(Map<String, String> params,
                       ResultListener<CheckResultBean> resultListener);

    Subscription getCheckTableById(Map<String, String> params,
                          ResultListener<CheckTableBean> resultListener);
    // 上传检测图片
    Subscription uploadCheckImage(Map<String, RequestBody> params,
                         ResultListener<ApiResult> resultListener);
    Subscription getCheckResultDetails(Map<String, String> params,
                              ResultListener<CheckResultDetailsBean> resultListener);

    /**
     * Takes RequestBody values like the other uploads but returns StringDataBean, not ApiResult.
     */
    Subscription uploadCheckData(Map<String, RequestBody> params,
                        ResultListener<StringDataBean> resultListener);
}
