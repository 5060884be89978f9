/*
 * Holds one int level, the same kind of value Member keeps in its level field.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class Level implements Serializable {

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
