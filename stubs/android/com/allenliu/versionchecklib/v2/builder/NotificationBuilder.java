/* Stand-in for the unserved CheckVersionLib notification settings: no custom title or text, no
 * ringtone, so callers fall back to their own values. */
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {

    private String contentTitle;
    private String contentText;
    private boolean ringtone;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public boolean isRingtone() {
        return ringtone;
    }
}
