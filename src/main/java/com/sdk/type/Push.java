/*
 * Push destinations mapped to fixed int codes from 2 to 10; a code never equals the ordinal, so
 * callers send getValue.
 */
package com.sdk.type;

public enum Push {

    /** 首页 */
    INDEX(2),
    /** 商品详情 */
    PRODUCT_DETAIL(3),
    /** 个人中心 */
    MINE(4),
    /** 订单列表 */
    ORDER_LIST(5),
    /** 钱包 */
    WALLET(6),
    WEB(7),
    LISTING(8),
    /** 我的伙伴 */
    MY_FELLOW(9),
    /** 3D商品详情 */
    PRODUCT3D_DETAIL(10);

    private final int value;

    Push(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
