package com.sdk.type;

/**
 * Target types of a banner (Banner.targetObjType).
 */
public enum Banner {
    PRODUCT(1), WEB(2);

    int id;

    Banner(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
