/*
 * Serializable bean pairing a string buyMemberName with a commission held as a whole-number long;
 * they stay null and 0 until their setters run.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class UserCommision implements Serializable {

    private String buyMemberName;
    private long commission;

    public String getBuyMemberName() {
        return buyMemberName;
    }

    public void setBuyMemberName(String buyMemberName) {
        this.buyMemberName = buyMemberName;
    }

    public long getCommission() {
        return commission;
    }

    public void setCommission(long commission) {
        this.commission = commission;
    }
}
