/*
 * Holds three strings, comment, tkl and buyUrl, set and read independently with no checks; it does
 * not implement Serializable, unlike most beans in this package.
 */
package com.sdk.bean.resource;

public class MaterialUnionLink {
    private  String comment;

    private String tkl;

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    private String buyUrl;
}
