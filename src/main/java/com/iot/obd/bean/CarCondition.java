/*
 * One vehicle status reading held as a name and a display value, such as a battery reading of
 * "11.8 V". Both strings are mapped from null to empty on read and on write.
 */
package com.iot.obd.bean;

/**
 * @description 获取车辆状态对象
 */
public class CarCondition  {

    /**
     * NAME : 车辆电瓶
     * VALUE : 11.8 V
     */

    private String name;
    private String value;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    /**
     * The unit stays inside the text, as in "11.8 V", so no number is parsed here.
     */
    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }
}
