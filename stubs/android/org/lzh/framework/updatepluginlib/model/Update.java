/*
 * Stand-in for UpdatePlugin's Update (org.lzh.framework.updatepluginlib.model.Update, yjfnypeu),
 * which is not served here: one available version.
 */
package org.lzh.framework.updatepluginlib.model;

/**
 * An available version of the app.
 */
public class Update {

    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;
    private boolean ignore;
    private String md5;

    /**
     * Where the package is downloaded from.
     */
    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * What the version brings.
     */
    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * Whether the user must update.
     */
    public void setForced(boolean forced) {
        this.forced = forced;
    }

    /**
     * Whether the user may skip this version.
     */
    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    /**
     * The package's MD5, or null to check none.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
