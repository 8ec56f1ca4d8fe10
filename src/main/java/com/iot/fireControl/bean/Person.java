package com.iot.fireControl.bean;

/**
 * 场所联系人(负责人)：personList / getHisPerson 的列表项。
 */
public class Person {
    private String placeId;
    private String personName;
    private String personTel;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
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
}
