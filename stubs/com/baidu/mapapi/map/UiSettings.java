// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

public final class UiSettings {
    public boolean scrollGesturesEnabled = true;

    public void setScrollGesturesEnabled(boolean b) { scrollGesturesEnabled = b; }
}
