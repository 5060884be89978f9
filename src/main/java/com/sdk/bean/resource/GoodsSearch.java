/*
 * Carries one search entry: an int type, a goods name, a mall id and a nested product bean reached
 * through getProoduct. Each accessor simply reads or writes one field. Both classes are
 * Serializable beans whose fields stay 0 or null until set.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class GoodsSearch implements Serializable {

    private int type;
    private String goodsName;
    /**
     * mallId appears both here and inside ProoductBean. The two are independent fields, and
     * setting one does not update the other.
     */
    private int mallId;
    /**
     * Under JavaBeans naming, getProoduct and setProoduct expose a property named prooduct,
     * spelled exactly as the field; renaming the accessors renames that property.
     */
    private ProoductBean prooduct;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public ProoductBean getProoduct() {
        return prooduct;
    }

    public void setProoduct(ProoductBean prooduct) {
        this.prooduct = prooduct;
    }

    /**
     * This class is static and Serializable, so it can be serialized as part of GoodsSearch. Its
     * fields match HotList.ElementsBean in names and types except that it has no mallType or
     * volumn, but the two classes are unrelated types.
     */
    public static class ProoductBean implements Serializable {

        private String itemId;
        private String shopId;
        private int mallId;
        private String title;
        private String img;
        private String sellerNick;
        /**
         * realPrice, oriPrice, couponAmount and commission are stored independently; no method
         * here derives one from another.
         */
        private long realPrice;
        private long oriPrice;
        private long couponAmount;
        private long commission;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getMallId() {
            return mallId;
        }

        public void setMallId(int mallId) {
            this.mallId = mallId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSellerNick() {
            return sellerNick;
        }

        public void setSellerNick(String sellerNick) {
            this.sellerNick = sellerNick;
        }

        public long getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(long realPrice) {
            this.realPrice = realPrice;
        }

        public long getOriPrice() {
            return oriPrice;
        }

        public void setOriPrice(long oriPrice) {
            this.oriPrice = oriPrice;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
        }

        public long getCommission() {
            return commission;
        }

        public void setCommission(long commission) {
            this.commission = commission;
        }
    }
}
