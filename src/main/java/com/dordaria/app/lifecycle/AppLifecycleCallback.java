/*
 * Keeps a running count of activities that are started and not yet stopped. Only the start and
 * stop callbacks act, and each logs only when the count moves between zero and one.
 */
package com.dordaria.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs when the app comes to the foreground and goes to the background.
 */
public class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppLifecycle";
    /**
     * Rises in onActivityStarted and falls in onActivityStopped. When switching screens the new
     * activity starts before the old one stops, so the count goes 1, 2, 1 and no background line
     * is logged.
     */
    private int started;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            Log.d(TAG, "foreground: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            Log.d(TAG, "background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
