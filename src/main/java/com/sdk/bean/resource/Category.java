/*
 * Serializable holder for a category: a numeric id, a name, two description strings and a
 * timestamp, each behind a plain getter and setter with no checks. Unset fields stay 0 or null.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

public class Category implements Serializable {

    private long id;
    private String name;
    private String desc;
    /**
     * Kept apart from desc; nothing here chooses which one is shown.
     */
    private String saleDesc;
    private long timeStamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSaleDesc() {
        return saleDesc;
    }

    public void setSaleDesc(String saleDesc) {
        this.saleDesc = saleDesc;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
