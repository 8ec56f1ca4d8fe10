/*
 * Request body for registering a customer, holding phone, password hash, email, address, name,
 * channel code, customer type and verification code. It does not extend BaseBean, and the only way
 * to build one is the all-arguments constructor.
 */
package com.iot.bean;

/**
 * 注册（register 的请求体）；loginPwd 为 MD5，custType 701 个人 702 企业
 */
public class Register {
    private String tel;
    private String loginPwd;
    private String email;
    private String address;
    private String custName;
    private String chnCode;
    /**
     * Held as text, so pass the code as a String such as "701", not as a number.
     */
    private String custType;
    private String vcode;

    /**
     * All eight arguments are positional Strings. Swapping two, say tel and email, still compiles
     * and sends the wrong data. The order is tel, password hash, email, address, name, channel
     * code, customer type, then verification code.
     */
    public Register(String tel, String loginPwd, String email, String address, String custName, String chnCode, String custType, String vcode) {
        this.tel = tel;
        this.loginPwd = loginPwd;
        this.email = email;
        this.address = address;
        this.custName = custName;
        this.chnCode = chnCode;
        this.custType = custType;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getChnCode() {
        return chnCode;
    }

    public void setChnCode(String chnCode) {
        this.chnCode = chnCode;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
