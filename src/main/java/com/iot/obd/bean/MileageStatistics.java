/*
 * Daily mileage for one car together with its plate number. The mileage is a primitive int, so a
 * missing value reads as 0, while an unset plate reads as null.
 */
package com.iot.obd.bean;

/**
 * @description 里程统计当日数据
 */
public class MileageStatistics {

    /**
     * DAYMILE : 3
     */

    private int DAYMILE;
    private String CARNO;

    public int getDAYMILE() {
        return DAYMILE;
    }

    public void setDAYMILE(int DAYMILE) {
        this.DAYMILE = DAYMILE;
    }

    public String getCARNO() {
        return CARNO;
    }

    public void setCARNO(String CARNO) {
        this.CARNO = CARNO;
    }
}
