/*
 * Sends the device's location to the server as an update through the org model, and forwards the
 * reply to the profile view. The caller supplies BD-09 coordinates, which are converted to GCJ-02
 * first. The subscription is kept with the presenter's other subscriptions.
 */
package app.employee.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;

import app.api.impl.OrgModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import settings.view.ProfileView;
import app.util2.CoordinateTransform;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class LocationReportPresenter extends BasePresenter<ProfileView> {

    public OrgModel locationModel;

    public LocationReportPresenter() {
        new TaskModel();
        this.locationModel = new OrgModel();
    }

    public void reportLocation(String lon, String lat, String lac) {
        Map<String, String> map = new HashMap<>();
        // The transform takes latitude first and returns [latitude, longitude], so index 1 is
        // written as longitude. A null or non-numeric string makes parseDouble throw before any
        // request is made.
        double[] gcj = CoordinateTransform.bd09ToGcj02(Double.parseDouble(lat), Double.parseDouble(lon));
        map.put("longitude", String.valueOf(gcj[1]));
        map.put("latitude", String.valueOf(gcj[0]));
        // String.valueOf turns a null lac into the text "null", not an absent value.
        map.put("localaddr", String.valueOf(lac));
        Subscription disposable = locationModel.updateOrg(map, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                // The view may be null when the callback arrives, so results are dropped then.
                if(view!=null)
                    view.showProfileResult(result);
            }

            @Override
            public void onError(String error) {
                if(view!=null)
                    view.showProfileText(error);
            }
        });
        // Stored in the base presenter's subscriptions so this request is held with the
        // presenter's other subscriptions.
        subscriptions.add(disposable);
    }

}
