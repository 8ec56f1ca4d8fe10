/*
 * Carries a phone number and a new password, both required by the only constructor and returned
 * unchanged, null included, by the getters.
 */
package com.iot.bean;

public class UpdatePassword {
    private String tel;
    private String newpwd;

    public UpdatePassword(String tel, String newpwd) {
        this.tel = tel;
        this.newpwd = newpwd;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNewpwd() {
        return newpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }
}
