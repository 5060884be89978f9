/*
 * Holds an upload token string and an image host string side by side; both are null until set, and
 * nothing ties them together.
 */
package com.sdk.bean.system;

import java.io.Serializable;

public class QiniuToken implements Serializable {

    private String uploadToken;
    private String imgHost;

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public String getImgHost() {
        return imgHost;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }
}
