package com.sdk.type;

/**
 * Target types of a banner (Banner.targetObjType).
 */
public enum Banner {
    PRODUCT(1), WEB(2), APP(3), MXD(4), ACTIVITY(5);

    int id;

    Banner(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
