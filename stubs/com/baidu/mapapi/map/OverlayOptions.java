// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
