/*
 * Marketplace constants pairing a display name with an int id; EnumUtil finds them by id or name
 * and falls back to MXD, whose id is 0.
 */
package com.sdk.type;

public enum Mall {
    /** 商城 */
    TAOBAO("淘宝", 1), JD("京东", 2), PDD("拼多多", 3), SUNING("苏宁易购", 4),VIP("唯品会", 5),MEITUAN("美团", 6), MXD("买小道", 0);


    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }
    Mall(String name, int id) {
        this.id = id;
        this.name = name;
    }
}
