/*
 * Serializable holder for an update offer: the new version string, its description, a download
 * address and an int force value, each behind a plain getter and setter. Nothing here compares
 * versions or reads force, so any meaning of these values lies with the caller.
 */
package com.sdk.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    private String newVersion;
    private String newVersionDesc;
    private String downloadUrl;
    private int force;

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getNewVersionDesc() {
        return newVersionDesc;
    }

    public void setNewVersionDesc(String newVersionDesc) {
        this.newVersionDesc = newVersionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }
}
