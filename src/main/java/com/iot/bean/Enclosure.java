/*
 * Describes one activity area or electronic fence, used both as a request body and as a list item.
 * It holds a name, a centre point, a radius, an address, the owning device, an area type, a date
 * range, repeat days, two identifiers and an alarm type. Every field is a String behind a plain
 * accessor pair, so formats are whatever the caller puts in.
 */
package com.iot.bean;

/**
 * 活动范围/电子围栏（insertDeviceOperArea 等的请求体与列表项）
 */
public class Enclosure extends BaseBean {
    private String name;    // 名称
    /**
     * Both coordinates share one string in latitude-first order. For example, "30.5,114.3" split
     * on the comma gives latitude "30.5" at index 0 and longitude "114.3" at index 1.
     */
    private String coreXY;    // 中心点 "纬度,经度"
    /**
     * Radius is kept as text. The accessors are spelled getrMeter/setrMeter, with a lowercase r
     * straight after get/set, matching the field name exactly.
     */
    private String rMeter;    // 半径（米）
    private String address;
    private String deviceId;
    private String areaType;    // 401 设备 601 车辆
    private String startDate;
    private String endDate;
    /**
     * Days are joined by a pipe. Java's String.split treats its argument as a regex, so split on
     * "\\|"; an unescaped "|" would split between every character.
     */
    private String repeatList;    // 重复日 a|b
    /**
     * Filled from query results and separate from repeatList, so setting one never updates the
     * other.
     */
    private String coreXySet;    // 重复日（查询结果）
    private String id;    // 活动范围id
    /**
     * The accessors are getwLId/setwLId. This fence id is a different key from the area id above
     * and cannot be swapped for it.
     */
    private String wLId;    // 围栏id
    private String warnType;    // 报警类型

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoreXY() {
        return coreXY;
    }

    public void setCoreXY(String coreXY) {
        this.coreXY = coreXY;
    }

    public String getrMeter() {
        return rMeter;
    }

    public void setrMeter(String rMeter) {
        this.rMeter = rMeter;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRepeatList() {
        return repeatList;
    }

    public void setRepeatList(String repeatList) {
        this.repeatList = repeatList;
    }

    public String getCoreXySet() {
        return coreXySet;
    }

    public void setCoreXySet(String coreXySet) {
        this.coreXySet = coreXySet;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getwLId() {
        return wLId;
    }

    public void setwLId(String wLId) {
        this.wLId = wLId;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }
}
