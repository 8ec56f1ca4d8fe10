/*
 * Holds one advertisement as five strings: an ID, a URL, a jump URL, and add and update times. The
 * getters and setters apply no defaults, so unset fields read null.
 */
package com.iot.bean;

public class AdvertisementBean {
    private String ID;
    private String URL;
    private String JUMP_URL;
    /**
     * Times stay as raw text; nothing here parses or compares them.
     */
    private String ADD_TIME;
    private String UPDATE_TIME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getJUMP_URL() {
        return JUMP_URL;
    }

    public void setJUMP_URL(String JUMP_URL) {
        this.JUMP_URL = JUMP_URL;
    }

    public String getADD_TIME() {
        return ADD_TIME;
    }

    public void setADD_TIME(String ADD_TIME) {
        this.ADD_TIME = ADD_TIME;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }
}
