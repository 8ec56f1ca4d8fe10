/*
 * Holds one device record under upper-case property names: id, name, times, coordinates, ACC
 * status, the numeric JIEGUOTIME and an int STATUS. Unlike ObdDevice, it applies no null
 * substitution.
 */
package com.iot.obd.bean;

public class OfflLne {
    /**
     * The String getters return the raw field, so any property never set reads as null, not "".
     */
    private String DEVICEID;
    private String ATIME;
    private String LONGITUDE;
    private String LATITUDE;
    private String ACC_STATUS;
    /**
     * A primitive double reads 0.0 when never set, and callers cannot tell that apart from a real
     * zero.
     */
    private double JIEGUOTIME;
    private String DEVICENAME;
    private String UPTIME;
    /**
     * A primitive int reads 0 when never set.
     */
    private int STATUS;

    public String getDEVICENAME() {
        return DEVICENAME;
    }

    public void setDEVICENAME(String DEVICENAME) {
        this.DEVICENAME = DEVICENAME;
    }

    public String getUPTIME() {
        return UPTIME;
    }

    public void setUPTIME(String UPTIME) {
        this.UPTIME = UPTIME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getATIME() {
        return ATIME;
    }

    public void setATIME(String ATIME) {
        this.ATIME = ATIME;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getACC_STATUS() {
        return ACC_STATUS;
    }

    public void setACC_STATUS(String ACC_STATUS) {
        this.ACC_STATUS = ACC_STATUS;
    }

    public double getJIEGUOTIME() {
        return JIEGUOTIME;
    }

    public void setJIEGUOTIME(double JIEGUOTIME) {
        this.JIEGUOTIME = JIEGUOTIME;
    }
}
