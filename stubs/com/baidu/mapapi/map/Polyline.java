// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    public List<LatLng> points;
    public int width, color;

    public List<LatLng> getPoints() { return points; }
}
