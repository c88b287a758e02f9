// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer on the main looper with what the stand-in can compute (the places Baidu's place search gives).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Suggestions ask Baidu's place-search web service for the keyword, in the city when citylimit is set (reached
 * through the fixed-host setting, so in runs and tests the backend stand-in's seeded places whose address holds it);
 * an empty list (RESULT_NOT_FOUND) when it finds none or can't be reached.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener l) { listener = l; }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult r = new SuggestionResult();
        new Thread(() -> {
            try {
                for (JsonElement e : PoiSearch.places(option.keyword, option.city, option.cityLimit)) {
                    JsonObject p = e.getAsJsonObject(), at = p.getAsJsonObject("location");
                    SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                    s.key = p.get("name").getAsString();
                    s.city = p.get("city").getAsString();
                    s.district = p.get("area").getAsString();
                    s.pt = new LatLng(at.get("lat").getAsDouble(), at.get("lng").getAsDouble());
                    r.suggestions.add(s);
                }
            } catch (Exception e) {
                r.suggestions.clear();
            }
            r.error = r.suggestions.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed && listener != null) listener.onGetSuggestionResult(r);
            });
        }, "suggestion-search-stand-in").start();
        return true;
    }

    public void destroy() { destroyed = true; }
}
