/*
 * Models a list of product entries plus a long minId value kept beside the list. Each
 * DyProductListBean entry pairs one ProductInfoBean, with commission, coupon, price, mall and shop
 * fields, with one VideoInfoBean, with video text, URLs and counts. Every class is a plain mutable
 * bean with no validation, so each field keeps whatever was last set, and unset fields stay null,
 * 0 or false. Every nested class implements Serializable, which Java serialization needs to write
 * the whole tree from the outer object.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the serialization runtime derives one from the class
 * structure, so adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
public class DouyinList implements Serializable {

    private long minId;
    /**
     * Declared as List, which is not itself Serializable; serializing this object works only when
     * the assigned list implementation and every element are serializable, as with an ArrayList of
     * DyProductListBean.
     */
    private List<DyProductListBean> dyProductList;


    public long getMinId() {
        return minId;
    }

    public void setMinId(long minId) {
        this.minId = minId;
    }

    /**
     * Returns the stored list itself, or null if none was set, so edits to the returned list
     * change this object's contents.
     */
    public List<DyProductListBean> getDyProductList() {
        return dyProductList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through here.
     */
    public void setDyProductList(List<DyProductListBean> dyProductList) {
        this.dyProductList = dyProductList;
    }

    /**
     * Static, so an entry can be created without an enclosing list object, which lets
     * reflection-based tools build entries directly.
     */
    public static class DyProductListBean implements Serializable {

        /**
         * Stays null until set and nothing here creates a default, so code calling
         * getProductInfo().getTitle() must check for null first.
         */
        private ProductInfoBean productInfo;
        private VideoInfoBean videoInfo;

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ProductInfoBean productInfo) {
            this.productInfo = productInfo;
        }

        public VideoInfoBean getVideoInfo() {
            return videoInfo;
        }

        public void setVideoInfo(VideoInfoBean videoInfo) {
            this.videoInfo = videoInfo;
        }

        /**
         * Stores commission, coupon amount, prices and volume exactly as set; nothing here
         * converts, scales or range-checks them.
         */
        public static class ProductInfoBean implements Serializable {

            private long commission;
            /**
             * commissionRate is an int while commission is a long, and nothing links the two, so
             * setting one never updates the other.
             */
            private int commissionRate;
            private long couponAmount;
            /**
             * Coupon start and end times are independent longs; nothing checks that the end comes
             * after the start.
             */
            private long couponEndTime;
            private String couponLink;
            private long couponStartTime;
            private String img;
            private String itemId;
            private String link;
            private int mallId;
            private String mallName;
            private int mallType;
            private long oriPrice;
            /**
             * qiangType is a long here but an int in GoodsStore and Nine.SearchProductListBean, so
             * copying it across needs an explicit cast that keeps only the low 32 bits:
             * 4294967297L becomes 1.
             */
            private long qiangType;
            private long realPrice;
            private String shopId;
            private String title;
            private String unionName;
            private int userType;
            /**
             * volumn keeps that spelling; reflection-based tools see a property named volumn, so
             * renaming it changes the name they read and write.
             */
            private long volumn;


            public long getCommission() {
                return commission;
            }

            public void setCommission(long commission) {
                this.commission = commission;
            }

            public int getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(int commissionRate) {
                this.commissionRate = commissionRate;
            }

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

            public String getCouponLink() {
                return couponLink;
            }

            public void setCouponLink(String couponLink) {
                this.couponLink = couponLink;
            }

            public long getCouponStartTime() {
                return couponStartTime;
            }

            public void setCouponStartTime(long couponStartTime) {
                this.couponStartTime = couponStartTime;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getMallId() {
                return mallId;
            }

            public void setMallId(int mallId) {
                this.mallId = mallId;
            }

            public String getMallName() {
                return mallName;
            }

            public void setMallName(String mallName) {
                this.mallName = mallName;
            }

            public int getMallType() {
                return mallType;
            }

            public void setMallType(int mallType) {
                this.mallType = mallType;
            }

            public long getOriPrice() {
                return oriPrice;
            }

            public void setOriPrice(long oriPrice) {
                this.oriPrice = oriPrice;
            }

            public long getQiangType() {
                return qiangType;
            }

            public void setQiangType(long qiangType) {
                this.qiangType = qiangType;
            }

            public long getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(long realPrice) {
                this.realPrice = realPrice;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public long getVolumn() {
                return volumn;
            }

            public void setVolumn(long volumn) {
                this.volumn = volumn;
            }
        }

        /**
         * Holds video text, URLs, a like flag and long like and share counts for one entry; the
         * counts are stored as given and never incremented here.
         */
        public static class VideoInfoBean implements Serializable {

            private String dynamicImage;
            private String firstFrame;
            private String guideArticle;
            /**
             * The field isLike is exposed through isLike() and setLike(boolean), so JavaBeans
             * introspection reports a boolean property named like, while tools that read fields
             * directly see isLike.
             */
            private boolean isLike;
            private String shareUrl;
            private long videoLikeCount;
            private long videoShareCount;
            private String videoTitle;
            private String videoUrl;

            public String getDynamicImage() {
                return dynamicImage;
            }

            public void setDynamicImage(String dynamicImage) {
                this.dynamicImage = dynamicImage;
            }

            public boolean isLike() {
                return isLike;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public void setLike(boolean like) {
                isLike = like;
            }

            public String getGuideArticle() {
                return guideArticle;
            }

            public void setGuideArticle(String guideArticle) {
                this.guideArticle = guideArticle;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public void setFirstFrame(String firstFrame) {
                this.firstFrame = firstFrame;
            }

            public long getVideoLikeCount() {
                return videoLikeCount;
            }

            public void setVideoLikeCount(long videoLikeCount) {
                this.videoLikeCount = videoLikeCount;
            }

            public long getVideoShareCount() {
                return videoShareCount;
            }

            public void setVideoShareCount(long videoShareCount) {
                this.videoShareCount = videoShareCount;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
