/*
 * Draws one route as a single polyline on a Baidu map and recentres the map on it. Set the route
 * first, then call addToMap and zoomToSpan.
 */
package app.common.module.base.map.overlay;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RouteLine;

/**
 * 在地图上画出一条路线，并把地图移到路线中间（驾车、步行、骑行共用）
 */
public class RouteOverlay<L extends RouteLine> {
    private final BaiduMap baiduMap;
    private L routeLine;
    private Overlay overlay;

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setRouteLine(L routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        // A polyline needs at least two points, so a missing or shorter route draws nothing and
        // leaves any earlier line in place.
        if (routeLine == null || routeLine.points == null || routeLine.points.size() < 2) {
            return;
        }
        if (overlay != null) {
            // Only one line is shown at a time: the previous polyline is removed before the new
            // one is added.
            overlay.remove();
        }
        overlay = baiduMap.addOverlay(new PolylineOptions().width(10).color(Color.parseColor("#33C2FB")).points(routeLine.points));
    }

    public void zoomToSpan() {
        if (routeLine == null || routeLine.points == null || routeLine.points.isEmpty()) {
            return;
        }
        double lat = 0, lng = 0;
        for (LatLng p : routeLine.points) {
            lat += p.latitude;
            lng += p.longitude;
        }
        int n = routeLine.points.size();
        // Centres on the plain average of all points; for example, points (30,120) and (32,122)
        // give (31,121). Only the target is set, and no bounds are fitted.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat / n, lng / n)).build()));
    }
}
