/*
 * Describes one enterprise customer listed under a channel: a name and a telephone number, with
 * the other fields inherited from BaseBean.
 */
package com.iot.bean;

/**
 * 渠道下的企业用户（queryCustInfoByChnCode 列表项）；custId 在 BaseBean
 */
public class ChnUser extends BaseBean {
    private String custName;
    private String tel;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
