/*
 * Records one order: its number, the goods bought, prices, commission, payment and settlement
 * times, expected withdrawal, a status code, a source level, the buyer's member name and a bought
 * flag. Each accessor reads or writes one field with no checks. The class is Serializable without
 * a declared serialVersionUID, so changing its fields changes the computed one.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class Order implements Serializable {

    private long id;
    /**
     * id is a long and orderNo a String. They are separate fields, and nothing here ties one to
     * the other.
     */
    private String orderNo;
    private String title;
    private String img;
    private String goodsId;
    private int goodsNum;
    private int mallId;
    private String shopId;
    /**
     * price, originPrice and commission are longs stored as set; no method derives commission or a
     * discount from them.
     */
    private long price;
    private long originPrice;
    private long commission;
    /**
     * payOn, settleOn and expectWithdrawOn are longs that default to 0, so an order never paid or
     * settled reads 0. expectWithdraw is a separate String that is not kept in step with
     * expectWithdrawOn.
     */
    private long payOn;
    private long settleOn;
    private String expectWithdraw;
    private long expectWithdrawOn;
    /**
     * status and sourceLevel are int codes with no validation; 0 is also the value of an unset
     * field.
     */
    private int status;
    private int sourceLevel;
    private String buyMemberName;
    /**
     * The isHasBuy and setHasBuy accessors give the JavaBeans property name hasBuy; the flag
     * defaults to false.
     */
    private boolean hasBuy;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(long originPrice) {
        this.originPrice = originPrice;
    }

    public long getCommission() {
        return commission;
    }

    public void setCommission(long commission) {
        this.commission = commission;
    }

    public long getPayOn() {
        return payOn;
    }

    public void setPayOn(long payOn) {
        this.payOn = payOn;
    }

    public long getSettleOn() {
        return settleOn;
    }

    public void setSettleOn(long settleOn) {
        this.settleOn = settleOn;
    }

    public String getExpectWithdraw() {
        return expectWithdraw;
    }

    public void setExpectWithdraw(String expectWithdraw) {
        this.expectWithdraw = expectWithdraw;
    }

    public long getExpectWithdrawOn() {
        return expectWithdrawOn;
    }

    public void setExpectWithdrawOn(long expectWithdrawOn) {
        this.expectWithdrawOn = expectWithdrawOn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSourceLevel() {
        return sourceLevel;
    }

    public void setSourceLevel(int sourceLevel) {
        this.sourceLevel = sourceLevel;
    }

    public String getBuyMemberName() {
        return buyMemberName;
    }

    public void setBuyMemberName(String buyMemberName) {
        this.buyMemberName = buyMemberName;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }
}
