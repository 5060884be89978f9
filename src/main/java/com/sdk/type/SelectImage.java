/*
 * Four image-selection kinds, each holding an int id from 1 to 4.
 */
package com.sdk.type;

public enum SelectImage {

    /** 选择图片类型 */
    HEAD(1),
    POSTER(2),
    PHOTO(3),
    COVER(4);

    private int id;

    SelectImage(int id) {
        this.id = id;
    }
}
