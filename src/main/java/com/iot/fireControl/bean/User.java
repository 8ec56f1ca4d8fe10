package com.iot.fireControl.bean;

/**
 * 消防平台用户(userLogon 请求体 / appLogin 应答)，字段同本模块登录信息 loginNo、loginName、token。
 */
public class User {
    private String loginNo;
    private String loginName;
    private String token;

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
