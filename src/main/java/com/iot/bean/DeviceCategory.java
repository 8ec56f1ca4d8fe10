/*
 * Holds one row of a per-type device count: the type identifier, its display name and the number
 * of devices.
 */
package com.iot.bean;

/**
 * 按类型统计的设备数（selectDeviceNumByDeviceType）
 */
public class DeviceCategory extends BaseBean {
    private String deviceTypeId;    // 设备类型
    private String deviceTypeName;
    /**
     * The count arrives as a String, so parse it before summing or sorting. Compared as text, "10"
     * sorts before "9".
     */
    private String deviceNum;    // 该类型设备数

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }
}
