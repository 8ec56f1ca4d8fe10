/*
 * Holds one operation-log entry: the device name, when it happened, the operation type and the
 * customer name.
 */
package com.iot.bean;

/**
 * 操作日志（queryOperLog）
 */
public class OperateMessage extends BaseBean {
    private String deviceName;
    /**
     * Milliseconds held as text. Parse it to a long before building a date; for example, "60000"
     * is one minute after the epoch.
     */
    private String operTime;    // 操作时间（毫秒）
    private String operType;    // 操作类型
    private String custName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOperTime() {
        return operTime;
    }

    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
