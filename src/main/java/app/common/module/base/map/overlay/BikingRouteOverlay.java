/*
 * Binds the shared route overlay to cycling routes; all drawing and centring come from
 * RouteOverlay.
 */
package app.common.module.base.map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

/**
 * 在地图上画出一条骑行路线，并把地图移到路线中间
 */
public class BikingRouteOverlay extends RouteOverlay<BikingRouteLine> {
    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
