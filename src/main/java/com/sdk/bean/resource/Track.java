/*
 * Records one product entry with its own numeric id, a string targetId, a name, an image, and a
 * price held both as a long and as a display string. It also keeps a long creation value and the
 * showSimilarBtn flag. The class only stores values; nothing here fills, orders or compares
 * entries.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class Track implements Serializable {

    /**
     * id and targetId are separate keys of different types (long and String), so a lookup must use
     * the one it was built for.
     */
    private long id;
    private String targetId;
    private int mallId;
    private String prodName;
    private String prodImage;
    private long prodPrice;
    private String priceText;
    private int userType;
    private long createOn;
    private boolean showSimilarBtn;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdImage() {
        return prodImage;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public long getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(long prodPrice) {
        this.prodPrice = prodPrice;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    /**
     * The is-prefixed boolean getter makes the JavaBeans property name showSimilarBtn; it is false
     * until set.
     */
    public boolean isShowSimilarBtn() {
        return showSimilarBtn;
    }

    public void setShowSimilarBtn(boolean showSimilarBtn) {
        this.showSimilarBtn = showSimilarBtn;
    }
}
