package com.dordaria.app.util;

import android.os.Environment;

/**
 * App-wide constants. The server's address and port come from the system properties
 * server.host and server.port, so a run points the app at whichever server it starts.
 */
public class AppConstants {
    public static final String SERVER_ADDR = System.getProperty("server.host", "127.0.0.1");
    public static final int SERVER_PORT = Integer.getInteger("server.port", 8080);
    /** Base of the H5 pages, ending in "/" (callers append "m/app/..." or "h5/..."). */
    public static final String SERVER_H5 = "http://" + SERVER_ADDR + ":" + SERVER_PORT + "/";
    /** Where the Taobao authorization sends the user back to. */
    public static final String TB_REDIRECTURL = SERVER_H5 + "api/tb_auth.do";
    /** Scheme of the app's own links (GoodsUtil.mxdScheme, WebUrlActivity). */
    public static final String URL_SCHEME = "maixiaodao";

    // Preference keys
    public static final String GUIDE = "guide";
    public static final String PRIVACY = "privacy";
    public static final String ALERT_TREND = "alert_trend";
    public static final String CLIPBOARD_TIMESTAMP = "clipboard_timestamp";

    // Download folders; each ends in "/" as callers append the file name.
    public static final String FILE_PICTURES_APP = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/mxd/";
    public static final String FILE_DIR_IMAGE = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/mxd/image/";
    public static final String FILE_DIR_VIDEO = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/mxd/video/";

    public interface PREFERENCE_KEY {
        String ALERT_NOTICE = "alert_notice";
        String TEST = "test";
    }
}
