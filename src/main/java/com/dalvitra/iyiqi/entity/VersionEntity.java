/*
 * Read-only version record of code, name, download url and update text, all strings, even
 * versionCode; nothing here assigns them, so unset ones read null.
 */
package com.dalvitra.iyiqi.entity;

public class VersionEntity {
    private String versionCode;
    private String versionName;
    private String url;
    private String updateContent;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
