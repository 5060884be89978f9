/*
 * Wraps a list of elements, each pairing a post (author, content, images, media) with a product's
 * identity and prices. Elements go in through setElements and come out through getElements with no
 * copying or filtering. Both classes are plain Serializable beans whose fields stay 0 or null
 * until set.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

public class GoodsLib implements Serializable {

    /**
     * getElements returns the stored list itself, and setElements keeps the reference passed in,
     * so a caller adding or removing elements changes this GoodsLib. A null list stays null, and
     * for serialization the list implementation must itself be serializable.
     */
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * This class is static, so each element holds no reference to an enclosing GoodsLib and can be
     * serialized by itself. Its first ten fields have the same names and types as
     * Material.ElementsBean, but the two are unrelated types, and an instance of one cannot be
     * assigned to the other.
     */
    public static class ElementsBean implements Serializable {

        private long id;
        private String author;
        private String avatar;
        private String content;
        private String model;
        /**
         * createOn and hotTime are longs with no unit handling here; both read 0 when never set.
         */
        private long createOn;
        private List<String> imageList;
        /**
         * medias is a single String, while imageList is a List<String>; this class does no
         * splitting or parsing of medias.
         */
        private String medias;
        private String mediaPoster;
        private int shareNum;
        /**
         * productId is a long here, while Goods keeps goods_id as a String, so matching the two
         * needs a conversion.
         */
        private long productId;
        private String productName;
        private int mallId;
        private String coverImg;
        /**
         * originalPrice, qhPrice, couponPrice and promotion are separate longs. Nothing here
         * computes one from the others, so whoever fills the bean must keep them consistent.
         */
        private long originalPrice;
        private long qhPrice;
        private long couponPrice;
        private long promotion;
        private String recommendTxt;
        private String h5Url;
        private long hotTime;
        /**
         * expired is an int, not a boolean, and reads 0 when unset.
         */
        private int expired;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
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

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getMedias() {
            return medias;
        }

        public void setMedias(String medias) {
            this.medias = medias;
        }

        public String getMediaPoster() {
            return mediaPoster;
        }

        public void setMediaPoster(String mediaPoster) {
            this.mediaPoster = mediaPoster;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getMallId() {
            return mallId;
        }

        public void setMallId(int mallId) {
            this.mallId = mallId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
        }

        public long getQhPrice() {
            return qhPrice;
        }

        public void setQhPrice(long qhPrice) {
            this.qhPrice = qhPrice;
        }

        public long getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(long couponPrice) {
            this.couponPrice = couponPrice;
        }

        public long getPromotion() {
            return promotion;
        }

        public void setPromotion(long promotion) {
            this.promotion = promotion;
        }

        public String getRecommendTxt() {
            return recommendTxt;
        }

        public void setRecommendTxt(String recommendTxt) {
            this.recommendTxt = recommendTxt;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public long getHotTime() {
            return hotTime;
        }

        public void setHotTime(long hotTime) {
            this.hotTime = hotTime;
        }

        public int getExpired() {
            return expired;
        }

        public void setExpired(int expired) {
            this.expired = expired;
        }
    }
}
