// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here: reverse
// geocoding asks Baidu's reverse-geocoding web service (the fixed-host setting) and answers on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.base.AppConstants;

/**
 * Reverse geocoding answers with the asked point, no POIs, and the address that Baidu's reverse-geocoding web
 * service gives for it (reached through the fixed-host setting, so in runs and tests the backend stand-in's
 * nearest seeded place); an empty address when the service can't be reached.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) { listener = l; }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = option.location;
        r.error = option.location == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        new Thread(() -> {
            if (r.location != null) r.address = address(r.location.latitude + "," + r.location.longitude);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(r);
            });
        }, "geocoder-stand-in").start();
        return true;
    }

    static String address(String location) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.fixedHost("http://api.map.baidu.com")
                    + "/reverse_geocoding/v3/?output=json&location=" + location).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
                if (reply.get("status").getAsInt() != 0) return "";
                return reply.getAsJsonObject("result").get("formatted_address").getAsString();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public void destroy() { destroyed = true; }
}
