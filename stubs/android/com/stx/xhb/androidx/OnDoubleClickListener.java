/* Stand-in for XBanner's OnDoubleClickListener: a click listener that drops taps coming within
 * a short interval of the last accepted one. */
package com.stx.xhb.androidx;

import android.os.SystemClock;
import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 1000;
    private long lastClick = -MIN_INTERVAL_MS;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= MIN_INTERVAL_MS) {
            lastClick = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
