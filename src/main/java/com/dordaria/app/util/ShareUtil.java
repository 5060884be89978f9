/*
 * Builds ACTION_SEND intents for text or an image and opens the system chooser through send(),
 * whose title depends on whether the media is WEIXIN_CIRCLE. Bitmaps and files are first inserted
 * into MediaStore so that the chooser gets a content URI. A URL is loaded with Glide into a bitmap
 * and then follows the bitmap path. The static pending field ties an image load to the ShareUtil
 * that started it: only that instance acts on the result, so close() or a newer URL share makes an
 * older load's result be ignored.
 */
package com.dordaria.app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shares links and pictures through Android's ACTION_SEND chooser, titled with the platform the
 * user picked (WeChat chat or Moments).
 */
public class ShareUtil {
    /** The share whose picture is still loading; close() drops it. */
    private static ShareUtil pending;
    private final Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    /** Drops a share whose picture is still loading. */
    public static void close() {
        pending = null;
    }

    /** Shares a link with its title and description; the picture URL is not sent. */
    public void shareToPlatform(String link, String title, String desc, SHARE_MEDIA media, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder text = new StringBuilder();
        // Joins the non-empty parts with newlines, e.g. title "T", empty desc and link "L" give
        // "T\nL".
        for (String part : new String[]{title, desc, link}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        send(intent, media);
    }

    public void shareToPlatform(Bitmap bitmap, SHARE_MEDIA media) {
        if (bitmap == null) {
            return;
        }
        // insertImage stores the bitmap in the shared picture library and returns its URI string,
        // or null if storing fails; shareImage reports that null with a toast. The time-based
        // title keeps each stored picture's name distinct.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        shareImage(uri, media);
    }

    public void shareToPlatform(File file, SHARE_MEDIA media) {
        try {
            // This overload opens the file by path and throws FileNotFoundException when it
            // cannot, which the catch below turns into a toast.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            shareImage(uri, media);
        } catch (FileNotFoundException e) {
            Toast.makeText(activity, "图片不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /** Loads the picture at the URL, then shares it. */
    public void shareToPlatform(String imageUrl, final SHARE_MEDIA media) {
        // Marks this instance as the one whose load counts; a later URL share on any ShareUtil
        // replaces it and close() clears it.
        pending = this;
        Glide.with(activity).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A result for a replaced or cleared share is dropped. Nothing is shared while the
                // activity is finishing, so no chooser starts from a closing screen.
                if (pending == ShareUtil.this && !activity.isFinishing()) {
                    pending = null;
                    shareToPlatform(resource, media);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (pending == ShareUtil.this) {
                    pending = null;
                    Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            // Nothing is kept from the loaded bitmap once it is shared, so there is nothing to let
            // go here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void shareImage(String uri, SHARE_MEDIA media) {
        if (uri == null) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // Lets the app picked in the chooser read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(intent, media);
    }

    private void send(Intent intent, SHARE_MEDIA media) {
        // Any media other than WEIXIN_CIRCLE, including null, gets the chat title.
        String title = media == SHARE_MEDIA.WEIXIN_CIRCLE ? "分享到朋友圈" : "分享到微信";
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
