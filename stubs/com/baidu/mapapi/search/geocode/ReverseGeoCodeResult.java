// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer at once on the main looper with what the stand-in can compute (nothing found, or the given point).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    String address = "";
    final List<PoiInfo> poiList = new ArrayList<>();

    public LatLng getLocation() { return location; }
    public String getAddress() { return address; }
    public List<PoiInfo> getPoiList() { return poiList; }
}
