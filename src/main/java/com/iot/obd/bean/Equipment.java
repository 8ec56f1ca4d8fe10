/*
 * Device record for one tracker bound to a car: device type and subtype, IMEI, ICCID, online and
 * ignition status, guard state, add, activation, expiry and update times, mileage, oil, speed and
 * duration counters, and the owning car and customer ids. String fields start as empty strings and
 * int fields as 0, so a new object holds no null. The fields are public; the string setters store
 * null as an empty string and the string getters do the same on read, which also covers a null
 * written straight to a field. The int fields are primitives passed through unchanged, so a
 * missing count reads as 0 and cannot be told apart from a real zero.
 */
package com.iot.obd.bean;

public class Equipment {
    /**
     * deviceType : GT06
     * deviceSecType : GT06
     * tatalMile : 0
     * addTime : 2017-04-15 15:29:13
     * activeTime : 2017-04-15 15:31:05
     * regionName : 备用类型3
     * deviceName : GPSVT('C12345001'
     * deviceid : C1234500
     * highSpeed : 0
     * accStatus : off
     * driveDuration : 7
     * deviceStatus : offline
     * carId : 3046006002194
     * primaryEquipmentName : 1000
     * iccid : 12345
     * expireTime : 2019-04-15 07:29:13
     * carNo : A2
     * imei : C1234500
     * totalOil : 9
     * id : 3128
     * guardStatus : 0
     * overSpeedDuration : 0
     * statusUpdateTime :
     */

    public String deviceType="";
    public String deviceSecType="";
    /**
     * getTatalMile and setTatalMile use this exact spelling, so renaming the field means renaming
     * both accessors with it.
     */
    public int tatalMile=0;
    public String addTime="";
    public String activeTime="";
    public String regionName="";
    public String deviceName="";
    public String deviceid="";
    public int highSpeed=0;
    /**
     * Ignition state is text, such as off in the sample; nothing here turns it into a boolean, so
     * it is compared as a string.
     */
    public String accStatus="";
    public int driveDuration=0;
    /**
     * Online state is also text, such as offline in the sample, kept exactly as given.
     */
    public String deviceStatus="";
    public String carId="";
    public String primaryEquipmentName="";
    public String iccid="";
    public String expireTime="";
    public String carNo="";
    /**
     * Not listed in the sample keys above, but it starts empty and is null-guarded like the other
     * strings.
     */
    public String custId="";
    public String imei="";
    /**
     * Oil total is an int, so it can only hold whole numbers; a fractional amount cannot be stored
     * here.
     */
    public int totalOil=0;
    public String id="";
    /**
     * Guard state is a string, unlike the int counters, though the sample shows it as 0.
     */
    public String guardStatus="";
    public int overSpeedDuration=0;
    /**
     * The sample also shows this key with no value; it starts empty, and getStatusUpdateTime
     * returns an empty string until a time is set.
     */
    public String statusUpdateTime="";

    public String getDeviceType () {
        // The null check still matters even though the field starts empty: the public field can be
        // assigned null directly, and this getter then returns an empty string.
        return deviceType == null ? "" : deviceType;
    }

    public void setDeviceType (String deviceType) {
        // After setDeviceType(null), both the field and getDeviceType() hold an empty string, not
        // null.
        this.deviceType = deviceType == null ? "" : deviceType;
    }

    public String getDeviceSecType () {
        return deviceSecType == null ? "" : deviceSecType;
    }

    public void setDeviceSecType (String deviceSecType) {
        this.deviceSecType = deviceSecType == null ? "" : deviceSecType;
    }

    public int getTatalMile () {
        // The int getters return the stored value as is; a primitive has no null case to handle.
        return tatalMile;
    }

    public void setTatalMile (int tatalMile) {
        // There is no range check, so a negative or any other int is stored as given.
        this.tatalMile = tatalMile;
    }

    public String getAddTime () {
        return addTime == null ? "" : addTime;
    }

    public void setAddTime (String addTime) {
        this.addTime = addTime == null ? "" : addTime;
    }

    public String getActiveTime () {
        return activeTime == null ? "" : activeTime;
    }

    public void setActiveTime (String activeTime) {
        this.activeTime = activeTime == null ? "" : activeTime;
    }

    public String getRegionName () {
        return regionName == null ? "" : regionName;
    }

    public void setRegionName (String regionName) {
        this.regionName = regionName == null ? "" : regionName;
    }

    public String getDeviceName () {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName (String deviceName) {
        this.deviceName = deviceName == null ? "" : deviceName;
    }

    public String getDeviceid () {
        return deviceid == null ? "" : deviceid;
    }

    public void setDeviceid (String deviceid) {
        this.deviceid = deviceid == null ? "" : deviceid;
    }

    public int getHighSpeed () {
        return highSpeed;
    }

    public void setHighSpeed (int highSpeed) {
        this.highSpeed = highSpeed;
    }

    public String getAccStatus () {
        return accStatus == null ? "" : accStatus;
    }

    public void setAccStatus (String accStatus) {
        this.accStatus = accStatus == null ? "" : accStatus;
    }

    public int getDriveDuration () {
        return driveDuration;
    }

    public void setDriveDuration (int driveDuration) {
        // Durations are whole ints with no unit conversion, so the sample's 7 is stored and
        // returned as 7.
        this.driveDuration = driveDuration;
    }

    public String getDeviceStatus () {
        return deviceStatus == null ? "" : deviceStatus;
    }

    public void setDeviceStatus (String deviceStatus) {
        this.deviceStatus = deviceStatus == null ? "" : deviceStatus;
    }

    public String getCarId () {
        return carId == null ? "" : carId;
    }

    public void setCarId (String carId) {
        this.carId = carId == null ? "" : carId;
    }

    public String getPrimaryEquipmentName () {
        return primaryEquipmentName == null ? "" : primaryEquipmentName;
    }

    public void setPrimaryEquipmentName (String primaryEquipmentName) {
        this.primaryEquipmentName = primaryEquipmentName == null ? "" : primaryEquipmentName;
    }

    public String getIccid () {
        return iccid == null ? "" : iccid;
    }

    public void setIccid (String iccid) {
        this.iccid = iccid == null ? "" : iccid;
    }

    public String getExpireTime () {
        return expireTime == null ? "" : expireTime;
    }

    public void setExpireTime (String expireTime) {
        this.expireTime = expireTime == null ? "" : expireTime;
    }

    public String getCarNo () {
        return carNo == null ? "" : carNo;
    }

    public void setCarNo (String carNo) {
        this.carNo = carNo == null ? "" : carNo;
    }

    public String getCustId () {
        return custId == null ? "" : custId;
    }

    public void setCustId (String custId) {
        this.custId = custId == null ? "" : custId;
    }

    public String getImei () {
        // imei and deviceid hold equal values in the sample, but they are separate fields and
        // nothing here keeps them in step.
        return imei == null ? "" : imei;
    }

    public void setImei (String imei) {
        this.imei = imei == null ? "" : imei;
    }

    public int getTotalOil () {
        return totalOil;
    }

    public void setTotalOil (int totalOil) {
        this.totalOil = totalOil;
    }

    public String getId () {
        // The id stays a string even when it is numeric, such as the sample's 3128.
        return id == null ? "" : id;
    }

    public void setId (String id) {
        this.id = id == null ? "" : id;
    }

    public String getGuardStatus () {
        return guardStatus == null ? "" : guardStatus;
    }

    public void setGuardStatus (String guardStatus) {
        this.guardStatus = guardStatus == null ? "" : guardStatus;
    }

    public int getOverSpeedDuration () {
        return overSpeedDuration;
    }

    public void setOverSpeedDuration (int overSpeedDuration) {
        this.overSpeedDuration = overSpeedDuration;
    }

    public String getStatusUpdateTime () {
        return statusUpdateTime == null ? "" : statusUpdateTime;
    }

    public void setStatusUpdateTime (String statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime == null ? "" : statusUpdateTime;
    }
}
