/*
 * Minimal place entry for a selection list: the id, spelled palceId as in Place, and the name.
 */
package com.iot.bean;

/**
 * 场所下拉项（selectSenceListMessage）
 */
public class SelectSenceListMessage extends BaseBean {
    private String palceId;
    private String placeName;

    public String getPalceId() {
        return palceId;
    }

    public void setPalceId(String palceId) {
        this.palceId = palceId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
