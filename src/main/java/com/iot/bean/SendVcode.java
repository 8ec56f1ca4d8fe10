/*
 * Carries a phone number and a usingFor value, both set through the only constructor; the getters
 * return them unchanged, null included.
 */
package com.iot.bean;

public class SendVcode extends BaseBean{
    private String tel;
    private String usingFor;

    public SendVcode(String tel, String usingFor) {
        this.tel = tel;
        this.usingFor = usingFor;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUsingFor() {
        return usingFor;
    }

    public void setUsingFor(String usingFor) {
        this.usingFor = usingFor;
    }
}
