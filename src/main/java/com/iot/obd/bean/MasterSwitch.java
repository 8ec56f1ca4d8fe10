/*
 * Three master switches for call, app and SMS notice, kept as strings with no null handling, so
 * unset switches read back as null and callers get the raw text.
 */
package com.iot.obd.bean;

/**
 * @description 保存总开关数据
 */
public class MasterSwitch  {

   private String IS_CALL;

   private String IS_APP;

   private String IS_SMS;

    public String getIS_CALL() {
        return IS_CALL;
    }

    public void setIS_CALL(String IS_CALL) {
        this.IS_CALL = IS_CALL;
    }

    public String getIS_APP() {
        return IS_APP;
    }

    public void setIS_APP(String IS_APP) {
        this.IS_APP = IS_APP;
    }

    public String getIS_SMS() {
        return IS_SMS;
    }

    public void setIS_SMS(String IS_SMS) {
        this.IS_SMS = IS_SMS;
    }
}
