// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer at once on the main looper with what the stand-in can compute (nothing found, or the given point).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

/** City searches find nothing (no map data): the listener gets RESULT_NOT_FOUND. */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) { listener = l; }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiResult r = new PoiResult();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiResult(r);
        });
        return true;
    }

    public void destroy() { destroyed = true; }
}
