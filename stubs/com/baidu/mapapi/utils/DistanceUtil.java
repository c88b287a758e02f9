// Stand-in for the Baidu Map/Location SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    /** Great-circle distance in metres. */
    public static double getDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return -1;
        double r = 6378137.0, la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double dla = la2 - la1, dlo = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
