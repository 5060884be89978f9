/* Stand-in for the unserved CheckVersionLib download task: shows the version dialog (the app's own
 * one when a CustomVersionDialogListener is set); its commit button downloads the APK with
 * DownloadMangerV2 and then opens it with the package installer. */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private boolean showDownloadFailDialog = true;
    private CustomVersionDialogListener customDialogListener;

    public DownloadBuilder(UIData data) {
        this.data = data;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        showNotification = show;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        showDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customDialogListener = listener;
        return this;
    }

    public void excuteMission(final Context context) {
        final Dialog dialog;
        if (customDialogListener != null) {
            dialog = customDialogListener.getCustomVersionDialog(context, data);
            // the app's layout names its buttons with these ids
            bind(context, dialog, "versionchecklib_version_dialog_commit", true);
            bind(context, dialog, "versionchecklib_version_dialog_cancel", false);
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(data.getTitle())
                    .setMessage(data.getContent())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            startDownload(context);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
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
        final Handler main = new Handler(Looper.getMainLooper());
        final Context app = context.getApplicationContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = app.getPackageName() + "_" + data.getVersion() + ".apk";
        final File apk = new File(dir, name);
        if (!forceRedownload && apk.exists()) {
            install(context, apk);
            return;
        }
        apk.delete();
        final ProgressDialog progress = showDownloadingDialog ? new ProgressDialog(context) : null;
        if (progress != null) {
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMax(100);
            progress.show();
        }
        DownloadMangerV2.download(data.getDownloadUrl(), dir.getAbsolutePath(), name, new DownloadListener() {
            @Override
            public void onCheckerStartDownload() {
                notifyProgress(app, 0, false);
            }

            @Override
            public void onCheckerDownloading(final int p) {
                notifyProgress(app, p, false);
                if (progress != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.setProgress(p);
                        }
                    });
                }
            }

            @Override
            public void onCheckerDownloadSuccess(final File file) {
                notifyProgress(app, 100, true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        install(context, file);
                    }
                });
            }

            @Override
            public void onCheckerDownloadFail() {
                notifyProgress(app, -1, true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        if (showDownloadFailDialog) {
                            new AlertDialog.Builder(context)
                                    .setMessage("Download failed")
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                        }
                    }
                });
            }
        });
    }

    /** progress -1 means failed. */
    private void notifyProgress(Context app, int progress, boolean finished) {
        if (!showNotification) {
            return;
        }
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
