/*
 * Holds one device record as a mutable bean, with the same field layout as ResponseList: text
 * identifiers and readings, a Date and two double coordinates. Setters store and getters return
 * values unchanged with no validation, so the class keeps no invariant beyond the field types.
 * equals is not overridden, so two TrackPoint objects holding equal values are still unequal. A
 * TrackPoint and a ResponseList are separate types, and moving data between them means copying
 * each field.
 */
package com.iot.ui.activity;

import java.util.Date;

public class TrackPoint{

    /**
     * Text ids; each starts as null until it is set.
     */
    private String id;
    private String deviceid;
    private String deviceType;
    private String deviceSecType;
    private String producer;
    private String deviceStatus;
    /**
     * A shared mutable Date: the setter and getter hand over the same object with no copy.
     */
    private Date inDate;
    private String msgid;
    private String warnId;
    /**
     * Numeric-looking readings stored as text. Converting one needs a parse, which fails on null
     * or non-numeric text.
     */
    private String heartRate;
    private String temperature;
    private String lowElectric;
    /**
     * Stored as given; nothing here restricts which strings these three fields may hold.
     */
    private String sos;
    private String powerOff;
    private String pickOff;
    private String airPressure;
    /**
     * Doubles default to 0.0, so a record whose coordinates were never set looks like one at 0.0,
     * 0.0.
     */
    private double longitude;
    private double latitude;
    /**
     * Strings stored independently of the coordinate doubles; no setter changes any other field.
     */
    private String ns;
    private String ew;
    private String status;
    /**
     * Raw text time, unrelated in this class to the inDate field.
     */
    private String time;
    /**
     * Counts and levels as strings; no parsing or range check happens when they are set.
     */
    private String baseStationCnt;
    private String wifiCnt;
    private String electricValue;
    private String signalStren;
    private String stepCnt;
    private String sosCommand;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceSecType(String deviceSecType) {
        this.deviceSecType = deviceSecType;
    }

    public String getDeviceSecType() {
        return deviceSecType;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getProducer() {
        return producer;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    /**
     * Keeps the reference passed in, so whoever owns that Date can still change it.
     */
    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    public Date getInDate() {
        return inDate;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId;
    }

    public String getWarnId() {
        return warnId;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setLowElectric(String lowElectric) {
        this.lowElectric = lowElectric;
    }

    public String getLowElectric() {
        return lowElectric;
    }

    public void setSos(String sos) {
        this.sos = sos;
    }

    public String getSos() {
        return sos;
    }

    public void setPowerOff(String powerOff) {
        this.powerOff = powerOff;
    }

    public String getPowerOff() {
        return powerOff;
    }

    public void setPickOff(String pickOff) {
        this.pickOff = pickOff;
    }

    public String getPickOff() {
        return pickOff;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }

    public String getAirPressure() {
        return airPressure;
    }

    /**
     * No validation: out-of-range values and NaN are stored as given.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setNs(String ns) {
        this.ns = ns;
    }

    public String getNs() {
        return ns;
    }

    public void setEw(String ew) {
        this.ew = ew;
    }

    public String getEw() {
        return ew;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setBaseStationCnt(String baseStationCnt) {
        this.baseStationCnt = baseStationCnt;
    }

    public String getBaseStationCnt() {
        return baseStationCnt;
    }

    public void setWifiCnt(String wifiCnt) {
        this.wifiCnt = wifiCnt;
    }

    public String getWifiCnt() {
        return wifiCnt;
    }

    public void setElectricValue(String electricValue) {
        this.electricValue = electricValue;
    }

    public String getElectricValue() {
        return electricValue;
    }

    public void setSignalStren(String signalStren) {
        this.signalStren = signalStren;
    }

    public String getSignalStren() {
        return signalStren;
    }

    public void setStepCnt(String stepCnt) {
        this.stepCnt = stepCnt;
    }

    public String getStepCnt() {
        return stepCnt;
    }

    public void setSosCommand(String sosCommand) {
        this.sosCommand = sosCommand;
    }

    /**
     * Returns the stored text, or null if it was never set.
     */
    public String getSosCommand() {
        return sosCommand;
    }
}
