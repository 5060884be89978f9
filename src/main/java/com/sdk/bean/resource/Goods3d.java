/*
 * Holds one product record as a mutable bean whose getters and setters read and write private
 * fields directly, with no validation or derived values. It is Serializable, and because no
 * serialVersionUID is declared, any change to its fields changes the computed one.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class Goods3d implements Serializable {

    private String itemId;
    private String shopId;
    private int mallId;
    private String title;
    private String img;
    private String sellerNick;
    private long realPrice;
    private long oriPrice;
    /**
     * couponAmount and commission are ints here, unlike the long fields of the same names in
     * GoodsSearch.ProoductBean and HotList.ElementsBean. They therefore top out at 2,147,483,647,
     * and a long value copied in needs a narrowing cast.
     */
    private int couponAmount;
    private int commission;
    /**
     * The getVolumn and setVolumn pair defines the bean property volumn, spelled as the field is;
     * renaming either accessor renames the property.
     */
    private int volumn;
    private int userType;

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

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public int getVolumn() {
        return volumn;
    }

    public void setVolumn(int volumn) {
        this.volumn = volumn;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
