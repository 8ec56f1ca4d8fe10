/*
 * Request body for signing in, holding a login number and a password hash.
 */
package com.iot.bean;

/**
 * 登录（login 的请求体）；loginPwd 为 MD5
 */
public class Login {
    private String loginNo;
    private String loginPwd;

    /**
     * The only constructor takes both values, so a Login cannot be built empty in code; the
     * setters allow either value to be replaced later.
     */
    public Login(String loginNo, String loginPwd) {
        this.loginNo = loginNo;
        this.loginPwd = loginPwd;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }
}
