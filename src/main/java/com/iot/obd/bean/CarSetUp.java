/*
 * Maintenance setup for a car: starting mileage, mileage and month intervals for the next service,
 * mileage since the last service and its date, all held as strings. The fields are public but also
 * have accessors that map null to an empty string on read and write. Assigning a field directly
 * skips the setter, but the getter still returns an empty string for a null.
 */
package com.iot.obd.bean;

/**
 * @description 保存车辆保养信息
 */
public class CarSetUp {
    /**
     * 初始里程
     */
    public String initMile;
    /**
     * 下次按保养里程
     */
    public String byMile;
    /**
     * 按保养月份
     */
    public String byCycle;
    /**
     * 距离上次保养里程
     */
    public String byPreMile;
    /**
     * 上次保养日期
     */
    public String byPreTime;

    public String getInitMile() {
        return initMile == null ? "" : initMile;
    }

    public void setInitMile(String initMile) {
        this.initMile = initMile == null ? "" : initMile;
    }

    /**
     * No numeric conversion happens here; mileages and months stay text exactly as they were set,
     * so callers must parse them before doing arithmetic.
     */
    public String getByMile() {
        return byMile == null ? "" : byMile;
    }

    public void setByMile(String byMile) {
        this.byMile = byMile == null ? "" : byMile;
    }

    public String getByCycle() {
        return byCycle == null ? "" : byCycle;
    }

    public void setByCycle(String byCycle) {
        this.byCycle = byCycle == null ? "" : byCycle;
    }

    public String getByPreMile() {
        return byPreMile == null ? "" : byPreMile;
    }

    public void setByPreMile(String byPreMile) {
        this.byPreMile = byPreMile == null ? "" : byPreMile;
    }

    public String getByPreTime() {
        return byPreTime == null ? "" : byPreTime;
    }

    public void setByPreTime(String byPreTime) {
        this.byPreTime = byPreTime == null ? "" : byPreTime;
    }
}
