/*
 * Serializable bean for one record in detail. It has the amount, the two status ints and createOn
 * that Withdraw.ElementsBean has, plus three strings: realname, alipayAccount and error.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class WithdrawDetail implements Serializable {

    private long amount;
    private int auditStatus;
    private int payStatus;
    private long createOn;
    private String realname;
    private String alipayAccount;
    /**
     * A plain string that stays null until set, like the other string fields.
     */
    private String error;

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

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
