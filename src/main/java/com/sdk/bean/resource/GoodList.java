package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

public class GoodList implements Serializable {

    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean implements Serializable {

        private long id;
        private long productId;
        private String name;
        private String imgUrl;
        private long originalPrice;
        private long qhPrice;
        private long couponAmount;
        private long promotion;
        private String recommendTxt;
        private int resourceType;
        private int shareNum;
        private String showTime;
        private int top;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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

        public long getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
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

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }
}
