/*
 * Describes one place, used as a list item and as the request body for creating or updating it. It
 * holds the id, name, address, coordinates, region code, description, device count and a manager
 * with a phone number. Every field is a String behind a plain accessor pair, with no checks, and
 * all start null because no constructor is declared.
 */
package com.iot.bean;

/**
 * 场所（selectSenceListMessage 列表项；insertSence / updateSence 的请求体）
 */
public class Place extends BaseBean {
    /**
     * The field and its accessors are spelled palceId (getPalceId/setPalceId), the same spelling
     * SelectSenceListMessage uses. Anything that maps by property name must use this spelling, not
     * placeId.
     */
    private String palceId;    // 场所id
    private String placeName;    // 场所名称
    private String placeAddr;    // 场所地址
    /**
     * Coordinates are Strings, as in InsertDevice, so parse them before any distance or map
     * calculation.
     */
    private String latitude;    // 纬度
    private String longitude;    // 经度
    private String regionCode;    // 行政区划
    private String remark;    // 场所描述
    /**
     * Text like every other field; parse it before comparing, since "10" sorts before "9" as a
     * string.
     */
    private String deviceNum;    // 设备数
    private String manager;    // 场所负责人
    private String managerPhone;    // 负责人电话

    public String getPalceId() {
        return palceId;
    }

    public void setPalceId(String palceId) {
        this.palceId = palceId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceAddr() {
        return placeAddr;
    }

    public void setPlaceAddr(String placeAddr) {
        this.placeAddr = placeAddr;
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

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }
}
