/*
 * Serializable holder for one upload: its local path, where it ended up (URL and host), its type,
 * progress and status numbers, and a cancel flag. Every field goes through a getter and setter
 * pair with no checks, so fields are null, 0 or false until set.
 */
package com.sdk.bean;

import java.io.Serializable;

/**
 * A file to upload and its upload state.
 */
public class Attachment implements Serializable {

    /**
     * fileUrl and imgHost are stored separately; nothing here joins them into one address.
     */
    private String fileUrl;
    private String imgHost;
    private String localFilePath;
    private int type;
    private int progress;
    private int status;
    private boolean isUploadCancel;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getImgHost() {
        return imgHost;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getIsUploadCancel() {
        return isUploadCancel;
    }

    public void setIsUploadCancel(boolean isUploadCancel) {
        this.isUploadCancel = isUploadCancel;
    }
}
