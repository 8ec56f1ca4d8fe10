/*
 * Holds one stay point or harsh acceleration/braking point from a vehicle track: the car, an
 * image, a time span with its duration, the event type and time, the speed, and the coordinates.
 * It does not extend BaseBean, and every member is a plain accessor pair.
 */
package com.iot.bean;

/**
 * 停留点、急加速/急刹车点（obd 轨迹）
 */
public class StayPoint {
    private String carNo;
    private String imageUrl;
    private String startTime;
    private String endTime;
    /**
     * Hours held as text. A value such as "1.5" means one and a half hours, so parse it as a
     * decimal, not an integer.
     */
    private String intervalTime;    // 停留时长（小时）
    /**
     * The type is a String, so test it with "273".equals(warnTypeId). Under the stated rule, a
     * null value falls into the non-273 case.
     */
    private String warnTypeId;    // 273 急加速，其他 急刹车
    private String warnTime;
    /**
     * speed is a String here but a double in AlertList, so code that handles both needs a
     * conversion.
     */
    private String speed;
    /**
     * Primitive doubles default to 0.0, so a point whose coordinates were never set would read
     * back as 0,0.
     */
    private double latitude;
    private double longitude;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getWarnTypeId() {
        return warnTypeId;
    }

    public void setWarnTypeId(String warnTypeId) {
        this.warnTypeId = warnTypeId;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
