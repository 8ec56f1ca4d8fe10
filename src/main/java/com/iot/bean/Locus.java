/*
 * Groups three lists for a track: stay points, a second StayPoint list for brake counts and sudden
 * speed-ups, and a list of AlertList entries.
 */
package com.iot.bean;

import java.util.List;

public class Locus {
    private List<StayPoint>   stayPoint;
    private List<StayPoint>  brakeCntAndUrgenSpeedUp;
    private List<AlertList>  tDeviceLocationDataList;

    public List<StayPoint> getBrakeCntAndUrgenSpeedUp() {
        return brakeCntAndUrgenSpeedUp;
    }

    /**
     * Setters keep the caller's list and getters return it, so nothing is copied and all three
     * lists read null until set.
     */
    public void setBrakeCntAndUrgenSpeedUp(List<StayPoint> brakeCntAndUrgenSpeedUp) {
        this.brakeCntAndUrgenSpeedUp = brakeCntAndUrgenSpeedUp;
    }

    public List<StayPoint> getStayPoint() {
        return stayPoint;
    }

    public void setStayPoint(List<StayPoint> stayPoint) {
        this.stayPoint = stayPoint;
    }

    public List<AlertList> gettDeviceLocationDataList() {
        return tDeviceLocationDataList;
    }

    public void settDeviceLocationDataList(List<AlertList> tDeviceLocationDataList) {
        this.tDeviceLocationDataList = tDeviceLocationDataList;
    }
}
