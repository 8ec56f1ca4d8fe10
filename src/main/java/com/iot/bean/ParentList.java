/*
 * Groups one device type, by id and name, with its nested list of Subset products.
 */
package com.iot.bean;

import java.util.List;

/**
 * 设备类型及其产品（selectDeviceType 列表项）
 */
public class ParentList extends BaseBean {
    private String typeId;
    private String typeName;
    /**
     * The setter stores the caller's list and the getter returns that same reference, so changes
     * made through either side are shared. It is null until set, so check it before iterating.
     */
    private List<Subset> subsets;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<Subset> getSubsets() {
        return subsets;
    }

    public void setSubsets(List<Subset> subsets) {
        this.subsets = subsets;
    }
}
