/*
 * Groups a poster's name, avatar, content and qrcode strings with the Goods it shows. getGoods
 * returns the same Goods reference that was set, so serializing a poster writes that whole Goods
 * graph, and an unset goods stays null.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class GoodsPoster implements Serializable {

    private String name;
    private String avatar;
    private String content;
    private String qrcode;
    private Goods goods;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }
}
