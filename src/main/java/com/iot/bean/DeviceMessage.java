/*
 * Extends the response envelope with one device message: ids, device type and subtype, producer,
 * status, event time, name, place, signal, voltage, gas reading, validity date, activation date,
 * optcode and warning type. Each field has a plain getter and setter; only getWarnType substitutes
 * a value, returning "" for null. Some fields are declared after the accessors that use them,
 * which Java allows.
 */
package com.iot.bean;

import java.util.Date;

public class DeviceMessage extends BaseBean {
    /**
     * id, deviceid and msgid are three separate strings; no setter copies one into another.
     */
    private String id;
    private String deviceid;
    private String msgid;
    private String deviceType;
    private String deviceSecType;
    private String producer;
    private String deviceStatus;
    /**
     * happentime is kept as raw text; nothing here parses or checks its format.
     */
    private String happentime;

    private String deviceName;	// 设备名称

    private String placeName;

    public String getOptcode() {
        return optcode;
    }

    public void setOptcode(String optcode) {
        this.optcode = optcode;
    }

    private String signalStren; // 信号强度
    private String electricValue; // 电压
    private String gasStrength; // 气体浓度

    /**
     * validDate is the only Date field. happentime and inDate stay strings, so callers format or
     * compare them in different ways.
     */
    private Date validDate;	//有效期

    public String getGasStrength() {
        return gasStrength;
    }

    public void setGasStrength(String gasStrength) {
        this.gasStrength = gasStrength;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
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

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getHappentime() {
        return happentime;
    }

    public void setHappentime(String happentime) {
        this.happentime = happentime;
    }

    public String getSignalStren() {
        return signalStren;
    }

    public void setSignalStren(String signalStren) {
        this.signalStren = signalStren;
    }

    public String getElectricValue() {
        return electricValue;
    }

    public void setElectricValue(String electricValue) {
        this.electricValue = electricValue;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    /**
     * Declared after its accessors, like optcode and warnType; the order of declarations does not
     * change behavior here.
     */
    private String inDate; // 激活日期
    private String optcode;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    /**
     * This is the one getter here that maps null to "", so callers can compare the result without
     * a null check. Every other getter returns null as is.
     */
    public String getWarnType() {
        return warnType ==null ?"":warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    private String warnType; // 报警类型
}
