/*
 * Smoke-detector record read from a device list and sent back whole as an update body. It holds
 * id, type, status, install address and date, place, vendor, battery, signal, IMEI and token as
 * Strings. Implementing Serializable lets it be passed between Android screens as a serializable
 * extra, but every field type must stay serializable for that to keep working.
 */
package com.iot.fireControl.bean;

import java.io.Serializable;

/**
 * 烟感设备：getDeviceList 的列表项，整体作为 updateDevice 的请求体。
 * deviceStatus 为状态文字(正常/火警/故障/离线); producer 0 海信, 1 中消云, 2 日海, 3 大华, 4 海曼。
 */
public class Device implements Serializable {
    private String deviceId;
    private String deviceType;
    private String deviceStatus;
    private String installAddr;
    private String installDate;
    private String placeId;
    private String placeName;
    /**
     * Vendor is a digit code held as text, so compare with equals on strings such as "0".
     */
    private String producer;
    /**
     * The spelling eletrict carries into getEletrict/setEletrict, so anything matching by property
     * name must use it as written.
     */
    private String eletrict;//电量
    /**
     * The underscore name also appears in the accessors (getDevice_signal). Gson maps by field
     * name, so the reply must use this exact key to fill it.
     */
    private String device_signal;//信号
    private String imei;
    /**
     * Sent back with the rest of the object when the whole Device serves as a request body.
     */
    private String token;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getInstallAddr() {
        return installAddr;
    }

    public void setInstallAddr(String installAddr) {
        this.installAddr = installAddr;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getEletrict() {
        return eletrict;
    }

    public void setEletrict(String eletrict) {
        this.eletrict = eletrict;
    }

    public String getDevice_signal() {
        return device_signal;
    }

    public void setDevice_signal(String device_signal) {
        this.device_signal = device_signal;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
