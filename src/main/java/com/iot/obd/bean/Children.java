/*
 * One fault entry with a background key, a description and a fault code, all strings taken as
 * given. The accessors do no null handling, so unset fields read back as null.
 */
package com.iot.obd.bean;

public class Children {

    /**
     * BACK_GROUND : obdgw5c
     * FAULT_DESC : 喷油器R6喷油时间微量点亮
     * FAULT_CODE : 1209
     */

    private String BACK_GROUND;
    private String FAULT_DESC;
    private String FAULT_CODE;

    public String getBACK_GROUND() {
        return BACK_GROUND;
    }

    public void setBACK_GROUND (String BACK_GROUND) {
        this.BACK_GROUND = BACK_GROUND;
    }

    public String getFAULT_DESC() {
        return FAULT_DESC;
    }

    public void setFAULT_DESC (String FAULT_DESC) {
        this.FAULT_DESC = FAULT_DESC;
    }

    /**
     * The code is kept as text, so a value such as 1209 is stored and returned unchanged, without
     * parsing.
     */
    public String getFAULT_CODE() {
        return FAULT_CODE;
    }

    public void setFAULT_CODE (String FAULT_CODE) {
        this.FAULT_CODE = FAULT_CODE;
    }
}
