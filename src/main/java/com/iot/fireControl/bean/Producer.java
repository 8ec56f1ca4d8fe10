package com.iot.fireControl.bean;

import java.io.Serializable;

/**
 * 设备厂家(选择列表用，本地固定)。
 */
public class Producer implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
