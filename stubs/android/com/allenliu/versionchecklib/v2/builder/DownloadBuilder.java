/* Stand-in for the unserved CheckVersionLib download task: shows the app's own version dialog (from
 * its CustomVersionDialogListener); its commit button downloads the APK with DownloadMangerV2,
 * reporting progress as a notification, and then opens it with the package installer. The app
 * always asks to download again, with a notification and no downloading or failure dialog, so
 * only that mode is kept. */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.allenliu.versionchecklib.callback.DownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.net.DownloadMangerV2;

import java.io.File;

public class DownloadBuilder {

    private static final String CHANNEL = "version_download";
    private static final int NOTIFICATION_ID = 0x7e51;

    private final UIData data;
    private CustomVersionDialogListener customDialogListener;

    public DownloadBuilder(UIData data) {
        this.data = data;
    }

    /**
     * The flag is ignored in this stub, unlike CheckVersionLib, which keeps it and downloads again
     * even when the APK is already present.
     */
    public DownloadBuilder setForceRedownload(boolean force) {
        return this;
    }

    /**
     * Ignored here, unlike CheckVersionLib, where it decides whether a downloading dialog is
     * shown.
     */
    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        return this;
    }

    /**
     * Ignored here, unlike CheckVersionLib, where it decides whether progress is posted as a
     * notification; this stub always posts one.
     */
    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    /**
     * Ignored here, unlike CheckVersionLib, which shows a failure dialog when it is true; this
     * stub never shows one.
     */
    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customDialogListener = listener;
        return this;
    }

    public void excuteMission(final Context context) {
        Dialog dialog = customDialogListener.getCustomVersionDialog(context, data);
        // the app's layout names its buttons with these ids
        bind(context, dialog, "versionchecklib_version_dialog_commit", true);
        bind(context, dialog, "versionchecklib_version_dialog_cancel", false);
        dialog.show();
    }

    private void bind(final Context context, final Dialog dialog, String idName, final boolean commit) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View button = id == 0 ? null : dialog.findViewById(id);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (commit) {
                    startDownload(context);
                }
            }
        });
    }

    private void startDownload(final Context context) {
        final Context app = context.getApplicationContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = app.getPackageName() + "_" + data.getVersion() + ".apk";
        DownloadMangerV2.download(data.getDownloadUrl(), dir.getAbsolutePath(), name, new DownloadListener() {
            @Override
            public void onCheckerStartDownload() {
                notifyProgress(app, 0, false);
            }

            @Override
            public void onCheckerDownloading(int p) {
                notifyProgress(app, p, false);
            }

            @Override
            public void onCheckerDownloadSuccess(File file) {
                notifyProgress(app, 100, true);
                install(context, file);
            }

            @Override
            public void onCheckerDownloadFail() {
                notifyProgress(app, -1, true);
            }
        });
    }

    /** progress -1 means failed. */
    private void notifyProgress(Context app, int progress, boolean finished) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "download", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder b = new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(app.getApplicationInfo().icon != 0 ? app.getApplicationInfo().icon : android.R.drawable.stat_sys_download)
                .setContentTitle(data.getTitle())
                .setOnlyAlertOnce(true);
        if (progress < 0) {
            b.setContentText("Download failed").setAutoCancel(true);
        } else if (finished) {
            b.setContentText("Download complete").setAutoCancel(true);
        } else {
            b.setContentText(progress + "%").setProgress(100, progress, false).setOngoing(true);
        }
        nm.notify(NOTIFICATION_ID, b.build());
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no installer on this device
        }
    }
}
