/*
 * Car profile for one customer: brand, model id, plate, frame and engine numbers, owner and
 * move-car phones, oil grade and price, image and code links, region, a current-car flag, and
 * timestamps. It extends BaseBean and overrides only the custId accessors, so calls through a
 * BaseBean reference reach this class's own field. Every accessor here maps null to an empty
 * string on read and on write, so getters never return null. Fields are package-private strings,
 * including the price and the flag.
 */
package com.iot.obd.bean;

import com.iot.bean.BaseBean;

/**
 * @description 车信息
 */
public class ObdCar extends BaseBean {

    /**
     * 是否当前车辆
     */
    String isCurrentCar;

    /**
     * 品牌车图片地址
     */
    String imageUrl;

    /**
     * 品牌
     */
    String carBrand;

    /**
     * 车型ID
     */
    String carType;

    String erwmUrl;

    String dimUrl;

    /**
     * ID
     */
    String id;

    /**
     * The overridden getCustId and setCustId below read and write this field, so through either
     * type the customer id comes from here.
     */
    String custId;

    /**
     * 添加时间
     */
    String addTime;

    /**
     * 更新时间
     */
    String updateTime;

    /**
     * 车主联系方式
     */
    String ownerTel;

    /**
     * 机油型号
     */
    String oilNo;

    /**
     * 机油价格
     */
    String oilPrice;

    /**
     * 车牌号
     */
    String carNo;

    String regionName;

    /**
     *车架号
     */
    String vin;

    /**
     * 发动机号
     */
    String engineno;

    /**
     * 挪车电话
     */
    String moveTel;


    public String getId() {
        // Null becomes an empty string on both sides, so getId() after setId(null) returns an
        // empty string.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    /**
     * Overrides the BaseBean getter, so code that holds only a BaseBean still gets this class's
     * value.
     */
    @Override
    public String getCustId() {
        return custId == null ? "" : custId;
    }

    @Override
    public void setCustId(String custId) {
        this.custId = custId == null ? "" : custId;
    }

    public String getCarNo() {
        return carNo == null ? "" : carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo == null ? "" : carNo;
    }

    public String getRegionName() {
        return regionName == null ? "" : regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName == null ? "" : regionName;
    }

    public String getVin() {
        // The frame number is kept as given; no length or format check is done here, and the
        // engine number below is handled the same way.
        return vin == null ? "" : vin;
    }

    public void setVin(String vin) {
        this.vin = vin == null ? "" : vin;
    }

    public String getEngineno() {
        return engineno == null ? "" : engineno;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno == null ? "" : engineno;
    }

    public String getOilNo() {
        return oilNo == null ? "" : oilNo;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo == null ? "" : oilNo;
    }

    public String getOilPrice() {
        // Price is text and is not parsed, so an empty result means unset rather than zero.
        return oilPrice == null ? "" : oilPrice;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice == null ? "" : oilPrice;
    }

    public String getAddTime() {
        return addTime == null ? "" : addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime == null ? "" : addTime;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public String getErwmUrl() {
        return erwmUrl == null ? "" : erwmUrl;
    }

    public void setErwmUrl(String erwmUrl) {
        this.erwmUrl = erwmUrl == null ? "" : erwmUrl;
    }

    public String getDimUrl() {
        return dimUrl == null ? "" : dimUrl;
    }

    public void setDimUrl(String dimUrl) {
        this.dimUrl = dimUrl == null ? "" : dimUrl;
    }

    public String getMoveTel() {
        // The move-car phone is separate from ownerTel, and nothing here copies one into the
        // other.
        return moveTel == null ? "" : moveTel;
    }

    public void setMoveTel(String moveTel) {
        this.moveTel = moveTel == null ? "" : moveTel;
    }

    public String getCarType() {
        return carType == null ? "" : carType;
    }

    public void setCarType(String carType) {
        this.carType = carType == null ? "" : carType;
    }

    public String getCarBrand() {
        return carBrand == null ? "" : carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand == null ? "" : carBrand;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    public String getIsCurrentCar() {
        // The flag is a string, not a boolean, so it is compared as text; an unset flag reads as
        // an empty string.
        return isCurrentCar == null ? "" : isCurrentCar;
    }

    public void setIsCurrentCar(String isCurrentCar) {
        this.isCurrentCar = isCurrentCar == null ? "" : isCurrentCar;
    }

    public String getOwnerTel() {
        return ownerTel == null ? "" : ownerTel;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel == null ? "" : ownerTel;
    }
}
