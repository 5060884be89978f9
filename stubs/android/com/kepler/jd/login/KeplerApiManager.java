/* Stand-in for the JD Kepler SDK (service): init succeeds at once; openJDUrlPage opens the given
 * link as a plain ACTION_VIEW intent (the web page), so a run shows which link was computed, then
 * reports a finished status (not 1, which means still opening). */
package com.kepler.jd.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.kepler.jd.Listener;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import org.json.JSONException;

public class KeplerApiManager {

    private static final int STATUS_OPENING = 1;
    private static final int STATUS_DONE = 0;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static void asyncInitSdk(Context context, String appKey, String appSecret,
                                    Listener.AsyncInitListener listener) {
        listener.onSuccess();
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                                    Listener.OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        KelperTask task = new KelperTask();
        action.onStatus(STATUS_OPENING);
        if (TextUtils.isEmpty(url)) {
            Log.w("Kepler", "empty link");
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("Kepler", "cannot open " + url);
            }
        }
        action.onStatus(STATUS_DONE);
        return task;
    }
}
