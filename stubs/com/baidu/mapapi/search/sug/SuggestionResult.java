// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer on the main looper with what the stand-in can compute (the places Baidu's place search gives).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
    final List<SuggestionInfo> suggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() { return suggestions; }

    public static class SuggestionInfo {
        public String key, city, district;
        public LatLng pt;

        public String getKey() { return key; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public LatLng getPt() { return pt; }
    }
}
