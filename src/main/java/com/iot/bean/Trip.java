/*
 * Summarises driving totals as strings and holds the per-trip TripList entries behind that
 * summary. Accessors pass values through unchanged, so unset fields and an unset list come back
 * null.
 */
package com.iot.bean;

import java.util.List;

/**
 * 行程信息
 */
public class Trip {
    private String mile; //里程
    private String oilConsume; //油耗
    private String driveDuration; //驾驶时长
    private String consumptionToday; //今日消耗

    private List<TripList> tRouteInfoList;

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getOilConsume() {
        return oilConsume;
    }

    public void setOilConsume(String oilConsume) {
        this.oilConsume = oilConsume;
    }

    public String getDriveDuration() {
        return driveDuration;
    }

    public void setDriveDuration(String driveDuration) {
        this.driveDuration = driveDuration;
    }

    public String getConsumptionToday() {
        return consumptionToday;
    }

    public void setConsumptionToday(String consumptionToday) {
        this.consumptionToday = consumptionToday;
    }

    /**
     * Accessor names use a lowercase t followed by RouteInfoList, matching the field name; the
     * setter keeps the caller's list reference, so later changes to that list show through this
     * getter.
     */
    public List<TripList> gettRouteInfoList() {
        return tRouteInfoList;
    }

    public void settRouteInfoList(List<TripList> tRouteInfoList) {
        this.tRouteInfoList = tRouteInfoList;
    }
}
