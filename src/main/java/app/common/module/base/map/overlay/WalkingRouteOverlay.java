/*
 * Binds the shared route overlay to walking routes; all drawing and centring come from
 * RouteOverlay.
 */
package app.common.module.base.map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * 在地图上画出一条步行路线，并把地图移到路线中间
 */
public class WalkingRouteOverlay extends RouteOverlay<WalkingRouteLine> {
    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
