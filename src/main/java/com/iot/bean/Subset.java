/*
 * Describes one product under a device type: an id, a product name, a sub-type code, a model and
 * an icon URL. ParentList holds these in its subsets list.
 */
package com.iot.bean;

/**
 * 设备类型下的产品（selectDeviceType）
 */
public class Subset extends BaseBean {
    private String id;
    private String pdName;    // 产品名称
    /**
     * Same field name as deviceSecType in Device and InsertDevice, so a chosen product's code can
     * be copied into either directly.
     */
    private String deviceSecType;
    private String model;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPdName() {
        return pdName;
    }

    public void setPdName(String pdName) {
        this.pdName = pdName;
    }

    public String getDeviceSecType() {
        return deviceSecType;
    }

    public void setDeviceSecType(String deviceSecType) {
        this.deviceSecType = deviceSecType;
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
