/*
 * Serializable bean of a long balance, a string bntTxt and one nested NewerVideoAwardBean, which
 * holds an int amount and a string txt.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class Wallet implements Serializable {

    private long balance;
    private String bntTxt;
    /**
     * Null until set, so a reader checks it before calling getAmount or getTxt on it.
     */
    private NewerVideoAwardBean newerVideoAward;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getBntTxt() {
        return bntTxt;
    }

    public void setBntTxt(String bntTxt) {
        this.bntTxt = bntTxt;
    }

    public NewerVideoAwardBean getNewerVideoAward() {
        return newerVideoAward;
    }

    public void setNewerVideoAward(NewerVideoAwardBean newerVideoAward) {
        this.newerVideoAward = newerVideoAward;
    }

    /**
     * Static, so it needs no Wallet instance. It must be Serializable itself, since Wallet
     * serializes this field with it.
     */
    public static class NewerVideoAwardBean implements Serializable {

        private int amount;
        private String txt;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
