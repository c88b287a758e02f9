/*
 * Sends a GPS fix to the server through LoginModel.sendGps as a map with x as longitude, y as
 * latitude and sn as the device identifier.
 */
package app.login.presenter;

import com.zalviro.cloudapp.mvp.login.model.LoginModel;

import app.base.BasePresenter;
import app.base.UserSession;
import lib.mvp.BaseView;

import rx.Subscription;

import java.util.HashMap;

public class LocationPresenter extends BasePresenter<BaseView> {
    public LoginModel loginModel = new LoginModel();

    public void uploadLocation(double longitude, double latitude) {
        HashMap<String, String> map = new HashMap<>(3);
        map.put("x", String.valueOf(longitude));
        map.put("y", String.valueOf(latitude));
        // When no identifier is stored, "APP" followed by the session token is saved and sent
        // instead.
        if ("".equals(UserSession.getIme()))
            UserSession.setIme("APP" + UserSession.getToken());
        map.put("sn", UserSession.getIme());
        Subscription subscription = loginModel.sendGps(map);
        subscriptions.add(subscription);
    }

}
