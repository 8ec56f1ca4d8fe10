/*
 * Carries the result of a version query: a version code, a display name, a download URL and
 * release notes, plus whatever BaseBean contributes.
 */
package com.iot.bean;

/**
 * getVersion 的 responseObj
 */
public class AppVersion extends BaseBean {
    /**
     * Held as a String, so a caller must parse it to a number before comparing it with an
     * installed code.
     */
    private String versionCode;    // 版本号，与已安装的 versionCode 比较
    private String versionName;
    private String url;    // apk 下载地址
    private String desc;    // 更新说明

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
