// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer on the main looper with what the stand-in can compute (the places Baidu's place search gives).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.base.AppConstants;

/**
 * City searches ask Baidu's place-search web service for the keyword in the city (reached through the fixed-host
 * setting, so in runs and tests the backend stand-in's seeded places whose address holds it); RESULT_NOT_FOUND when
 * it finds none or can't be reached.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) { listener = l; }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiResult r = new PoiResult();
        new Thread(() -> {
            for (JsonElement e : places(option.keyword, option.city, true)) {
                JsonObject p = e.getAsJsonObject(), at = p.getAsJsonObject("location");
                PoiInfo poi = new PoiInfo();
                poi.name = p.get("name").getAsString();
                poi.address = p.get("address").getAsString();
                poi.city = p.get("city").getAsString();
                poi.location = new LatLng(at.get("lat").getAsDouble(), at.get("lng").getAsDouble());
                r.pois.add(poi);
            }
            r.error = r.pois.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed && listener != null) listener.onGetPoiResult(r);
            });
        }, "poi-search-stand-in").start();
        return true;
    }

    /** the places Baidu's place search finds for the keyword (in the city when cityLimit); none when it can't be reached */
    public static JsonArray places(String keyword, String city, boolean cityLimit) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.fixedHost("http://api.map.baidu.com")
                    + "/place/v2/search?output=json&city_limit=" + cityLimit + "&query=" + URLEncoder.encode(keyword, "UTF-8")
                    + "&region=" + URLEncoder.encode(city, "UTF-8")).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
                return reply.get("status").getAsInt() == 0 ? reply.getAsJsonArray("results") : new JsonArray();
            }
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    public void destroy() { destroyed = true; }
}
