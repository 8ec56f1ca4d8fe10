/*
 * Holds a call count and an SMS count as strings, overriding accessors declared in BaseBean.
 * Getters read null as "0" and setters store null as an empty string, so a count set to null reads
 * back as an empty string while one never set reads back as "0".
 */
package com.iot.obd.bean;

import com.iot.bean.BaseBean;

/**
 * @description 短信和电话总和
 */
public class AlertClass extends BaseBean {

    /**
     * CALLCNT : 12
     * SMSCNT : 1
     */
    private String callCnt;
    private String smsCnt;

    /**
     * Returns "0" only while the field is still null; an empty string stored by the setter is
     * returned as is.
     */
    @Override
    public String getSmsCnt() {
        return smsCnt == null ? "0" : smsCnt;
    }

    @Override
    public void setSmsCnt(String smsCnt) {
        this.smsCnt = smsCnt == null ? "" : smsCnt;
    }

    @Override
    public String getCallCnt() {
        return callCnt == null ? "0" : callCnt;
    }

    @Override
    public void setCallCnt(String callCnt) {
        this.callCnt = callCnt == null ? "" : callCnt;
    }
}
