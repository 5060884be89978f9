/*
 * Lifecycle contract for managers: set up with an Android Context, then torn down by destroy.
 */
package com.sdk.manager;

import android.content.Context;

public interface BaseManager {

    void init(Context context);

    void destroy();
}
