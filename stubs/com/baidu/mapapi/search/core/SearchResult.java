// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer at once on the main looper with what the stand-in can compute (nothing found, or the given point).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, NOT_SUPPORT_BUS, NETWORK_ERROR }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
