/*
 * Holds a list of image strings in one serializable bean, read and written through one getter and
 * setter pair.
 */
package com.sdk.bean;

import java.io.Serializable;
import java.util.List;

public class StartImage implements Serializable {

    private List<String> startup_image;

    public List<String> getStartup_image() {
        return startup_image;
    }

    public void setStartup_image(List<String> startup_image) {
        this.startup_image = startup_image;
    }
}
