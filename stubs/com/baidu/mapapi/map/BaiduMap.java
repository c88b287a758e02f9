// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** Keeps the map status (centre, zoom), the overlays and the my-location data; no drawing. */
public final class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChangeStart(MapStatus status, int reason);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new com.baidu.mapapi.model.LatLng(39.915, 116.404), 12f);
    private MyLocationData myLocationData;
    private boolean myLocationEnabled, compassEnabled = true;
    private OnMapStatusChangeListener statusListener;
    OnMapTouchListener touchListener;

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.newOverlay();
        o.map = this;
        overlays.add(o);
        return o;
    }

    public List<Overlay> getOverlays() { return overlays; }
    public void clear() { overlays.clear(); }
    public MapStatus getMapStatus() { return status; }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setCompassEnable(boolean b) { compassEnabled = b; }
    public void setMyLocationData(MyLocationData d) { myLocationData = d; }
    public MyLocationData getLocationData() { return myLocationData; }
    public void setMyLocationEnabled(boolean b) { myLocationEnabled = b; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) { statusListener = l; }
    public void setOnMapTouchListener(OnMapTouchListener l) { touchListener = l; }

    public void setMapStatus(MapStatusUpdate u) { move(u); }
    /**
     * Applies the change at once, the same as setMapStatus, whereas the SDK animates it over time.
     * The start, change and finish callbacks all run synchronously within this call.
     */
    public void animateMapStatus(MapStatusUpdate u) { move(u); }

    private void move(MapStatusUpdate u) {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status);
        status = u.applyTo(status);
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }
}
