// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer on the main looper with what the stand-in can compute (the places Baidu's place search gives).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city, keyword;

    public PoiCitySearchOption city(String c) { city = c; return this; }
    public PoiCitySearchOption keyword(String k) { keyword = k; return this; }
}
