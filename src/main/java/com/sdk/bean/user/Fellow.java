/*
 * Holds a page of member entries as a list of ElementsBean objects. Each entry keeps text values
 * (nickName, headImage, mobile, levelCn) and three long time values. It also keeps counts of
 * orders and of sub-members, a long commission figure and three int status codes. The types store
 * only what is set: nothing here computes counts or checks status values, and the getter returns
 * the same list object.
 */
package com.sdk.bean.user;

import java.io.Serializable;
import java.util.List;

public class Fellow implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    public static class ElementsBean implements Serializable {

        /**
         * Spelled nickName here, as in Member, while Contact uses nickname; name-based mapping
         * treats these as different keys.
         */
        private String nickName;
        private String headImage;
        private String mobile;
        private String levelCn;
        /**
         * createOn, loginTime and lastOrderTime are longs with no unit fixed in this class. A new
         * entry has 0 for each, so 0 cannot be told apart from a value that was never set.
         */
        private long createOn;
        private long loginTime;
        private long lastOrderTime;
        private int orderCount;
        private int sonMemberCnt;
        /**
         * contributeCommission is a long, matching the long commission in Search.ElementsBean.
         */
        private long contributeCommission;
        /**
         * freeOrder, validStatus and withdrawStatus are int codes with no constants or checks
         * here, so any int, including the default 0, is stored as given.
         */
        private int freeOrder;
        private int validStatus;
        private int withdrawStatus;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLevelCn() {
            return levelCn;
        }

        public void setLevelCn(String levelCn) {
            this.levelCn = levelCn;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public long getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(long loginTime) {
            this.loginTime = loginTime;
        }

        public long getLastOrderTime() {
            return lastOrderTime;
        }

        public void setLastOrderTime(long lastOrderTime) {
            this.lastOrderTime = lastOrderTime;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getSonMemberCnt() {
            return sonMemberCnt;
        }

        public void setSonMemberCnt(int sonMemberCnt) {
            this.sonMemberCnt = sonMemberCnt;
        }

        public long getContributeCommission() {
            return contributeCommission;
        }

        public void setContributeCommission(long contributeCommission) {
            this.contributeCommission = contributeCommission;
        }

        public int getFreeOrder() {
            return freeOrder;
        }

        public void setFreeOrder(int freeOrder) {
            this.freeOrder = freeOrder;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(int validStatus) {
            this.validStatus = validStatus;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }
    }
}
