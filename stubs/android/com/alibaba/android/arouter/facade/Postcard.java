/* Stand-in for the ARouter library (com.alibaba.android.arouter): the navigation request built by ARouter.build. */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/** A route path plus the intent extras and flags to start its activity with. */
public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /** Starts the activity from the application context (so with FLAG_ACTIVITY_NEW_TASK). */
    public Object navigation() {
        ARouter.getInstance().navigate(null, this, -1);
        return null;
    }

    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigate(activity, this, requestCode);
    }
}
