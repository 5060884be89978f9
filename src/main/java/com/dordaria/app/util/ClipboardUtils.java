/*
 * Wraps the system clipboard to copy text with an optional toast, read the first item as text, and
 * clear it by writing an empty clip. When the clipboard service is missing, each method does
 * nothing or returns "".
 */
package com.dordaria.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ClipboardUtils {

    /** Copies text to the clipboard and shows the message, if any, as a toast. */
    public static void copyTextToBoard(Context context, String text, String message) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        // A null text is stored as "", so the clip always holds a plain-text item.
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The clipboard's text, or "" when it holds none. */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a URI or intent item into text, so a copied link still reads as
        // a string. Only the first item is read.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // This overwrites the clip rather than removing it, so hasPrimaryClip stays true and
            // getClipboardText then returns "".
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
