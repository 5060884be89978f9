/*
 * Models a list of search result products together with a long minId value. The outer object owns
 * the list of SearchProductListBean entries; each entry is a flat, mutable record of commission,
 * coupon, price, time, mall, shop and seller fields with no logic or checks. Both classes are
 * Serializable, so the whole list can be written with Java serialization, provided the list
 * implementation is serializable too.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

public class Nine implements Serializable {

    private long minId;
    /**
     * Stored and returned as the same reference, never copied, so changes made by whoever holds
     * the list appear here; it stays null until set.
     */
    private List<SearchProductListBean> searchProductList;

    public long getMinId() {
        return minId;
    }

    public void setMinId(long minId) {
        this.minId = minId;
    }

    public List<SearchProductListBean> getSearchProductList() {
        return searchProductList;
    }

    public void setSearchProductList(List<SearchProductListBean> searchProductList) {
        this.searchProductList = searchProductList;
    }

    /**
     * Static nested, so entries can be created without an outer Nine instance, and Serializable,
     * which Java serialization requires of each element when the outer list is written.
     */
    public static class SearchProductListBean  implements Serializable{

        /**
         * Commission, coupon amount, prices, volume and coupon times are int here, holding at most
         * 2,147,483,647, while the matching fields in DouyinList.DyProductListBean.ProductInfoBean
         * are long; a long copied in needs a cast that keeps only the low 32 bits.
         */
        private int commission;
        private int couponAmount;
        /**
         * Coupon times are int while the qiang start and end times are long; comparing them widens
         * the int and works, but storing a qiang time into a coupon time needs a narrowing cast.
         */
        private int couponEndTime;
        private String couponLink;
        private int couponStartTime;
        private String img;
        private String itemId;
        private String link;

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

        private int mallId;
        private String mallName;
        private int mallType;
        private int oriPrice;
        /**
         * Nothing checks that qiangEndTime is after qiangStartTime or that either is nonzero;
         * unset values read as 0.
         */
        private long qiangEndTime;
        private long qiangStartTime;
        /**
         * qiangType is an int, matching GoodsStore but not the long used in the DouyinList product
         * bean.
         */
        private int qiangType;
        private int realPrice;
        private String sellerNick;
        private String shopId;
        private String title;
        private int userType;
        /**
         * volumn keeps that spelling; reflection-based tools see a property named volumn.
         */
        private int volumn;

        public int getCommission() {
            return commission;
        }

        public void setCommission(int commission) {
            this.commission = commission;
        }

        public int getCouponAmount() {
            return couponAmount;
        }

        public long getQiangStartTime() {
            return qiangStartTime;
        }

        public void setQiangStartTime(long qiangStartTime) {
            this.qiangStartTime = qiangStartTime;
        }

        public int getQiangType() {
            return qiangType;
        }

        public long getQiangEndTime() {
            return qiangEndTime;
        }

        public void setQiangEndTime(long qiangEndTime) {
            this.qiangEndTime = qiangEndTime;
        }

        public void setQiangType(int qiangType) {
            this.qiangType = qiangType;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public int getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(int couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getCouponLink() {
            return couponLink;
        }

        public void setCouponLink(String couponLink) {
            this.couponLink = couponLink;
        }

        public int getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(int couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public int getOriPrice() {
            return oriPrice;
        }

        public void setOriPrice(int oriPrice) {
            this.oriPrice = oriPrice;
        }

        public int getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(int realPrice) {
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

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getVolumn() {
            return volumn;
        }

        public void setVolumn(int volumn) {
            this.volumn = volumn;
        }
    }
}
