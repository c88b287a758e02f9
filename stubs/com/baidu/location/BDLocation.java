// Stand-in for the Baidu Map/Location SDK (not served): only the members the app calls, no map engine.
package com.baidu.location;

/** A position report, filled by the stand-in LocationClient from its setting. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeServerError = 167;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCriteriaException = 62;

    double latitude, longitude;
    float radius = 10f;
    int locType = TypeNetWorkLocation;
    String coorType = "bd09ll", addrStr, country, province, city, district, street, locationDescribe;

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public int getLocType() { return locType; }
    public String getCoorType() { return coorType; }
    public String getAddrStr() { return addrStr; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getLocationDescribe() { return locationDescribe; }
}
