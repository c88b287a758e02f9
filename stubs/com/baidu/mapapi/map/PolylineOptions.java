// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5, color;

    public PolylineOptions points(List<LatLng> p) { points = p; return this; }
    public PolylineOptions width(int w) { width = w; return this; }
    public PolylineOptions color(int c) { color = c; return this; }

    @Override Overlay newOverlay() { Polyline l = new Polyline(); l.points = points; l.width = width; l.color = color; return l; }
}
