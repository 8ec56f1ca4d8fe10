/*
 * Request body for resetting a password, holding the phone number, the new password hash and a
 * verification code.
 */
package com.iot.bean;

/**
 * 找回密码（resetPwd 的请求体）；loginPwd 为新密码的 MD5
 */
public class ResetPwd {
    private String tel;
    private String loginPwd;
    private String vcode;

    /**
     * The order is tel, password hash, vcode. All three are Strings, so a swapped argument is not
     * caught at compile time.
     */
    public ResetPwd(String tel, String loginPwd, String vcode) {
        this.tel = tel;
        this.loginPwd = loginPwd;
        this.vcode = vcode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
