// Stand-in for the Baidu Map/Location SDK (not served): only the members the app calls, no map engine.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
