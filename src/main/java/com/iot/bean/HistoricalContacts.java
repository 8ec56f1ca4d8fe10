/*
 * Holds one previously used contact: a name, a telephone number and the place it was attached to,
 * plus BaseBean's fields.
 */
package com.iot.bean;

/**
 * 历史联系人（selectSencePersonByCustId）
 */
public class HistoricalContacts extends BaseBean {
    private String personName;
    private String personTel;
    /**
     * Ties the contact to a place, using the same field name as Person's placeId.
     */
    private String placeId;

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
}
