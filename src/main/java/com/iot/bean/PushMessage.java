/*
 * Holds one push-notification record: a phone number, an operation name, a success value, a flag
 * and an entry date, plus BaseBean's fields.
 */
package com.iot.bean;

/**
 * 推送记录（selectOperationInformation）
 */
public class PushMessage extends BaseBean {
    private String tel;
    private String operationName;
    /**
     * success and flag are plain Strings with no values fixed here, so compare their text with
     * equals rather than treating them as booleans.
     */
    private String success;
    private String flag;
    private String inDate;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }
}
