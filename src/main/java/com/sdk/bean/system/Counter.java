/*
 * Holds four int counts with no logic. The field and accessor names keep their underscores, so
 * getFeed_count gives the bean property feed_count. Renaming them to camelCase changes the names
 * that any field- or property-based mapping sees.
 */
package com.sdk.bean.system;

import java.io.Serializable;

public class Counter implements Serializable {

    /**
     * A new Counter reports 0 for every count until a setter runs.
     */
    private int feed_count;
    private int order_count;
    private int activity_count;
    private int group_order_count;

    public int getFeed_count() {
        return feed_count;
    }

    public void setFeed_count(int feed_count) {
        this.feed_count = feed_count;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getActivity_count() {
        return activity_count;
    }

    public void setActivity_count(int activity_count) {
        this.activity_count = activity_count;
    }

    public int getGroup_order_count() {
        return group_order_count;
    }

    public void setGroup_order_count(int group_order_count) {
        this.group_order_count = group_order_count;
    }
}
