/*
 * Presenter for a declaration info screen. It sends a coordinate to a Baidu location request,
 * fetches the latest declaration and fetches the user's details. Each request runs through
 * TaskModel, and its Subscription is added to the presenter's subscriptions. Only the location
 * callbacks check view for null; the list and user-info callbacks call view directly.
 */
package app.cyneno;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoUserInfoBean;

import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.main.view.CyneNoView;

import rx.Subscription;

import java.util.HashMap;

public class CyneNoInfoPresenter extends BasePresenter<CyneNoView> {

    public final TaskModel taskModel = new TaskModel();

    public void requestLocation(String latitude, String longitude) {
        // The method takes latitude first, but the query string puts longitude first. For example,
        // latitude "30.5" and longitude "114.3" become "114.3,30.5".
        String location = longitude + "," + latitude;
        String output = "json";
        String coordType = String.valueOf(1);
        String ak = "YOUR_BAIDU_API_KEY";
        String sk = "YOUR_BAIDU_MCODE";
        String coordTypeOutput = "bd09ll";

        Subscription disposable = taskModel.getCode(location, output, coordType, ak, sk, coordTypeOutput, new ResultListener<BaiduLocationBean>() {
            @Override
            public void onNext(BaiduLocationBean result) {
                if (view != null) {
                    view.showLocation(result);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showLocationError(msg);
                }
            }
        });
        // The subscription is kept alongside the presenter's others rather than dropped.
        subscriptions.add(disposable);
    }

    public void loadDeclarationList() {

        HashMap<String, String> params = new HashMap<>();
        // Users with a valid role type are queried by their own user code, and everyone else by
        // the currently switched org code.
        if (OrgSession.isValidRoleType()) {
            params.put("userCode", UserSession.getUserCode());
        } else {
            params.put("orgCode", OrgSession.getSwitchOrgCode());
        }
        params.put("pageNumber", String.valueOf(1));
        // Page 1 with a page size of 1 asks for a single record.
        params.put("pageSize", String.valueOf(1));

        Subscription disposable = taskModel.cyneNoList(params, new ResultListener<CyneNoListBean>() {
            @Override
            public void onNext(CyneNoListBean result) {
                view.showHealthListItems(result);
            }

            @Override
            public void onError(String msg) {
                // The error message is dropped, and the view gets an empty string.
                view.showHealthSubmitError("");
            }
        });

        subscriptions.add(disposable);
    }

    public void loadUserInfo() {
        Subscription disposable = taskModel.cyneNoGetUserInfo(null, new ResultListener<CyneNoUserInfoBean>() {
            @Override
            public void onNext(CyneNoUserInfoBean result) {
                view.showHealthUserInfo(result);
            }

            @Override
            public void onError(String msg) {
                // Unlike the list error, the user-info error passes its message to the view.
                view.showHealthMessage(msg);
            }
        });

        subscriptions.add(disposable);
    }
}
