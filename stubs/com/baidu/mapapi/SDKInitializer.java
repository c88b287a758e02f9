// Stand-in for the Baidu Map SDK (not served), kept minimal: only the members the app calls.
// The maps helper extends these stubs. It records the settings; there is no map engine.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static Context context;
    public static CoordType coordType = CoordType.BD09LL;
    public static boolean httpsEnable;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static void setHttpsEnable(boolean enable) {
        httpsEnable = enable;
    }
}
