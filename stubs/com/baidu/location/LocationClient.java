// Stand-in for the Baidu Map/Location SDK (not served): only the members the app calls, no map engine.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the position given by the system properties cloudapp.location.lat / .lng / .addr
 * (default 39.915,116.404) to its listeners on the main looper: once on start() and 1 s after requestLocation(),
 * then every scanSpan ms when scanSpan >= 1000, until stop().
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override public void run() {
            report();
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) { }

    public void registerLocationListener(BDAbstractLocationListener l) { listeners.add(l); }
    public void unRegisterLocationListener(BDAbstractLocationListener l) { listeners.remove(l); }
    public void setLocOption(LocationClientOption o) { option = o; }
    public LocationClientOption getLocOption() { return option; }
    public boolean isStarted() { return started; }

    public void start() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(request);
    }

    /**
     * Returns 6 when the client is not started. The Baidu SDK documents 1 for that case and 6 for
     * requests made too close together, and it also reports a missing listener, which is not
     * checked here.
     */
    public int requestLocation() {
        if (!started) return 6;
        handler.removeCallbacks(request);
        handler.postDelayed(request, 1000);
        return 0;
    }

    private final Runnable request = this::report;

    private void report() {
        if (!started) return;
        BDLocation loc = new BDLocation();
        // The same coordinates are reported whatever coorType is set. Only the name is copied
        // across, while the SDK converts its fix into the requested coordinate system.
        loc.latitude = Double.parseDouble(System.getProperty("cloudapp.location.lat", "39.915"));
        loc.longitude = Double.parseDouble(System.getProperty("cloudapp.location.lng", "116.404"));
        loc.coorType = option.coorType;
        if (option.needAddress) {
            loc.addrStr = System.getProperty("cloudapp.location.addr", "");
            loc.country = "中国";
            loc.province = System.getProperty("cloudapp.location.province", "");
            loc.city = System.getProperty("cloudapp.location.city", "");
            loc.district = System.getProperty("cloudapp.location.district", "");
            loc.street = "";
        }
        if (option.needDescribe) loc.locationDescribe = loc.addrStr;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(loc);
    }
}
