/*
 * Extends Device with wearable readings and tracking data: heart rate, floodB and floodH, step
 * count, wear state, SOS and push levels, a broadcast value, an order id, a coordinate pair and a
 * list of TrackPoint. Each member is a field with a plain getter and setter; nothing converts,
 * checks or defaults values.
 */
package com.iot.bean;

import java.util.List;

public class Bracelet extends Device {
    private String discount;
    private TrackPoint DeviceBraceletData;


    private String heartRate;
    private String floodB;
    private String floodH;
    private String stepCnt;
    /**
     * Coordinates are doubles, so they read 0.0 until set, while the string fields read null.
     */
    private double longitude;
    private double latitude;
    private String ifWear;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so changes on
     * either side show through.
     */
    private List<TrackPoint> trackPointList;
    private String orderId;
    private String placeId;
    private String pushLevel;
    private String sosStatus;
    private String broadcast;
    /**
     * Explicit no-argument constructor; every field keeps its Java default until a setter runs.
     */
    public Bracelet() {

    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public String getIfWear() {
        return ifWear;
    }

    public void setIfWear(String ifWear) {
        this.ifWear = ifWear;
    }

    public List<TrackPoint> getTrackPointList() {
        return trackPointList;
    }

    public void setTrackPointList(List<TrackPoint> trackPointList) {
        this.trackPointList = trackPointList;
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

    public String getStepCnt() {
        return stepCnt;
    }

    public void setStepCnt(String stepCnt) {
        this.stepCnt = stepCnt;
    }


    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Overrides Device's placeId accessors to read and write this class's own placeId field; they
     * do not call super.
     */
    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSosStatus() {
        return sosStatus;
    }

    public void setSosStatus(String sosStatus) {
        this.sosStatus = sosStatus;
    }

    public String getPushLevel() {
        return pushLevel;
    }

    public void setPushLevel(String pushLevel) {
        this.pushLevel = pushLevel;
    }

}
