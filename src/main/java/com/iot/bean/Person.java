/*
 * Contact record that can belong to a place or to a car: an id, a name, a phone number and the two
 * owner keys.
 */
package com.iot.bean;

/**
 * 场所或车辆的联系人（insertSencePerson / addContacts 的请求体）
 */
public class Person extends BaseBean {
    private String id;
    private String personName;    // 联系人
    private String personTel;    // 联系电话
    /**
     * placeId and carId are independent. Nothing here stops both being set or both being null, so
     * the caller decides which owner the contact belongs to.
     */
    private String placeId;    // 场所id
    private String carId;    // 车辆id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonTel() {
        return personTel;
    }

    public void setPersonTel(String personTel) {
        this.personTel = personTel;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
