/*
 * One row of a command list: command settings such as a custom interval, an overspeed limit, an
 * overtime count and a fatigue-driving duration, plus the command name, status, send time, sent
 * content and device response. Fields are public and setters store values as given, null included;
 * only the getters turn null into an empty string. So a field set to null still holds null when
 * read directly, while its getter returns an empty string.
 */
package com.iot.obd.bean;

/**
 * @description 指令列表
 */
public class DirectiveListBean {
    /**
     * 自定义时间间隔时间
     */
    public String timeInterval;

    /**
     * id
     */
    public String id;

    /**
     * 超速时间
     */
    public String overSpeed;

    /**
     * 超时限次数
     */
    public String overTimes;

    /**
     * 疲劳驾驶连续时间
     */
    public String driveTimes;

    /**
     * comm_name : GPRS切WIFI
     * command_status : 2
     * down_time : 2018-02-21 14:32:19
     * down_content : 点火控制IO口ACC口控制2
     * response_result : 点火控制失败{"ACC口":"..."},{"IO":"..."}
     */

    public String commName;
    /**
     * Status is text, such as 2 in the sample above; nothing here maps it to a meaning.
     */
    public String commandStatus;
    public String downTime;
    public String downContent;
    /**
     * The response can mix free text with brace-delimited pairs, as in the sample; it is stored
     * whole and not parsed.
     */
    public String responseResult;

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Unlike the getter, this setter keeps a null, so after setId(null) the public field holds
     * null while getId() returns an empty string.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTimeInterval() {
        return timeInterval == null ? "" : timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getOverSpeed() {
        return overSpeed == null ? "" : overSpeed;
    }

    public void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }

    public String getOverTimes () {
        return overTimes == null ? "" : overTimes;
    }

    public void setOverTimes (String overTimes) {
        this.overTimes = overTimes;
    }

    public String getDriveTimes() {
        return driveTimes == null ? "" : driveTimes;
    }

    public void setDriveTimes(String driveTimes) {
        this.driveTimes = driveTimes;
    }

    public String getCommName() {
        return commName == null ? "" : commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCommandStatus() {
        return commandStatus == null ? "" : commandStatus;
    }

    public void setCommandStatus(String commandStatus) {
        this.commandStatus = commandStatus;
    }

    /**
     * The send time stays a plain string like the sample's date-time text; no date parsing or
     * format check happens here.
     */
    public String getDownTime() {
        return downTime == null ? "" : downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getDownContent() {
        return downContent == null ? "" : downContent;
    }

    public void setDownContent(String downContent) {
        this.downContent = downContent;
    }

    public String getResponseResult() {
        return responseResult == null ? "" : responseResult;
    }

    public void setResponseResult(String responseResult) {
        this.responseResult = responseResult;
    }

}
