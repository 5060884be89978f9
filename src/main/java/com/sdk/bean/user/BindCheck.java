/*
 * Holds an openId string, a mobile string and a long parentId. A new instance has null strings and
 * parentId 0, and no member validates any of them.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class BindCheck implements Serializable {

    private String openId;
    private String mobile;
    private long parentId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
