/*
 * Holds a response envelope: a return code and message, list and object payloads kept as JSON
 * text, SMS and call counts, an execute flag, a token and a customer id. The typed getters pass a
 * raw payload field to fastjson's JSON.parseObject with a TypeReference or a Class, so parsing
 * happens on each call and nothing is cached. Some plain getters turn null into "" or "0";
 * CZListBean and DeviceMessage extend this class.
 */
package com.iot.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.Serializable;

/**
 * The public fields can be read directly or through accessors, and only the accessors apply the
 * null defaults.
 */
public class BaseBean implements Serializable{
    public String returnCode;
    public String responseList;
    public String returnList;
    public String responseObj;
    public String returnObj;
    public String returnMsg;
    private String smsCnt;
    private String callCnt;
    public String canExecute;
    public String token;

    public String getResponseList() {
        return responseList ==null ?"":responseList;
    }

    public String getReturnList() {
        return returnList ==null ?"":returnList;
    }

    public String getSmsCnt() {
        // Returns "0" for null, but setSmsCnt(null) stores "", so after that call this returns ""
        // instead.
        return (smsCnt ==null ?"0":smsCnt);
    }

    public void setSmsCnt(String smsCnt) {
        this.smsCnt = smsCnt==null ?"":smsCnt;
    }

    public String getCallCnt() {
        return (callCnt ==null ?"0":callCnt);
    }

    /**
     * Same pattern as setSmsCnt: null becomes "", which getCallCnt then returns instead of "0".
     */
    public void setCallCnt(String callCnt) {
        this.callCnt = callCnt==null ?"":callCnt;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Parses the raw field, not the ""-defaulted text from getResponseList(). The result comes
     * back typed by the argument.
     */
    public <T> T getResponseList(TypeReference<T> typeReference) {
        return JSON.parseObject(responseList, typeReference);
    }

    public <T> T getReturnList(TypeReference<T> typeReference) {
        return JSON.parseObject(returnList, typeReference);
    }

    public <T> T getResponseObj(TypeReference<T> typeReference) {
        return JSON.parseObject(responseObj, typeReference);
    }

    /**
     * The Class overloads suit plain types. The TypeReference versions are needed for generic
     * targets such as a List of beans, whose element type a Class cannot carry.
     */
    public <T> T getResponseObj(Class<T> clazz) {
        return JSON.parseObject(responseObj, clazz);
    }

    public <T> T getReturnObj(TypeReference<T> typeReference) {
        return JSON.parseObject(returnObj, typeReference);
    }

    public <T> T getReturnObj(Class<T> clazz) {
        return JSON.parseObject(returnObj, clazz);
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setResponseList(String responseList) {
        this.responseList = responseList;
    }

    public void setReturnList(String returnList) {
        this.returnList = returnList;
    }

    public String getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(String responseObj) {
        this.responseObj = responseObj;
    }

    public String getCanExecute() {
        return canExecute;
    }

    public void setCanExecute(String canExecute) {
        this.canExecute = canExecute;
    }

    public String getReturnObj() {
        return returnObj;
    }

    public void setReturnObj(String returnObj) {
        this.returnObj = returnObj;
    }
}
