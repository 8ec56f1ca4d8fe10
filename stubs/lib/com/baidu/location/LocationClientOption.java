// Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls.
// Only scanSpan, coorType and isNeedAddress change what LocationClient delivers; the other setters do nothing.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    String coorType = "gcj02";
    boolean isNeedAddress;

    /** Period in ms between fixes; below 1000 means one fix per start()/requestLocation(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** "gcj02" (default), "bd09ll" or "bd09"; anything else delivers the phone's WGS-84 position. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }
}
