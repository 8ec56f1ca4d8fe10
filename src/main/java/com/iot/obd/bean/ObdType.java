/*
 * Plain holder of five string fields, each with an unchecked getter and setter; any field never
 * set stays null, so readers must handle null for every one.
 */
package com.iot.obd.bean;

/**
 * 设备类型/型号 (getBigSmallDevice): the type row on the left and the model row on the right.
 */
public class ObdType {

    /**
     * Ids are kept as strings exactly as set; nothing here parses them or checks that producerId
     * and model match attrId.
     */
    private String attrId;
    private String attrValue;
    private String producerId;
    private String model;
    private String iconUrl;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getProducerId() {
        return producerId;
    }

    public void setProducerId(String producerId) {
        this.producerId = producerId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
