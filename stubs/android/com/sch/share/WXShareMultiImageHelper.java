/* Stand-in for the sch.share multi-image WeChat share (service): hands the images to the system
 * share sheet as one ACTION_SEND_MULTIPLE intent. */
package com.sch.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class WXShareMultiImageHelper {

    public static void shareToSession(Activity activity, File[] images) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File f : images) {
            uris.add(Uri.fromFile(f));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            Log.w("WXShareMultiImage", "no app to share with");
        }
    }
}
