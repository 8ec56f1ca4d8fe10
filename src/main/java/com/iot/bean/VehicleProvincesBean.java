/*
 * Holds one region entry, made of a region code, its short name and a selection flag. The fields
 * default to null and false, and each accessor stores or returns its value unchanged.
 */
package com.iot.bean;

public class VehicleProvincesBean {
    private String REGION_CODE;//地区代码
    private String SHORT_NAME;//简称
    private boolean selection;

    public String getREGION_CODE() {
        return REGION_CODE;
    }

    public void setREGION_CODE(String REGION_CODE) {
        this.REGION_CODE = REGION_CODE;
    }

    public String getSHORT_NAME() {
        return SHORT_NAME;
    }

    public void setSHORT_NAME(String SHORT_NAME) {
        this.SHORT_NAME = SHORT_NAME;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
