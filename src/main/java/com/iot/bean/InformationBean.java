/*
 * Holds one news item as four strings: an image URL, a title, an add time and a news URL. Each has
 * a plain getter and setter; unset fields read null, and nothing is parsed or checked.
 */
package com.iot.bean;

public class InformationBean {
    private String IMAGEURL;
    private String NEWSTITLE;
    private String ADDTIME;
    private String NEWSURL;

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getNEWSTITLE() {
        return NEWSTITLE;
    }

    public void setNEWSTITLE(String NEWSTITLE) {
        this.NEWSTITLE = NEWSTITLE;
    }

    public String getADDTIME() {
        return ADDTIME;
    }

    public void setADDTIME(String ADDTIME) {
        this.ADDTIME = ADDTIME;
    }

    public String getNEWSURL() {
        return NEWSURL;
    }

    public void setNEWSURL(String NEWSURL) {
        this.NEWSURL = NEWSURL;
    }
}
