/*
 * Serializable page of records: a list of ElementsBean, each holding an id, a string wrNo, an
 * amount, two int status codes and a createOn long.
 */
package com.sdk.bean.user;

import java.io.Serializable;
import java.util.List;

public class Withdraw implements Serializable {

    /**
     * Stays null until set, so a reader checks it before iterating.
     */
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * Static and Serializable so each element can be serialized along with the list that holds it.
     */
    public static class ElementsBean implements Serializable {

        private long id;
        private String wrNo;
        private long amount;
        /**
         * auditStatus and payStatus are separate ints; the meaning of their values is not defined
         * in this class.
         */
        private int auditStatus;
        private int payStatus;
        private long createOn;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getWrNo() {
            return wrNo;
        }

        public void setWrNo(String wrNo) {
            this.wrNo = wrNo;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }
    }
}
