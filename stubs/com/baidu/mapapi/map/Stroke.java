// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth, color;

    public Stroke(int width, int color) { strokeWidth = width; this.color = color; }
}
