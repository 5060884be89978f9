/*
 * Describes one time slot: a display time, a status name, a selection flag, start and server
 * times, and the list of products in that slot. Accessors read and write fields directly. The list
 * getter returns the stored list itself, so changes a caller makes to it show up in this bean.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

public class HomeQiang implements Serializable {

    private String time;
    private String statusName;
    /**
     * selected is a plain boolean that defaults to false. It is exposed through isSelected, which
     * gives the bean property name selected.
     */
    private boolean selected;
    private long startTime;
    private long serverTime;
    private List<SkProductListBean> skProductList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public List<SkProductListBean> getSkProductList() {
        return skProductList;
    }

    public void setSkProductList(List<SkProductListBean> skProductList) {
        this.skProductList = skProductList;
    }

    public static class SkProductListBean implements Serializable {

        private String name;
        private String imageUrl;
        /**
         * price and originPrice are ints, so they hold values up to 2,147,483,647; both read 0 for
         * an item whose prices were never set.
         */
        private int price;
        private int originPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }
    }
}
