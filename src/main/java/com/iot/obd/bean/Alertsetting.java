/*
 * Plain holder for one alert setting: an attribute value, an int status, alert type and customer
 * ids, a contact name and phone, three string flags for app, SMS and call notice, and a boolean
 * used for collecting. The accessors only read and write fields, with no null handling, so an
 * unset string comes back null and an unset STATUS comes back 0.
 */
package com.iot.obd.bean;

/**
 * @description 保存获取的状态
 */
public class Alertsetting {

    /**
     * ATTRVALUE : 1
     * STATUS : 1
     * ISTZAPP : 1
     * WARN_TYPE_ID : 1
     * ISTZSMS : 0
     * ISTZCALL : 0
     */

    private String ID;
    private String ATTRVALUE;
    /**
     * The only numeric field; as a primitive int it reads 0 when never set, which cannot be told
     * apart from a real status of 0.
     */
    private int STATUS;
    private String personName;
    private String personTel;
    /**
     * The app, SMS and call flags are strings, not booleans, holding text such as 1 or 0 in the
     * sample above; nothing here converts them.
     */
    private String ISTZAPP;
    /**
     * Holds the alert type id as text; no check ties it to any known type.
     */
    private String WARNTYPEID;
    private String CUSTID;
    private String ISTZSMS;
    private String ISTZCALL;

    /**
     * 收集用
     */
    private boolean type;

    public String getATTRVALUE() {
        return ATTRVALUE;
    }

    public void setATTRVALUE(String ATTRVALUE) {
        this.ATTRVALUE = ATTRVALUE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getPersonName () {
        return personName;
    }

    public void setPersonName (String personName) {
        this.personName = personName;
    }

    public String getPersonTel () {
        return personTel;
    }

    public void setPersonTel (String personTel) {
        this.personTel = personTel;
    }

    public String getISTZAPP() {
        return ISTZAPP;
    }

    public void setISTZAPP(String ISTZAPP) {
        this.ISTZAPP = ISTZAPP;
    }

    public String getWARNTYPEID() {
        return WARNTYPEID;
    }

    public void setWARNTYPEID(String WARNTYPEID) {
        this.WARNTYPEID = WARNTYPEID;
    }

    public String getCUSTID() {
        return CUSTID;
    }

    public void setCUSTID(String CUSTID) {
        this.CUSTID = CUSTID;
    }

    public String getISTZSMS() {
        return ISTZSMS;
    }

    public void setISTZSMS(String ISTZSMS) {
        this.ISTZSMS = ISTZSMS;
    }

    public String getISTZCALL() {
        return ISTZCALL;
    }

    public void setISTZCALL(String ISTZCALL) {
        this.ISTZCALL = ISTZCALL;
    }

    /**
     * Unlike the ISTZ flags this is a real boolean; it starts false, and nothing here links it to
     * the string flags.
     */
    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getID () {
        return ID;
    }

    public void setID (String ID) {
        this.ID = ID;
    }
}
