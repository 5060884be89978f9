package com.sdk.type;

/**
 * What UserManager.checkAuthor does once the user is Taobao-authorised.
 */
public enum Oath {
    DEFAULT(0), MXD(1), LINK(2), ACTIVITY(3);

    int id;

    Oath(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
