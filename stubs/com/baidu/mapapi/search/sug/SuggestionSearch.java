// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer at once on the main looper with what the stand-in can compute (nothing found, or the given point).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

/** Suggestions: no map data, so the listener gets an empty list (RESULT_NOT_FOUND). */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener l) { listener = l; }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult r = new SuggestionResult();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onGetSuggestionResult(r);
        });
        return true;
    }

    public void destroy() { destroyed = true; }
}
