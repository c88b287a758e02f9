/*
 * Presenter for a declaration form. It loads enum choices from the server, loads region data from
 * an app asset, and submits the filled-in form. submitDeclaration turns a CyneNoParameterBean into
 * a string map, and saveDeclaration sends that map through TaskModel. When the enum load or the
 * save fails, the message is wrapped in a bean marked unsuccessful, so the view gets success and
 * failure through the same method; region errors go to a separate method. Each callback skips the
 * view update when view is null.
 */
package app.cyneno;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.main.model.GasRegisterModel;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoEnumBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoParameterBean;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.util2.FileUtils;
import app.main.view.CyneNoEnumView;

import java.util.HashMap;
import java.util.Map;

public class CyneNoFormPresenter extends BasePresenter<CyneNoEnumView> {

    /**
     * Each presenter creates its own models.
     */
    public final TaskModel taskModel = new TaskModel();
    public final GasRegisterModel gasRegisterModel = new GasRegisterModel();

    public void submitDeclaration(CyneNoParameterBean params) {

        Map<String, String> map = new HashMap<>();
        map.put("vOrgcode", params.getvOrgcode());
        // The source and type are fixed values sent with every declaration, as is the applicant
        // relation "0" below.
        map.put("iSource", "3");
        map.put("iType", "1");
        // 用户信息
        map.put("vUsercode", params.getvUsercode());
        map.put("vUsername", params.getvUsername());
        map.put("vUseridnum", params.getvUseridnum());
        // The id type is an int in the bean and is sent as decimal text, like iApplyidtype and
        // iTravelstate.
        map.put("iUseridtype", String.valueOf(params.getiUseridtype()));
        // 填报人信息
        map.put("vApplyname", params.getvApplyname());
        map.put("vApplyphone", params.getvApplyphone());
        map.put("vApplyidnum", params.getvApplyidnum());
        map.put("iApplyidtype", String.valueOf(params.getiApplyidtype()));
        map.put("iApplyrelation", "0");

        // The form holds the province code in vDistcodeforpre and the prefecture code in
        // vDistcodeforpro (CyneNoOneActivity); the server takes them the other way round.
        map.put("vDistcodeforpre", params.getvDistcodeforpro());
        map.put("vDistcodeforpro", params.getvDistcodeforpre());
        // The county code is passed through without the swap applied to the two codes above.
        map.put("vDistcodeforcou", params.getvDistcodeforcou());
        map.put("vAddress", params.getvAddress());
        // Coordinates and temperature are already strings in the bean and are sent as they are.
        map.put("iLongitude", params.getiLongitude());
        map.put("iLatitude", params.getiLatitude());

        map.put("iTemperature", params.getiTemperature());
        map.put("vSymptoms", params.getvSymptoms());
        map.put("iTravelstate", String.valueOf(params.getiTravelstate()));
        // The six travel fields are added only when the travel state is 1. For any other value
        // those keys are absent from the map, not sent empty.
        if (1 == params.getiTravelstate()) {
            map.put("vLeavecountry", params.getvLeavecountry());
            map.put("vLeavecity", params.getvLeavecity());
            map.put("vArrivalcity", params.getvArrivalcity());
            map.put("dArrivaldate", params.getdArrivaldate());
            map.put("iTraveltype", params.getiTraveltype());
            map.put("vTrips", params.getvTrips());
        }
        map.put("vComment", params.getvComment());

        // saveDeclaration is public, so a caller with a ready-made map can send it without going
        // through the bean mapping.
        saveDeclaration(map);
    }

    public void loadEnumData() {
        // The enum request is sent with null parameters.
        taskModel.cyneNoGetEnumData(null, new ResultListener<CyneNoEnumBean>() {
            @Override
            public void onNext(CyneNoEnumBean result) {
                if (view != null) {
                    view.showHealthEnums(result);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the view still gets a CyneNoEnumBean, with success false and the
                // error message.
                CyneNoEnumBean bean = new CyneNoEnumBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                if (view != null) {
                    view.showHealthEnums(bean);
                }
            }
        });
    }

    /**
     * The asset is read through view.getContext() before any null check, so this must only be
     * called while a view is attached. The JSON text from the "ub_city" asset is parsed by
     * GasRegisterModel, and the result goes to showRegions.
     */
    public void loadRegionData() {
        //获取城市数据
        String json = FileUtils.readAssetText(view.getContext(), "ub_city");
        gasRegisterModel.initRegionData(json, new ResultListener<RegionDataBean>() {
            @Override
            public void onNext(RegionDataBean result) {
                if (view != null) {
                    view.showRegions(result);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showRegionError(msg);
                }
            }
        });
    }

    public final void saveDeclaration(Map<String, String> map) {
        taskModel.cyneNoSave(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean result) {
                if (view != null) {
                    view.showStringData(result);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the view gets a StringDataBean with success false and the error
                // message, the same way the enum load reports failure.
                StringDataBean bean = new StringDataBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                if (view != null) {
                    view.showStringData(bean);
                }
            }
        });
    }
}
