/*
 * Holds the content of a share action as plain strings: a title and subtitle, image addresses, a
 * page link, and fields for a mini app id and page. The nested Goods type is separate data about
 * one product. Share has no field of type Goods, so the two are filled and passed around
 * independently. Every member is a bare getter or setter with no validation, so unset strings stay
 * null and unset numbers stay zero.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class Share implements Serializable {

    private String title;
    private String subtitle;
    private String imgUrl;
    private String shareH5Url;
    /**
     * hdImage sits beside imgUrl as a second image reference; nothing here chooses between them,
     * so the caller decides which one to use.
     */
    private String hdImage;
    private String miniAppId;
    private String miniHhId;
    private String miniPageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }

    public String getHdImage() {
        return hdImage;
    }

    public void setHdImage(String hdImage) {
        this.hdImage = hdImage;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getMiniHhId() {
        return miniHhId;
    }

    public void setMiniHhId(String miniHhId) {
        this.miniHhId = miniHhId;
    }

    public String getMiniPageUrl() {
        return miniPageUrl;
    }

    public void setMiniPageUrl(String miniPageUrl) {
        this.miniPageUrl = miniPageUrl;
    }

    /**
     * Product data for a share card. The price appears twice: once as the formatted priceText
     * string and again in the numeric originalPrice, couponAmount and commsion longs. Nothing
     * keeps the string in step with the numbers, so whoever sets one must update the other.
     */
    public static class Goods implements Serializable {

        private String name;
        private String avatar;
        private String prodName;
        private int userType;
        private int mallId;
        private String priceText;
        private long originalPrice;
        private long couponAmount;
        /**
         * Spelled commsion, unlike the commission field in Search.ElementsBean; its accessors are
         * getCommsion and setCommsion, so any name-based mapping must use this exact spelling.
         */
        private long commsion;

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

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getMallId() {
            return mallId;
        }

        public void setMallId(int mallId) {
            this.mallId = mallId;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
        }

        public long getCommsion() {
            return commsion;
        }

        public void setCommsion(long commsion) {
            this.commsion = commsion;
        }
    }
}
