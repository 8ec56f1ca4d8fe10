/*
 * Holds the latest version string and its download URL. It shares a simple name with
 * com.iot.bean.AppVersion but has different fields and no base class.
 */
package com.iot.fireControl.bean;

/**
 * getVersion 应答：最新版本号及下载地址。
 */
public class AppVersion {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
