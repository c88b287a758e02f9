// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer at once on the main looper with what the stand-in can compute (nothing found, or the given point).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class RouteResult<L extends RouteLine> extends SearchResult {
    final List<L> routeLines = new ArrayList<>();

    public List<L> getRouteLines() { return routeLines; }
    public SuggestAddrInfo getSuggestAddrInfo() { return new SuggestAddrInfo(); }
}
