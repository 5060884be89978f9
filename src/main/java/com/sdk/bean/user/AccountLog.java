/*
 * Wraps a list of ElementsBean lines, each with a long id, a signed amount, the resulting balance,
 * a remark and a long creation value. Nothing here checks the amounts against the balances.
 */
package com.sdk.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the account log: balance changes, newest first.
 */
public class AccountLog implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * One balance change. Since balance is the value after amount is applied, the balance before
     * this line is balance minus amount. For example, with balance 1000 and amount -300 (a
     * withdrawal), the balance was 1300 before.
     */
    public static class ElementsBean implements Serializable {
        private long id;
        /** cents; negative for a withdrawal */
        private long amount;
        /** balance after this line, cents */
        private long balance;
        private String remark;
        private long createOn;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }
    }
}
