/*
 * Holds a goods id, a position id and several link forms as independent strings in one
 * serializable bean: tbpwd, appUrl, url, and a mini app id with its page path. Each setter stores
 * its value unchanged and each getter returns it, or null when unset.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class UnionLink implements Serializable {

    private String goodsId;
    private String positionId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getTbpwd() {
        return tbpwd;
    }

    public void setTbpwd(String tbpwd) {
        this.tbpwd = tbpwd;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getMiniAppPagePath() {
        return miniAppPagePath;
    }

    public void setMiniAppPagePath(String miniAppPagePath) {
        this.miniAppPagePath = miniAppPagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The same link strings appear in UnionLink3D.UnionLinkBean, which also has shortUrl; copying
     * between the two goes field by field, since neither type refers to the other.
     */
    private String miniAppId;
    private String tbpwd;
    private String appUrl;
    private String miniAppPagePath;
    private String url;
}
