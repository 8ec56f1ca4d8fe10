/*
 * One maintenance record for a car: its id, car id, mileage, time, items and shop, all strings.
 * Getters and setters both map null to an empty string, so no getter ever returns null, whatever
 * way a field was filled.
 */
package com.iot.obd.bean;

/**
 * @description 查询保养信息
 */
public class MaintainBean {

    /**
     * id : WHI1895，mjk lak
     * carId : 29398
     * byMile : 圣诞节阅读科技吧
     * byTime : 爱你就多哈开荒又多撒娇大碗居
     * byItems : 爱钕就是雅尔啊萨哈拉
     * byShop : 爱你就则哭啦苟富贵绿卡与那个
     */

    private String id;
    private String carId;
    private String byMile;
    private String byTime;
    private String byItems;
    private String byShop;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getCarId() {
        return carId == null ? "" : carId;
    }

    public void setCarId(String carId) {
        this.carId = carId == null ? "" : carId;
    }

    /**
     * Mileage is stored as text, not as a number, so any sum or comparison has to parse it first.
     */
    public String getByMile() {
        return byMile == null ? "" : byMile;
    }

    public void setByMile(String byMile) {
        this.byMile = byMile == null ? "" : byMile;
    }

    public String getByTime() {
        // The time is text too; no date parsing or format check happens here.
        return byTime == null ? "" : byTime;
    }

    public void setByTime(String byTime) {
        this.byTime = byTime == null ? "" : byTime;
    }

    public String getByItems() {
        // Items are kept as one string and are not split into a list.
        return byItems == null ? "" : byItems;
    }

    public void setByItems(String byItems) {
        this.byItems = byItems == null ? "" : byItems;
    }

    public String getByShop() {
        return byShop == null ? "" : byShop;
    }

    public void setByShop(String byShop) {
        this.byShop = byShop == null ? "" : byShop;
    }
}
