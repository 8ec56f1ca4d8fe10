/*
 * Work-order record, used both as a list item and as the request body for creating an order. It
 * holds the id, name, status, description, creator, creation time, related device and login
 * number. Every field is a String with a plain accessor pair, and all start null because no
 * constructor sets them.
 */
package com.iot.bean;

/**
 * 工单（getOrderList 列表项；createOrder 的请求体）
 */
public class Order extends BaseBean {
    private String orderId;
    private String orderName;    // 工单名称
    /**
     * The status codes are text, so compare them with "801".equals(status) rather than ==, which
     * would compare references.
     */
    private String orderStatus;    // 801 待审批 802 通过 803 驳回
    private String orderDesc;    // 工单描述
    private String createPerson;
    private String createTime;
    private String deviceName;
    /**
     * Spelled deviceid, matching Device rather than the deviceId spelling in InsertDevice.
     */
    private String deviceid;
    private String loginNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }
}
