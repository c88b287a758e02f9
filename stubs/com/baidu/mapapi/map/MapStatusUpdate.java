// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

/** A change of the map status: a new centre and/or zoom (null/NaN keeps the current one). */
public final class MapStatusUpdate {
    final com.baidu.mapapi.model.LatLng target;
    final float zoom;

    MapStatusUpdate(com.baidu.mapapi.model.LatLng target, float zoom) { this.target = target; this.zoom = zoom; }

    MapStatus applyTo(MapStatus s) {
        return new MapStatus(target != null ? target : s.target, Float.isNaN(zoom) ? s.zoom : zoom);
    }
}
