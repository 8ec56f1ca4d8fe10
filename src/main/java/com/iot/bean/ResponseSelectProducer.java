/*
 * Wraps a single deviceSecType string; the only constructor requires it, so no instance can be
 * made without passing one.
 */
package com.iot.bean;

public class ResponseSelectProducer {
    private String deviceSecType;

    public ResponseSelectProducer(String deviceSecType) {
        this.deviceSecType = deviceSecType;
    }

    public String getDeviceSecType() {
        return deviceSecType;
    }

    public void setDeviceSecType(String deviceSecType) {
        this.deviceSecType = deviceSecType;
    }
}
