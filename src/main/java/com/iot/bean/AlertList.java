/*
 * Holds one vehicle alert or track point: a car number, an image URL, an attribute value, two time
 * strings, and a latitude/longitude/speed reading with a threshold. Each field has a plain
 * getter/setter pair with no checks. Unlike most beans in this package, it does not extend
 * BaseBean.
 */
package com.iot.bean;

/**
 * 车辆报警/轨迹点（obd）
 */
public class AlertList {
    private String carNo;
    private String imageUrl;
    private String attrValue;
    private String warnTime;
    private String upTime;
    /**
     * Latitude, longitude, speed and para1 are primitive doubles, so an unset value reads back as
     * 0.0 rather than null, and callers cannot tell a missing reading from a real zero.
     */
    private double latitude;
    private double longitude;
    private double speed;    // 车速
    /**
     * Stored independently of speed; nothing in this class compares the two.
     */
    private double para1;    // 超速阈值

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getPara1() {
        return para1;
    }

    public void setPara1(double para1) {
        this.para1 = para1;
    }
}
