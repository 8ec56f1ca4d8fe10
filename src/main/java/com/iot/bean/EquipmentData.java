/*
 * Holds one device data record on top of Device: identity fields, status and activation time,
 * health readings, alarm flags, and a coordinate fix with hemisphere letters. It also carries
 * positioning status and time, base station and Wi-Fi counts, gas, signal and voltage readings,
 * and settings such as volume and sosCommand. Every value is a String with a plain getter and
 * setter, so nothing is parsed, validated or defaulted here and unset fields read null. Many field
 * names match DeviceMessage, but the classes are separate and no value passes between them here.
 */
package com.iot.bean;

/**
 * 设备数据表
 */
public class EquipmentData extends Device {
    /**
     * id, deviceid, imei and msgid are separate strings; no setter fills one from another.
     */
    private String id;
    private String deviceName;	// 设备名称
    private String imei; 	// 设备串号
    private String deviceid; 	// 设备ID
    private String deviceType; 	// 设备类型
    private String deviceSecType;	// 设备二级类型
    private String producer; 	// 厂商
    private String deviceStatus; // 设备状态
    private String inDate; 	// 激活时间

    private String msgid;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getWarnId() {
        return warnId;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId;
    }

    /**
     * warnId is declared after its accessors, as are happentime and optcode; declaration order has
     * no effect on behavior.
     */
    private String warnId;		// 报警标记
    /**
     * Health readings are kept as text, so callers must parse them and handle null before doing
     * arithmetic.
     */
    private String heartRate;
    private String temperature;//体温
    private String floodB;
    private String floodH;
    private String stepCnt;

    /**
     * Alarm flags are free-form strings; no value is checked against any allowed list.
     */
    private String lowElectric;	// 低电
    private String sos;	// 求救
    private String powerOff;	// 关机
    private String airPressure;	// 胎压

    /**
     * Coordinates are strings here, unlike the doubles in Bracelet. The hemisphere letters sit in
     * ns and ew, and nothing here combines them into a signed value.
     */
    private String longitude; // 经度
    private String latitude; // 纬度


    /**
     * ns and ew hold the letters exactly as given; nothing checks that they are N, S, E or W.
     */
    private String ns;	// N or S
    private String ew;	// E or W
    private String status;	// 定位状态
    /**
     * time and happentime are two separate fields; no setter keeps them in step.
     */
    private String time;	// 日期
    /**
     * Counts are strings too, so "0" and null differ: an unset count reads null, not zero.
     */
    private String baseStationCnt; // 基站数量
    private String wifiCnt; // Wi-Fi数量

    private String gasStrength; // 气体浓度
    private String warnType; // 报警类型
    private String signalStren; // 信号强度
    private String electricValue; // 电压
    private String pickOff;
    /**
     * energy and discount are stored as given. Bracelet has its own discount field, and neither
     * class reads the other's.
     */
    private String energy;
    private String discount;
    /**
     * sosCommand is separate from the sos flag; setting one leaves the other unchanged.
     */
    private String  sosCommand;
    private String  volume;



    public String getSos() {
        return sos;
    }

    public void setSos(String sos) {
        this.sos = sos;
    }
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getHappentime() {
        return happentime;
    }

    public void setHappentime(String happentime) {
        this.happentime = happentime;
    }

    private String happentime;

    public String getOptcode() {
        return optcode;
    }

    public void setOptcode(String optcode) {
        this.optcode = optcode;
    }

    private String optcode;

    public String getSosCommand() {
        return sosCommand;
    }

    public void setSosCommand(String sosCommand) {
        this.sosCommand = sosCommand;
    }



    public String getStepCnt() {
        return stepCnt;
    }

    public void setStepCnt(String stepCnt) {
        this.stepCnt = stepCnt;
    }





    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getLowElectric() {
        return lowElectric;
    }

    public void setLowElectric(String lowElectric) {
        this.lowElectric = lowElectric;
    }

    public String getPowerOff() {
        return powerOff;
    }

    public void setPowerOff(String powerOff) {
        this.powerOff = powerOff;
    }


    public String getPickOff() {
        return pickOff;
    }

    public void setPickOff(String pickOff) {
        this.pickOff = pickOff;
    }

    public String getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }

    /**
     * Returns the stored text unchanged; callers that need a number must parse it and handle null.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getNs() {
        return ns;
    }

    public void setNs(String ns) {
        this.ns = ns;
    }

    public String getEw() {
        return ew;
    }

    public void setEw(String ew) {
        this.ew = ew;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBaseStationCnt() {
        return baseStationCnt;
    }

    public void setBaseStationCnt(String baseStationCnt) {
        this.baseStationCnt = baseStationCnt;
    }

    public String getWifiCnt() {
        return wifiCnt;
    }

    public void setWifiCnt(String wifiCnt) {
        this.wifiCnt = wifiCnt;
    }


    public String getElectricValue() {
        return electricValue;
    }

    public void setElectricValue(String electricValue) {
        this.electricValue = electricValue;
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

    /**
     * Returns null when unset, unlike DeviceMessage.getWarnType, which returns "".
     */
    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    public String getFloodB() {
        return floodB;
    }

    public void setFloodB(String floodB) {
        this.floodB = floodB;
    }

    public String getFloodH() {
        return floodH;
    }

    public void setFloodH(String floodH) {
        this.floodH = floodH;
    }

    /**
     * volume is stored as given, and no range is enforced.
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
