// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions icon(BitmapDescriptor i) { icon = i; return this; }

    @Override Overlay newOverlay() { Marker m = new Marker(); m.position = position; m.icon = icon; return m; }
}
