/*
 * Title and price text for a product card. money is a String, so parse it before doing any
 * arithmetic.
 */
package com.iot.bean;

/**
 * 首页热销产品
 */
public class SellWellBean {
    private String title;
    private String money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
