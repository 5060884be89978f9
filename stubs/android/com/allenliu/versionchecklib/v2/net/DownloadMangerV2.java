/* Stand-in for the unserved CheckVersionLib downloader: fetches a URL over HttpURLConnection on
 * a background thread into dirPath/fileName and reports progress (0-100) to the listener. The start
 * is reported on the caller's thread, the rest on the main thread (callers show dialogs and build views
 * in these callbacks). */
package com.allenliu.versionchecklib.v2.net;

import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadMangerV2 {

    public static void download(final String url, final String dirPath, final String fileName,
                                final DownloadListener listener) {
        listener.onCheckerStartDownload();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(dirPath, fileName);
                HttpURLConnection conn = null;
                try {
                    file.getParentFile().mkdirs();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    if (conn.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    }
                    long total = conn.getContentLength();
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                final int p = progress;
                                main.post(() -> listener.onCheckerDownloading(p));
                            }
                        }
                    }
                } catch (Exception e) {
                    file.delete();
                    main.post(listener::onCheckerDownloadFail);
                    return;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                main.post(() -> listener.onCheckerDownloadSuccess(file));
            }
        }, "download").start();
    }
}
