/*
 * Carries version-check data: a version and a current version string, an APK name, a download URL
 * and a description. The version, currentVersion and apkName getters return an empty string for
 * null, while downUrl and desc come back as stored and may be null.
 */
package com.lanletix.platform.ui.ui_pdaplatform.entity;

import java.io.Serializable;

public class FreeUI_VersionEntity implements Serializable {
    private String version;
    private String currentVersion;
    private String apkName;
    private String downUrl;
    private String desc;

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCurrentVersion() {
        return currentVersion == null ? "" : currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getApkName() {
        return apkName == null ? "" : apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    /**
     * Unlike version, currentVersion and apkName, this returns null when unset, so check it before
     * use.
     */
    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
