/*
 * Binds the shared route overlay to driving routes; all drawing and centring come from
 * RouteOverlay.
 */
package app.common.module.base.map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 在地图上画出一条驾车路线，并把地图移到路线中间
 */
public class DrivingRouteOverlay extends RouteOverlay<DrivingRouteLine> {
    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
