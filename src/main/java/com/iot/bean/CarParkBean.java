/*
 * Holds one car record as eight strings: CAR_ID, CAR_NO, CAR_TYPE, REGION_CODE, DIM_URL, ERWM_URL,
 * MOVE_TEL and ID. Each has a plain getter and setter with no defaults, so unset fields read null.
 */
package com.iot.bean;

public class CarParkBean {
    private String CAR_ID;
    private String CAR_NO;
    private String CAR_TYPE;
    private String REGION_CODE;
    /**
     * DIM_URL and ERWM_URL are stored separately; nothing here builds either one from CAR_ID or
     * CAR_NO.
     */
    private String DIM_URL;
    private String ERWM_URL;
    private String MOVE_TEL;
    /**
     * ID and CAR_ID are distinct fields, and neither setter fills the other.
     */
    private String ID;

    public String getCAR_TYPE() {
        return CAR_TYPE;
    }

    public void setCAR_TYPE(String CAR_TYPE) {
        this.CAR_TYPE = CAR_TYPE;
    }

    public String getCAR_NO() {
        return CAR_NO;
    }

    public void setCAR_NO(String CAR_NO) {
        this.CAR_NO = CAR_NO;
    }

    public String getREGION_CODE() {
        return REGION_CODE;
    }

    public void setREGION_CODE(String REGION_CODE) {
        this.REGION_CODE = REGION_CODE;
    }

    public String getCAR_ID() {
        return CAR_ID;
    }

    public void setCAR_ID(String CAR_ID) {
        this.CAR_ID = CAR_ID;
    }

    public String getMOVE_TEL() {
        return MOVE_TEL;
    }

    public void setMOVE_TEL(String MOVE_TEL) {
        this.MOVE_TEL = MOVE_TEL;
    }

    public String getDIM_URL() {
        return DIM_URL;
    }

    public void setDIM_URL(String DIM_URL) {
        this.DIM_URL = DIM_URL;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getERWM_URL() {
        return ERWM_URL;
    }

    public void setERWM_URL(String ERWM_URL) {
        this.ERWM_URL = ERWM_URL;
    }
}
