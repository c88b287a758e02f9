// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

/** Something drawn on the map; the stand-in map keeps the list of them. */
public abstract class Overlay {
    BaiduMap map;

    public void remove() { if (map != null) map.overlays.remove(this); }
}
