/*
 * Request body for adding a device. It carries the device's id, name, type and sub-type, vendor,
 * address, place, coordinates, a location text and a start/end time. Every field is a String with
 * a plain accessor pair, and no constructor is declared, so all fields start null until set.
 */
package com.iot.bean;

/**
 * 添加设备（insertDevice 的请求体）
 */
public class InsertDevice extends BaseBean {
    /**
     * Spelled deviceId here but deviceid in Device, so values copied from a Device record must be
     * mapped by hand.
     */
    private String deviceId;
    private String deviceName;
    private String deviceType;
    private String deviceSecType;
    private String producer;
    private String deviceAddr;
    private String placeId;
    /**
     * Coordinates are Strings here, while AlertList and StayPoint hold them as doubles. Values
     * moving between these beans need formatting or parsing on the way.
     */
    private String latitude;
    private String longitude;
    /**
     * Human-readable location text, set independently of latitude and longitude; nothing keeps
     * them in step.
     */
    private String pointTxt;    // 定位地址
    /**
     * Start and end are free-form strings; nothing here checks their format or that start comes
     * before end.
     */
    private String startTime;
    private String endTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSecType() {
        return deviceSecType;
    }

    public void setDeviceSecType(String deviceSecType) {
        this.deviceSecType = deviceSecType;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPointTxt() {
        return pointTxt;
    }

    public void setPointTxt(String pointTxt) {
        this.pointTxt = pointTxt;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
