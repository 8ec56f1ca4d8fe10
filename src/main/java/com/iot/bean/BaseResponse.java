/*
 * Holds a server reply: a return code, a message, an execute flag and two payloads kept as raw
 * JSON text. Callers decode the payloads with fastjson only when they ask for them.
 */
package com.iot.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private String returnCode;
    private String returnMsg;
    private String responseList;
    private String canExecute;
    private String responseObj;

    /**
     * Parses the stored list text again on every call. It uses the caller's TypeReference, so a
     * generic type such as a list of beans keeps its element type.
     */
    public Object getResponseList(TypeReference typeReference) {
        return JSON.parseObject(responseList,typeReference);
    }

    /**
     * Decodes the object text into the given class, while the no-argument overload below returns
     * the same text undecoded.
     */
    public Object getResponseObj(Class<?> clazz) {
        return JSON.parseObject(responseObj, clazz);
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
}
