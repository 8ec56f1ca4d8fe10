/*
 * Holds a car and its owner's contact details: car id, customer id, phone, region code and region
 * name, token, id and car type. All are plain strings with unchecked accessors.
 */
package com.iot.bean;

public class CarMovecar {
    private String CAR_ID;
    private String custId;
    private String TEL;
    private String REGION_CODE;
    /**
     * The region name is its own field; nothing here derives it from REGION_CODE, so the two can
     * disagree if only one is set.
     */
    private String REGION_CODE_NAME;
    /**
     * This class does not extend BaseBean, so this token is separate from BaseBean's.
     */
    private String token;
    private String ID;
    private String carType;

    public String getREGION_CODE_NAME() {
        return REGION_CODE_NAME;
    }

    public void setREGION_CODE_NAME(String REGION_CODE_NAME) {
        this.REGION_CODE_NAME = REGION_CODE_NAME;
    }

    public String getREGION_CODE() {
        return REGION_CODE;
    }

    public void setREGION_CODE(String REGION_CODE) {
        this.REGION_CODE = REGION_CODE;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCAR_ID() {
        return CAR_ID;
    }

    public void setCAR_ID(String CAR_ID) {
        this.CAR_ID = CAR_ID;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
