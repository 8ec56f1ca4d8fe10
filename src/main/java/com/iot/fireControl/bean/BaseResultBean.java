/*
 * Envelope for every reply from the fire-control server, holding a status string, an error text,
 * and a data object or list that is filled in separately.
 */
package com.iot.fireControl.bean;

import java.util.List;

/**
 * 消防服务器应答：isSuccess "1" 成功, "2" 登录超时, 其它显示 errorText。
 * data / list 由 PostManager 从应答的附加字段填入，不参与 Gson 解析。
 */
public class BaseResultBean {
    /**
     * Status is text, so compare with "1".equals(getIsSuccess()), which also stays false when the
     * field is absent.
     */
    private String isSuccess;
    private String errorText;
    /**
     * Raw Object and List types mean the caller must cast data, and each list element, to the
     * expected bean; a wrong cast fails only at runtime.
     */
    private transient Object data;
    private transient List list;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }
}
