// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    public final int resourceId;
    public boolean recycled;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }

    public void recycle() { recycled = true; }
}
