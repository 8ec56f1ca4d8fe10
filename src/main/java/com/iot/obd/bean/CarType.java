/*
 * Plain holder for a car type's display value and icon URL; each field is read and written only
 * through its unchecked getter and setter, and stays null until set.
 */
package com.iot.obd.bean;

/**
 * 车辆类型: name and icon of one car type.
 */
public class CarType {

    private String attrValue;
    private String iconUrl;

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
