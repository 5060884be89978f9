/*
 * Pairs promotion data for one goods item with the links generated for it, as two nested
 * serializable beans held by one outer object. PromotionInfoBean carries coupon counts and times,
 * prices, promotion values, seller and volume; UnionLinkBean carries link strings, a mini app id
 * and page path, and a position id. The outer getters return the nested objects themselves, so
 * callers change them in place, and both start null until set. No method computes or checks any
 * value.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes when fields change, and previously
 * serialized copies then fail to read.
 */
public class UnionLink3D implements Serializable {

    /**
     * Serializing the outer object also serializes this field and unionLink, which works because
     * both nested classes implement Serializable; a null field is written as null.
     */
    private PromotionInfoBean promotionInfo;
    private UnionLinkBean unionLink;

    public PromotionInfoBean getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(PromotionInfoBean promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public UnionLinkBean getUnionLink() {
        return unionLink;
    }

    public void setUnionLink(UnionLinkBean unionLink) {
        this.unionLink = unionLink;
    }

    /**
     * Static nested, so it can be built without a UnionLink3D instance; fill it in and pass it to
     * setPromotionInfo to attach it.
     */
    public static class PromotionInfoBean implements Serializable {

        /**
         * couponAmount, the prices and the promotion values are long and kept as set; none is
         * derived from another, so qhFinalPrice, reservePrice and zkFinalPrice must each be set on
         * their own.
         */
        private long couponAmount;
        private long couponEndTime;
        private String couponInfo;
        /**
         * couponRemainCount and couponTotalCount are independent; nothing keeps the remaining
         * count at or below the total.
         */
        private long couponRemainCount;
        private long couponStartTime;
        private long couponTotalCount;
        /**
         * couponType and userType are int while the counts and times are long; an unset value of
         * either type reads as 0, the same as an explicit 0.
         */
        private int couponType;
        private String goodsId;
        private String goodsName;
        private int mallId;
        private long pcPromotion;
        private String picUrl;
        private long qhFinalPrice;
        private long reservePrice;
        private String sellerNick;
        private String unionName;
        private int userType;
        /**
         * Named volume here, while GoodsStore and the other product beans use volumn, so copying
         * by property name does not carry this value across.
         */
        private long volume;
        /**
         * wirlessPromotion keeps that spelling; tools working by name see wirlessPromotion, and
         * renaming it changes that name.
         */
        private long wirlessPromotion;
        private long zkFinalPrice;

        public long getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
        }

        public long getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(long couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(String couponInfo) {
            this.couponInfo = couponInfo;
        }

        public long getCouponRemainCount() {
            return couponRemainCount;
        }

        public void setCouponRemainCount(long couponRemainCount) {
            this.couponRemainCount = couponRemainCount;
        }

        public long getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(long couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public long getCouponTotalCount() {
            return couponTotalCount;
        }

        public void setCouponTotalCount(long couponTotalCount) {
            this.couponTotalCount = couponTotalCount;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getMallId() {
            return mallId;
        }

        public void setMallId(int mallId) {
            this.mallId = mallId;
        }

        public long getPcPromotion() {
            return pcPromotion;
        }

        public void setPcPromotion(long pcPromotion) {
            this.pcPromotion = pcPromotion;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public long getQhFinalPrice() {
            return qhFinalPrice;
        }

        public void setQhFinalPrice(long qhFinalPrice) {
            this.qhFinalPrice = qhFinalPrice;
        }

        public long getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(long reservePrice) {
            this.reservePrice = reservePrice;
        }

        public String getSellerNick() {
            return sellerNick;
        }

        public void setSellerNick(String sellerNick) {
            this.sellerNick = sellerNick;
        }

        public String getUnionName() {
            return unionName;
        }

        public void setUnionName(String unionName) {
            this.unionName = unionName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public long getVolume() {
            return volume;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }

        public long getWirlessPromotion() {
            return wirlessPromotion;
        }

        public void setWirlessPromotion(long wirlessPromotion) {
            this.wirlessPromotion = wirlessPromotion;
        }

        public long getZkFinalPrice() {
            return zkFinalPrice;
        }

        public void setZkFinalPrice(long zkFinalPrice) {
            this.zkFinalPrice = zkFinalPrice;
        }
    }

    /**
     * Static nested link holder that shares appUrl, miniAppId, miniAppPagePath, positionId, tbpwd
     * and url with the top-level UnionLink and adds shortUrl, but has no goodsId, which sits in
     * PromotionInfoBean instead.
     */
    public static class UnionLinkBean implements Serializable {

        private String appUrl;
        private String shortUrl;
        private String miniAppId;
        private String miniAppPagePath;
        private String positionId;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        private String tbpwd;
        private String url;

        public String getTbpwd() {
            return tbpwd;
        }


        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public String getMiniAppId() {
            return miniAppId;
        }

        public void setMiniAppId(String miniAppId) {
            this.miniAppId = miniAppId;
        }

        public String getMiniAppPagePath() {
            return miniAppPagePath;
        }

        public void setMiniAppPagePath(String miniAppPagePath) {
            this.miniAppPagePath = miniAppPagePath;
        }

        /**
         * setTbpwd sits apart from getTbpwd, but together they still form the bean property tbpwd
         * for introspection.
         */
        public void setTbpwd(String tbpwd) {
            this.tbpwd = tbpwd;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
