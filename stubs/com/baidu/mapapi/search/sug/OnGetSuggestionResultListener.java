// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer on the main looper with what the stand-in can compute (the places Baidu's place search gives).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
