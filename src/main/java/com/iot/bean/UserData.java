/*
 * Holds one customer account record as plain fields with getters and setters, on top of BaseBean.
 * Every text field starts as an empty string and every date as the moment the object was built.
 * Text setters trim their input and pass null through unchanged, while date setters store the
 * given object as it is.
 */
package com.iot.bean;

import java.util.Date;

/**
 * The String fields start as "" rather than null, but any text setter given null stores null, so
 * after a set a reader cannot rely on a non-null value.
 */
public class UserData extends BaseBean{
    /**
     * 客户标识
     */
    private String custId = "";

    /**
     * 客户名称
     */
    private String custName= "";

    /**
     * 登录帐号
     */
    private String loginNo= "";

    /**
     * 登录密码
     */
    private String loginPwd= "";

    /**
     * 渠道代码
     */
    private String chnCode= "";

    /**
     * 客户地址
     */
    private String address= "";

    /**
     * 客户联系电话
     */
    private String tel= "";

    /**
     * 证件类型
     */
    private String idType= "";

    /**
     * 证件号码
     */
    private String idNumber= "";

    /**
     * 邮箱地址
     */
    private String email= "";

    /**
     * 创建工号
     */
    private String createStaffId= "";

    /**
     * 创建时间
     */
    private Date createDate= new Date();

    /**
     * 生效时间
     */
    private Date validDate= new Date();

    /**
     * 失效时间
     */
    private Date invalidDate= new Date();

    /**
     * 登录类型
     */
    private String loginType= "";

    /**
     * 客户类型
     */
    private String custType= "";

    /**
     * 备注
     */
    private String remark= "";

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        // Trimming turns "  C001 " into "C001"; the null test comes first because calling trim on
        // null would throw.
        this.custId = custId == null ? null : custId.trim();
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName == null ? null : custName.trim();
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo == null ? null : loginNo.trim();
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        // The password is trimmed like every other text field, so leading or trailing spaces in
        // the input are dropped before it is stored.
        this.loginPwd = loginPwd == null ? null : loginPwd.trim();
    }

    public String getChnCode() {
        return chnCode;
    }

    public void setChnCode(String chnCode) {
        this.chnCode = chnCode == null ? null : chnCode.trim();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel == null ? null : tel.trim();
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType == null ? null : idType.trim();
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber == null ? null : idNumber.trim();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email == null ? null : email.trim();
    }

    public String getCreateStaffId() {
        return createStaffId;
    }

    public void setCreateStaffId(String createStaffId) {
        this.createStaffId = createStaffId == null ? null : createStaffId.trim();
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this record.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        // Dates are stored without trimming or copying. Null is accepted and replaces the default,
        // which was the time of construction.
        this.createDate = createDate;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public Date getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(Date invalidDate) {
        // As with the other dates, nothing compares this value with validDate; any order of the
        // two is accepted.
        this.invalidDate = invalidDate;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType == null ? null : loginType.trim();
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType == null ? null : custType.trim();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }
}
