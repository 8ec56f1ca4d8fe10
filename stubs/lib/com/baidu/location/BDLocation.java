// Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls.
package com.baidu.location;

public class BDLocation {
    /** GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** Network (cell/wifi) fix. */
    public static final int TypeNetWorkLocation = 161;
    /** Locating failed (the callers check this value). */
    public static final int TypeServerError = 167;
    public static final int TYPE_SERVER_ERROR = 167;

    // set by LocationClient
    double latitude = 4.9E-324;
    double longitude = 4.9E-324;
    int locType = TypeServerError;
    final Address address = new Address();
    String province;
    String city;
    String district;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return locType;
    }

    public Address getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
