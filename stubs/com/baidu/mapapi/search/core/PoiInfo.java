// Stand-in for the Baidu Map search SDK (not served): only the members the app calls. No map data here:
// searches answer at once on the main looper with what the stand-in can compute (nothing found, or the given point).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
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

    public PoiInfo() { }

    protected PoiInfo(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        if (in.readInt() == 1) location = new LatLng(in.readDouble(), in.readDouble());
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeInt(location == null ? 0 : 1);
        if (location != null) { dest.writeDouble(location.latitude); dest.writeDouble(location.longitude); }
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override public PoiInfo createFromParcel(Parcel in) { return new PoiInfo(in); }
        @Override public PoiInfo[] newArray(int size) { return new PoiInfo[size]; }
    };
}
