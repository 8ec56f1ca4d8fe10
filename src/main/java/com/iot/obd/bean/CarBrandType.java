/*
 * Car series entry holding a name and an id as strings; getters and setters both replace null with
 * an empty string, so no getter returns null.
 */
package com.iot.obd.bean;

/**
 * @description 车系
 */
public class CarBrandType {

    /**
     * CAR_SET : 阿帕奇
     * CAR_SET_ID : 24583214
     */

    String carSet;
    /**
     * Fields are package-private, so same-package code can assign null directly; the getters still
     * return an empty string for it.
     */
    String carSetId;

    public String getCarSetId() {
        return carSetId == null ? "" : carSetId;
    }

    public void setCarSetId(String carSetId) {
        this.carSetId = carSetId == null ? "" : carSetId;
    }

    public String getCarSet() {
        return carSet == null ? "" : carSet;
    }

    public void setCarSet(String carSet) {
        this.carSet = carSet == null ? "" : carSet;
    }
}
