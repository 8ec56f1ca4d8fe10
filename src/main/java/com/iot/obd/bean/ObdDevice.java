/*
 * Holds one device's record as strings: identity, upstream and terminal type codes with their
 * display names, model and producer, status with its update time and display name, IMEI, SIM and
 * ICCID, flow-card active and expire times, ACC status, oil and mileage totals, position, and one
 * nested ObdCar. Every String setter stores "" in place of null, and every String getter returns
 * "" for a null field. Readers therefore never see a null string, even when a field was never set
 * or was assigned directly inside the package. Only the ObdCar reference passes through unchanged.
 */
package com.iot.obd.bean;

import com.iot.bean.BaseBean;

/**
 * 设备
 */
public class ObdDevice extends BaseBean {
    /**
     * 设备ID
     **/
    String deviceid;

    /**
     * A never-set field is still null here, so the null check is what makes the result "" instead.
     */
    public String getDeviceid() {
        return deviceid == null ? "" : deviceid;
    }

    /**
     * Normalizing on write as well as on read means the field itself holds "" after any setter
     * call. For example, setDeviceid(null) stores "", and getDeviceid() returns "".
     */
    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid == null ? "" : deviceid;
    }

    /**
     * 设备名字
     **/
    String deviceName;

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName == null ? "" : deviceName;
    }

    /**
     * 上游设备类型中文名
     */
    String primaryEquipmentName;

    /**
     * 上游设备类型
     */
    String deviceType;

    /**
     * The type name and the type code below are separate fields, and nothing here keeps the pair
     * consistent. Setting one leaves the other unchanged.
     */
    public String getPrimaryEquipmentName() {
        return primaryEquipmentName == null ? "" : primaryEquipmentName;
    }

    public void setPrimaryEquipmentName(String primaryEquipmentName) {
        this.primaryEquipmentName = primaryEquipmentName == null ? "" : primaryEquipmentName;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType == null ? "" : deviceType;
    }

    /**
     * 终端设备类型中文名
     */
    String secondaryEquipmentName;

    /**
     * 终端设备类型
     */
    String deviceSecType;

    public String getSecondaryEquipmentName() {
        return secondaryEquipmentName == null ? "" : secondaryEquipmentName;
    }

    public void setSecondaryEquipmentName(String secondaryEquipmentName) {
        this.secondaryEquipmentName = secondaryEquipmentName == null ? "" : secondaryEquipmentName;
    }

    public String getDeviceSecType() {
        return deviceSecType == null ? "" : deviceSecType;
    }

    public void setDeviceSecType(String deviceSecType) {
        this.deviceSecType = deviceSecType == null ? "" : deviceSecType;
    }

    /**
     * 设备型号
     **/
    String model;

    /**
     * 设备厂商
     **/
    String producer;

    /**
     * 设备厂商ID
     **/
    String producerId;

    public String getModel() {
        return model == null ? "" : model;
    }

    public void setModel(String model) {
        this.model = model == null ? "" : model;
    }

    public String getProducer() {
        return producer == null ? "" : producer;
    }

    public void setProducer(String producer) {
        this.producer = producer == null ? "" : producer;
    }

    public String getProducerId() {
        return producerId == null ? "" : producerId;
    }

    public void setProducerId(String producerId) {
        this.producerId = producerId == null ? "" : producerId;
    }

    /**
     * 设备状态
     **/
    String deviceStatus;

    /**
     * 设备状态更新时间
     **/
    String statusUpdateTime;

    /**
     * Setting the status touches neither statusUpdateTime nor deviceStatusName, so callers must
     * update those themselves.
     */
    public String getDeviceStatus() {
        return deviceStatus == null ? "" : deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus == null ? "" : deviceStatus;
    }

    public String getStatusUpdateTime() {
        return statusUpdateTime == null ? "" : statusUpdateTime;
    }

    public void setStatusUpdateTime(String statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime == null ? "" : statusUpdateTime;
    }

    /**
     * 设备IMEI
     **/
    String imei;

    /**
     * 设备SIM卡号
     **/
    String sim;

    public String getImei() {
        return imei == null ? "" : imei;
    }

    public void setImei(String imei) {
        this.imei = imei == null ? "" : imei;
    }

    public String getSim() {
        return sim == null ? "" : sim;
    }

    public void setSim(String sim) {
        this.sim = sim == null ? "" : sim;
    }

    /**
     * Same null-to-"" rule as the other identifiers. The value is kept as text and never checked
     * for format.
     */
    String iccid;

    public String getIccid() {
        return iccid == null ? "" : iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid == null ? "" : iccid;
    }

    /**
     * 流量卡激活时间
     **/
    String activeTime;

    /**
     * 流量卡失效时间
     **/
    String expireTime;

    /**
     * Activation and expiry times are plain strings, so no parsing or ordering check happens here.
     */
    public String getActiveTime() {
        return activeTime == null ? "" : activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime == null ? "" : activeTime;
    }

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime == null ? "" : expireTime;
    }

    String accStatus;

    public String getAccStatus() {
        return accStatus == null ? "" : accStatus;
    }

    public void setAccStatus(String accStatus) {
        this.accStatus = accStatus == null ? "" : accStatus;
    }

    /**
     * Kept as text. An absent value reads as "", so any numeric parse by a caller must handle the
     * empty string.
     */
    String totalOil;//车上总用油量

    public String getTotalOil() {
        return totalOil == null ? "" : totalOil;
    }

    public void setTotalOil(String totalOil) {
        this.totalOil = totalOil == null ? "" : totalOil;
    }

    String tatalMile;// 车上总里程数

    public String getTatalMile() {
        return tatalMile == null ? "" : tatalMile;
    }

    public void setTatalMile(String tatalMile) {
        this.tatalMile = tatalMile == null ? "" : tatalMile;
    }

    /**
     * This is the one property without null normalization: getChildren returns null until
     * setChildren is called with a car.
     */
    ObdCar children;

    public ObdCar getChildren() {
        return children;
    }

    public void setChildren(ObdCar children) {
        this.children = children;
    }

    /**
     * Coordinates stay as strings and read "" when unset, so callers converting to numbers must
     * treat "" as "no position".
     */
    String latitude;

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    String longitude;

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" : longitude;
    }

    /**
     * Stored independently of deviceStatus. It is never derived from the status code here.
     */
    String deviceStatusName;

    public String getDeviceStatusName() {
        return deviceStatusName == null ? "" : deviceStatusName;
    }

    public void setDeviceStatusName(String deviceStatusName) {
        this.deviceStatusName = deviceStatusName == null ? "" : deviceStatusName;
    }
}
