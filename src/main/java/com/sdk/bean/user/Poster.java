/*
 * Serializable bean holding one string, pic, read and written through its getter and setter.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class Poster implements Serializable {

    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
