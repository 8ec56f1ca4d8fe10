/*
 * Extends the response envelope with an id, a command and a check flag, and each getter turns null
 * into "".
 */
package com.iot.bean;

public class CZListBean extends  BaseBean {
    String znId;
    String command;
    /**
     * Starts as "0", but setClick_ischeck(null) makes the getter return "" instead.
     */
    String click_ischeck = "0";

    public String getZnId() {
        return znId ==null ?"":znId;
    }

    public void setZnId(String znId) {
        this.znId = znId;
    }

    public String getCommand() {
        return command ==null ?"":command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getClick_ischeck() {
        return click_ischeck ==null ?"":click_ischeck;
    }

    public void setClick_ischeck(String click_ischeck) {
        this.click_ischeck = click_ischeck;
    }
}
