/*
 * Holds one product's data as a plain mutable bean. Each field is private and reached through a
 * getter and setter pair that reads or writes it with no checks or conversion. Four static nested
 * beans carry the custom tag entries, links, tag image and shop scores that the outer fields refer
 * to. Fields left unset keep Java defaults, so a partly filled instance reads 0 for numbers and
 * null for strings, lists and nested beans. The outer class and every nested class implement
 * Serializable, so the whole object graph can be written with Java serialization.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * A product; list, search, detail and detail3rd replies each fill part of the fields.
 */
public class Goods implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class shape.
     * Adding, removing or retyping any field here changes that value, and previously serialized
     * Goods instances then fail to deserialize with InvalidClassException.
     */
    private long id;
    private String goods_id;
    private String prod_name;
    private String prod_pic;
    private String prod_url;
    /**
     * shop_id is an int here, while the other beans in this package keep the shop id as a String,
     * so copying it between them needs an explicit conversion.
     */
    private int shop_id;
    private int userType;
    private String sellerNick;
    private String merchant_name;
    /**
     * The price, coupon and commission amounts are longs stored as given. prod_price_txt is a
     * separate text field, and nothing in this class keeps it in step with prod_price.
     */
    private long prod_price;
    private String prod_price_txt;
    private long discounted_price;
    private long coupon_amount;
    private long own_commission;
    private long up_commission;
    private int volume;
    private long pv;
    private int expired;
    private int freeGoods;
    private String description;
    private String guideArticle;
    private String update_time_dis;
    private String coupon_expiry_begin;
    private String coupon_expiry_end;
    /**
     * The list getters return the stored reference itself, and the setters keep the list passed
     * in, so a caller that mutates a returned list changes this Goods. To serialize, the stored
     * list instance must itself be serializable, since the List type does not guarantee it.
     */
    private List<String> multi_image;
    private List<String> tags;
    private List<CusTagListBean> cusTagList;
    private List<LinksBean> links;
    private TagBean tag;
    private ShopScopeBean shopScope;
    private long timeStamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Accessor names copy the field names, underscores included. Under JavaBeans naming,
     * getGoods_id and setGoods_id expose a property called goods_id, so renaming either accessor
     * changes that property name for any tool that maps by accessor.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getProd_pic() {
        return prod_pic;
    }

    public void setProd_pic(String prod_pic) {
        this.prod_pic = prod_pic;
    }

    public String getProd_url() {
        return prod_url;
    }

    public void setProd_url(String prod_url) {
        this.prod_url = prod_url;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public long getProd_price() {
        return prod_price;
    }

    public void setProd_price(long prod_price) {
        this.prod_price = prod_price;
    }

    public String getProd_price_txt() {
        return prod_price_txt;
    }

    public void setProd_price_txt(String prod_price_txt) {
        this.prod_price_txt = prod_price_txt;
    }

    public long getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(long discounted_price) {
        this.discounted_price = discounted_price;
    }

    public long getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(long coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public long getOwn_commission() {
        return own_commission;
    }

    public void setOwn_commission(long own_commission) {
        this.own_commission = own_commission;
    }

    public long getUp_commission() {
        return up_commission;
    }

    public void setUp_commission(long up_commission) {
        this.up_commission = up_commission;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    /**
     * expired and freeGoods are ints, not booleans, so callers compare them against integer
     * values; both read 0 when never set.
     */
    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public int getFreeGoods() {
        return freeGoods;
    }

    public void setFreeGoods(int freeGoods) {
        this.freeGoods = freeGoods;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGuideArticle() {
        return guideArticle;
    }

    public void setGuideArticle(String guideArticle) {
        this.guideArticle = guideArticle;
    }

    public String getUpdate_time_dis() {
        return update_time_dis;
    }

    public void setUpdate_time_dis(String update_time_dis) {
        this.update_time_dis = update_time_dis;
    }

    public String getCoupon_expiry_begin() {
        return coupon_expiry_begin;
    }

    public void setCoupon_expiry_begin(String coupon_expiry_begin) {
        this.coupon_expiry_begin = coupon_expiry_begin;
    }

    public String getCoupon_expiry_end() {
        return coupon_expiry_end;
    }

    public void setCoupon_expiry_end(String coupon_expiry_end) {
        this.coupon_expiry_end = coupon_expiry_end;
    }

    public List<String> getMulti_image() {
        return multi_image;
    }

    public void setMulti_image(List<String> multi_image) {
        this.multi_image = multi_image;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<CusTagListBean> getCusTagList() {
        return cusTagList;
    }

    public void setCusTagList(List<CusTagListBean> cusTagList) {
        this.cusTagList = cusTagList;
    }

    public List<LinksBean> getLinks() {
        return links;
    }

    public void setLinks(List<LinksBean> links) {
        this.links = links;
    }

    public TagBean getTag() {
        return tag;
    }

    public void setTag(TagBean tag) {
        this.tag = tag;
    }

    public ShopScopeBean getShopScope() {
        return shopScope;
    }

    public void setShopScope(ShopScopeBean shopScope) {
        this.shopScope = shopScope;
    }

    /**
     * timeStamp defaults to 0 when never set, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * This class is static, so it holds no reference to an enclosing Goods and can be created and
     * serialized on its own. It must stay Serializable because cusTagList holds instances of it;
     * serializing a Goods with a non-serializable element would throw NotSerializableException.
     */
    public static class CusTagListBean implements Serializable {

        private String text;
        private String textColor;
        private String borderColor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }
    }

    /**
     * type is an int with no checks and defaults to 0. title and link are stored exactly as set.
     */
    public static class LinksBean implements Serializable {

        private String title;
        private String link;
        private int type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * width and height are ints that default to 0, so an unset tag reads as 0 by 0.
     */
    public static class TagBean implements Serializable {

        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * The three scores are kept as strings rather than numbers, so any numeric comparison needs
     * the caller to parse them, and a null score stays null.
     */
    public static class ShopScopeBean implements Serializable {

        private String desc_score;
        private String post_score;
        private String serv_score;

        public String getDesc_score() {
            return desc_score;
        }

        public void setDesc_score(String desc_score) {
            this.desc_score = desc_score;
        }

        public String getPost_score() {
            return post_score;
        }

        public void setPost_score(String post_score) {
            this.post_score = post_score;
        }

        public String getServ_score() {
            return serv_score;
        }

        public void setServ_score(String serv_score) {
            this.serv_score = serv_score;
        }
    }
}
