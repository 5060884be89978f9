package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

public class TopList implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    public static class ElementsBean implements Serializable {

        private long commission;
        private long couponAmount;
        private String img;
        private String itemId;
        private int mallId;
        private int mallType;
        private long oriPrice;
        private long realPrice;
        private String sellerNick;
        private String shopId;
        private String title;
        private int volumn;

        public long getCommission() {
            return commission;
        }

        public void setCommission(long commission) {
            this.commission = commission;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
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

        public int getMallId() {
            return mallId;
        }

        public void setMallId(int mallId) {
            this.mallId = mallId;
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

        public long getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(long realPrice) {
            this.realPrice = realPrice;
        }

        public String getSellerNick() {
            return sellerNick;
        }

        public void setSellerNick(String sellerNick) {
            this.sellerNick = sellerNick;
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

        public int getVolumn() {
            return volumn;
        }

        public void setVolumn(int volumn) {
            this.volumn = volumn;
        }
    }
}
