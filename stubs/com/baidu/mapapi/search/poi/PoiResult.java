// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer on the main looper with what the stand-in can compute (the places Baidu's place search gives).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    final List<PoiInfo> pois = new ArrayList<>();

    public List<PoiInfo> getAllPoi() { return pois; }
    public List<Object> getAllSuggestions() { return null; }
}
