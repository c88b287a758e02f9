/*
 * Fetches a day's circle and bottle data for an employee and passes its data part to the view. It
 * fills in missing employee code and type from UserSession, normalises the operation date into a
 * dashed form, and adds a vehicle number for certain employee types. It then serialises the
 * parameters to JSON and sends them as a text/plain body with the session token in a header. The
 * request runs through gasModel and the Subscription is kept in the inherited collection.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.DayDetailsBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.main.view.DayDetailsView;
import app.util.DateUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import rx.Subscription;

public class DayDetailsPresenter extends BasePresenter<DayDetailsView> {

    public final GasModel gasModel = new GasModel();

    /**
     * 获取当天圈与其下的瓶子数据
     *
     * @param empCode     职员编码
     * @param empTypeCode 职员类型
     * @param timeId      时间ID
     * @param optType     操作类型
     * @param opeDate     操作日期（yyyy-MM-dd）
     */
    public void loadDayDetails(String empCode, String empTypeCode, String timeId, int optType, String opeDate) {
        // 可使用 UserSession 提供的方法
        if (empCode == null)
            empCode = UserSession.getUserCode();
        // Only null triggers the session fallback. An empty string is sent as is.
        if (empTypeCode == null)
            empTypeCode = UserSession.getUserEmpTypeCode();

        HashMap<String, String> params = new HashMap<>();
        params.put("empCode", empCode);
        params.put("timeId", timeId);
        params.put("empTypeCode", empTypeCode);
        params.put("optType", String.valueOf(optType));
        // A value that already contains a dash is sent unchanged. Only undashed values are
        // reshaped by their length.
        if(!opeDate.contains("-")) {
            // An 8-character value is read as yyyyMMdd and rewritten as yyyy-MM-dd; a 6-character
            // value is read as yyyyMM and becomes yyyy-MM.
            if(opeDate.length()==8){
                opeDate = DateUtil.convertDateFormat("yyyyMMdd","yyyy-MM-dd",opeDate);
            } else if(opeDate.length()==6){
                opeDate = DateUtil.convertDateFormat("yyyyMM","yyyy-MM",opeDate);
            } else if(opeDate.length()==4){
                // A 4-character year is converted with the same pattern on both sides, so it
                // passes through DateUtil in the same shape.
                opeDate = DateUtil.convertDateFormat("yyyy","yyyy",opeDate);
            } else {
                // Any other undashed length, including an empty string, is replaced by the current
                // date in yyyy-MM-dd form.
                opeDate = DateUtil.getCurrentDateTime("yyyy-MM-dd");
            }
        }
        params.put("opeDate", opeDate);

        // The token travels as a header rather than inside the JSON body.
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", UserSession.getToken());

        // This must happen before serialisation below, because the JSON is produced from params at
        // that point. Any later put would not reach the request.
        if (UserSession.isEmpTypeCode7Or8()) {
            params.put("vehicleNo", UserSession.getSwitchVehicleNo());
        }

        // The whole map, including any null values, becomes the JSON text that is logged under the
        // tag getDayCircleBottleList and sent as the body.
        String json = new Gson().toJson(params);
        Logger.t("getDayCircleBottleList").d(json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), json);

        Subscription disposable = gasModel.getDayCircleBottleList(requestBody, headerMap,
                new ResultListener<DayDetailsBean>() {
                    @Override
                    public void onNext(DayDetailsBean bean) {
                        if (view != null) {
                            // The view receives only the data part of the bean, not the wrapper.
                            view.showDayDetails(bean.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            view.showDayDetailsError(msg);
                        }
                    }
                });

        subscriptions.add(disposable);
    }
}
