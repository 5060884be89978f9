/*
 * Target pages, each pairing a display name with an int value; the values run 1, 3, 7, 4, 5, 8, so
 * code must use getValue rather than the ordinal.
 */
package com.sdk.type;

public enum Page {

    /** 页面名称及对应的值 */
    INDEX("小程序首页", 1),
    MALL("商城首页", 3),
    PRODUCT("指定商品", 7),
    IMAGE_TEXT("指定图文", 4),
    ACTIVITY("指定活动", 5),
    PROMOTION("指定集客", 8);

    String name;
    int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    Page(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
