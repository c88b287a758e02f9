// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer at once on the main looper with what the stand-in can compute (nothing found, or the given point).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLocation() { return location; }
    public void setName(String name) { this.name = name; }
    public void setAddress(String address) { this.address = address; }
    public void setLocation(LatLng location) { this.location = location; }
}
