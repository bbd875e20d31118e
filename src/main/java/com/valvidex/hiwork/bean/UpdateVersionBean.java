/*
 * Carries the result of a version check: the newest and current version strings, the download
 * link, the update notes and the file name. Every getter returns a non-null string: an empty
 * string for missing values, except the file name, which has its own default.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

/***********************************************
 * description: 检查新版本bean
 */
public class UpdateVersionBean implements Serializable {

    /**********
     * apkVersion : string
     * currentVersion : string
     * apkUrl : string
     * apkUpdateDesc : string
     * apkName : string
     *********/

    private String apkVersion;
    private String currentVersion;
    private String apkUrl;
    private String apkUpdateDesc;
    private String apkName;


    public String getApkVersion() {
        // Versions are kept as strings and never compared here; deciding whether an update is
        // needed is left to callers.
        return apkVersion == null ? "" : apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getCurrentVersion() {
        return currentVersion == null ? "" : currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getApkUrl() {
        return apkUrl == null ? "" : apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkUpdateDesc() {
        return apkUpdateDesc == null ? "" : apkUpdateDesc;
    }

    public void setApkUpdateDesc(String apkUpdateDesc) {
        this.apkUpdateDesc = apkUpdateDesc;
    }

    public String getApkName() {
        // Only null falls back to a fixed default name; an empty string that was set explicitly is
        // returned unchanged.
        return apkName == null ? "HiWork" : apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

}
