// Stand-in for the Baidu Map/Location SDK (not served): only the members the app calls, no map engine.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode mode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public int scanSpan;
    public boolean needAddress, openGps, locationNotify, needDescribe, needPoiList, ignoreKillProcess, ignoreCacheException, simulateGps;
    public int wifiCacheTimeOut;

    public void setLocationMode(LocationMode m) { mode = m; }
    public void setCoorType(String t) { coorType = t; }
    /**
     * The setters only store their arguments without any range check, while the SDK treats a scan
     * span below 1000 ms as a single fix.
     */
    public void setScanSpan(int ms) { scanSpan = ms; }
    public void setIsNeedAddress(boolean b) { needAddress = b; }
    public void setOpenGps(boolean b) { openGps = b; }
    public void setLocationNotify(boolean b) { locationNotify = b; }
    public void setIsNeedLocationDescribe(boolean b) { needDescribe = b; }
    public void setIsNeedLocationPoiList(boolean b) { needPoiList = b; }
    public void setIgnoreKillProcess(boolean b) { ignoreKillProcess = b; }
    public void SetIgnoreCacheException(boolean b) { ignoreCacheException = b; }
    public void setEnableSimulateGps(boolean b) { simulateGps = b; }
    public void setWifiCacheTimeOut(int ms) { wifiCacheTimeOut = ms; }
}
