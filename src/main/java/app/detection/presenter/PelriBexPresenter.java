/*
 * Presenter that looks up a bottle by label number and then confirms a detection record for it.
 * The taskId field holds state between calls: when it is set, the label lookup sends it as taskId
 * and the submit sends it as newTaskId. Results and errors go to the PelriBexView, with errors
 * sent as beans with success false and the message. Each request's Subscription is added to the
 * inherited subscriptions.
 */
package app.detection.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.BottleApi;
import app.api.DetectionApi;
import app.api.impl.BottleApiImpl;
import app.api.impl.BottleSecurityModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.detection.view.PelriBexView;
import rx.Subscription;

public class PelriBexPresenter extends BasePresenter<PelriBexView> {

    /**
     * Optional task id; when it is null or empty, neither request sends a task parameter.
     */
    public String taskId;

    public final DetectionApi recordRepository = new BottleSecurityModel(); // ✅ 接口变量

    public final BottleApi labelRepository = new BottleApiImpl();

    public void loadPelriBex(final String labelNo) {
        Map<String, String> map = new HashMap<>();
        // Unlike the status lookup in BottleTestPresenter, this detail request carries the session
        // token.
        map.put("token", UserSession.getToken());
        map.put("labelno", labelNo);
        if (!TextUtils.isEmpty(getTaskId())) {
            map.put("taskId", getTaskId());
        }
        Subscription disposable = labelRepository.getPelriBexDetail(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean pelriBexInfoBean) {
                // Copies the label number into the row as its QR code before the view shows it;
                // the response must contain data and rows.
                pelriBexInfoBean.getData().getRows().setQrCode(labelNo);
                view.showLabelInfo(pelriBexInfoBean);
            }

            @Override
            public void onError(String errorMsg) {
                PelriBexInfoBean result = new PelriBexInfoBean();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                if (view != null) {
                    view.showLabelInfo(result);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Adds the bottle id, the label number if present, and the task id to the caller's map, so
     * that map is changed in place.
     */
    public void submitBottleData(PelriBexInfoBean.DataBean.RowsBean bottle, Map<String, String> map) {
        map.put("bottleid", bottle.getBottleId());
        if (bottle.getLableNo() != null) {
            map.put("labelNo", bottle.getLableNo());
        }
        if (!TextUtils.isEmpty(getTaskId())) {
            map.put("newTaskId", getTaskId());
        }
        // The map is wrapped as {"data": [map]} and serialized by Gson into a single json
        // parameter; e.g. a map holding only bottleid B1 gives json =
        // {"data":[{"bottleid":"B1"}]}.
        Map<String, Object> data = new HashMap<>(16);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        data.put("data", list);
        Map<String, String> params = new HashMap<>(16);
        params.put("json", new com.google.gson.Gson().toJson(data));
        com.orhanobut.logger.Logger.d("1-------------->>>>>>" + params);
        Subscription disposable = recordRepository.confirmDetection(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                view.showSaveResult(apiResult);
            }

            // A failed confirm is reported as an ApiResult with success false and the error
            // message.
            @Override
            public void onError(String errorMsg) {
                ApiResult result = new ApiResult();
                result.setSuccess(false);
                result.setMsg(errorMsg);
                view.showSaveResult(result);
            }
        });
        subscriptions.add(disposable);
    }
}
