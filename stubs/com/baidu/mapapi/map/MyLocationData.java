// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

public class MyLocationData {
    public final double latitude, longitude;
    public final float accuracy, direction;

    MyLocationData(double la, double lo, float acc, float dir) { latitude = la; longitude = lo; accuracy = acc; direction = dir; }

    public static class Builder {
        private double la, lo;
        private float acc, dir;
        public Builder latitude(double v) { la = v; return this; }
        public Builder longitude(double v) { lo = v; return this; }
        public Builder accuracy(float v) { acc = v; return this; }
        public Builder direction(float v) { dir = v; return this; }
        public MyLocationData build() { return new MyLocationData(la, lo, acc, dir); }
    }
}
