/*
 * Builds the Retrofit service interfaces the app calls, plus the shared parameters sent with every
 * request. Each get*Api method asks RetrofitFactory.createRetrofit for a new Retrofit instance on
 * the getBaseUrl address, then has Retrofit generate that interface. setPublicParameter and
 * setRequestBodyParameter add the session token kept by UserSession, so calls carry a real token
 * only after a login has stored it.
 */
package app.base;

import com.zalviro.cloudapp.base.FutureApplication;
import com.google.gson.Gson;

import app.api2.BottleApi;
import app.api2.BottleSecurityCheckApi;
import app.api2.ClScanPoolApi;
import app.api2.CustomerApi;
import app.api2.LoginApi2;
import app.api2.OrderApi;
import app.api2.OrgApi;
import app.api2.SecurityCheckApi;
import app.api2.SettingApi;
import app.api2.TranOrderApi;
import app.api2.UserApi;
import app.util2.FormatUtil;
import app.util2.PrefsHelper;

import com.orhanobut.logger.Logger;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class ApiProvider {
    public String getBaseUrl() {
        return new PrefsHelper().getString("http://app.wlego.cn");
    }
    /**
     * Goes through AppConstants.fixedHost, so setting the cloudapp.fixedHost system property swaps
     * this whole address for the property value.
     */
    public String getSZBaseUrl() {
        return AppConstants.fixedHost("https://zjj.sz.gov.cn");
    }


    /**
     * Copies the caller's map rather than writing into it, then puts token and ver last, so they
     * override same-named entries from the caller; a null map yields just those two entries.
     */
    public Map<String, String> setPublicParameter(Map<String, String> parameter) {

        String token = UserSession.getToken();
        Map<String, String> params = new HashMap<>(16);
        if (parameter != null)
            params.putAll(parameter);
        params.put("token", token);
        params.put("ver", String.valueOf(FutureApplication.getInstance().getVersionCode()));

        // 日志中隐藏token
        Map<String, String> loggedParams = new HashMap<>(params);
        loggedParams.put("token", "***");
        Logger.d("参数" + new Gson().toJson(loggedParams));

        return params;
    }

    /**
     * Writes the token as a plain-text part into the caller's own map and returns that same map,
     * so the map must not be null.
     */
    public Map<String, RequestBody> setRequestBodyParameter(Map<String, RequestBody> parameter) {
        RequestBody token = FormatUtil.toPlainTextBody(UserSession.getToken());
        parameter.put("token", token);
        return parameter;
    }

    /**
     * Each call, here and in every getter below, builds a fresh Retrofit with its own OkHttp
     * client, so nothing is shared between the returned interfaces.
     */
    public LoginApi2 getAppLoginApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(LoginApi2.class);
    }

    public SettingApi getSettingApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(SettingApi.class);
    }

    public OrderApi getOrderApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(OrderApi.class);
    }

    public BottleSecurityCheckApi getBottleSecurityCheckApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(BottleSecurityCheckApi.class);
    }

    public SecurityCheckApi getSecurityCheckApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(SecurityCheckApi.class);
    }

    public UserApi getUserApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(UserApi.class);
    }
    public BottleApi getBottleApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(BottleApi.class);
    }

    public CustomerApi getCustomerApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(CustomerApi.class);
    }

    public TranOrderApi getTranOrderInfoApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(TranOrderApi.class);
    }

    public OrgApi getOrgApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(OrgApi.class);
    }
    public ClScanPoolApi getClScanPoolApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(getBaseUrl());
        return retrofit.create(ClScanPoolApi.class);
    }
}
