package com.sdk.type;

/**
 * Order states (Order.status); 0 asks for all of them.
 */
public enum OrderStatus {
    PAYED(1, "已付款"), SETTLED(2, "已结算"), INVALID(3, "已失效");

    int id;
    String value;

    OrderStatus(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
