/*
 * Stores two address strings, url and appUrl, plus an int shopId. Unlike Search.ElementsBean,
 * which keeps shopId as a String, this type needs a numeric value.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class ZeroGoods implements Serializable {

    private String url;
    private String appUrl;
    private int shopId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
