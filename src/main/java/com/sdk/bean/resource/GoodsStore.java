/*
 * Holds one product's commission, coupon, price, sales volume and mall fields as a flat
 * serializable bean with no nested types and no logic. Each getter returns exactly what its setter
 * stored, or null or 0 when unset.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * Its fields overlap those of DouyinList.DyProductListBean.ProductInfoBean but without coupon
 * times, links or shop and mall names, and qiangType here is an int rather than a long.
 */
public class GoodsStore implements Serializable{

    /**
     * commission and the prices are long while commissionRate, mallId, mallType, qiangType and
     * userType are int; copying from Nine.SearchProductListBean, whose prices are int, widens them
     * without loss.
     */
    private long commission;
    private int commissionRate;
    private long couponAmount;
    private String img;
    private String itemId;
    private int mallId;
    private int mallType;
    private long oriPrice;
    /**
     * An int holds at most 2,147,483,647, so assigning a larger long value from another bean needs
     * a cast that changes the number.
     */
    private int qiangType;
    private long realPrice;
    private String title;
    private int userType;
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

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public int getQiangType() {
        return qiangType;
    }

    public void setQiangType(int qiangType) {
        this.qiangType = qiangType;
    }

    public long getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(long realPrice) {
        this.realPrice = realPrice;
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

    public long getVolumn() {
        return volumn;
    }

    public void setVolumn(long volumn) {
        this.volumn = volumn;
    }
}
