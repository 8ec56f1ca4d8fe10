/*
 * Mutable holder for one device record. It carries identity, type and sub-type codes with their
 * display names, install location, vendor, live readings and a validity date, on top of BaseBean.
 * Every member is a plain getter/setter pair with no validation, so any mix of nulls can be stored
 * and read back unchanged.
 */
package com.iot.bean;

import java.util.Date;

/**
 * 设备（列表、详情 checkIfImplement 的 responseObj）。Bracelet、EquipmentData 在此基础上加各自的字段。
 */
public class Device extends BaseBean {
    /**
     * The lowercase spelling carries into the accessors (getDeviceid/setDeviceid). This differs
     * from the deviceId spelling in InsertDevice and Enclosure, so copying between those beans has
     * to map the names by hand.
     */
    private String deviceid;    // 设备ID
    private String deviceName;    // 设备名称
    private String deviceType;    // 设备类型
    /**
     * Display name paired with the deviceType code; the two are set separately, so nothing here
     * keeps them consistent.
     */
    private String deviceTypeName;
    private String deviceSecType;    // 设备二级类型
    /**
     * Same pairing as above for the sub-type: the code and its name are independent fields.
     */
    private String deviceSecTypeName;
    private String deviceSecUrl;    // 二级类型图标
    private String deviceModel;    // 型号
    private String deviceStatus;    // 设备状态：正常/报警/故障/未激活/离线
    /**
     * A second status string, separate from deviceStatus; neither is derived from the other, so
     * the two can disagree.
     */
    private String status;
    private String installAddr;    // 安装地址
    private String imei;    // 设备串号
    private String producer;    // 厂商
    /**
     * Held as text like the counts and readings below, so any arithmetic needs a parse step first.
     */
    private String connectionNum;
    private String remainNum;
    /**
     * Signal, gas, voltage and door values are all Strings. A missing reading is therefore null
     * rather than the 0.0 that the double fields in AlertList would give.
     */
    private String signalStren;    // 信号强度
    private String gasStrength;    // 气体浓度
    private String electricValue;    // 电压
    private String doorStatus;    // 门/阀状态
    private String placeId;    // 场所id
    /**
     * This is the only Date field. The getter returns the stored reference and the setter keeps
     * the one it receives, so mutating either object changes this device's value too.
     */
    private Date validDate;    // 有效期

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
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

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceSecType() {
        return deviceSecType;
    }

    public void setDeviceSecType(String deviceSecType) {
        this.deviceSecType = deviceSecType;
    }

    public String getDeviceSecTypeName() {
        return deviceSecTypeName;
    }

    public void setDeviceSecTypeName(String deviceSecTypeName) {
        this.deviceSecTypeName = deviceSecTypeName;
    }

    public String getDeviceSecUrl() {
        return deviceSecUrl;
    }

    public void setDeviceSecUrl(String deviceSecUrl) {
        this.deviceSecUrl = deviceSecUrl;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInstallAddr() {
        return installAddr;
    }

    public void setInstallAddr(String installAddr) {
        this.installAddr = installAddr;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getConnectionNum() {
        return connectionNum;
    }

    public void setConnectionNum(String connectionNum) {
        this.connectionNum = connectionNum;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public String getSignalStren() {
        return signalStren;
    }

    public void setSignalStren(String signalStren) {
        this.signalStren = signalStren;
    }

    public String getGasStrength() {
        return gasStrength;
    }

    public void setGasStrength(String gasStrength) {
        this.gasStrength = gasStrength;
    }

    public String getElectricValue() {
        return electricValue;
    }

    public void setElectricValue(String electricValue) {
        this.electricValue = electricValue;
    }

    public String getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(String doorStatus) {
        this.doorStatus = doorStatus;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
}
