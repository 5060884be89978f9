/* Stand-in for the XUI library (com.xuexiang.xui): styled toasts (normal, info, success, warning, error). */
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/** Builds a toast whose text sits on a rounded band coloured by the toast's kind; Config applies to all. */
public final class XToast {

    private static final int NORMAL = 0xFF353A3E;
    private static final int INFO = 0xFF3F51B5;
    private static final int SUCCESS = 0xFF388E3C;
    private static final int WARNING = 0xFFFFA900;
    private static final int ERROR = 0xFFD50000;

    private static Toast lastToast;

    private XToast() {
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, NORMAL);
    }

    public static Toast normal(@NonNull Context context, @StringRes int message) {
        return custom(context, context.getString(message), Toast.LENGTH_SHORT, NORMAL);
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return custom(context, message, duration, NORMAL);
    }

    public static Toast normal(@NonNull Context context, @StringRes int message, int duration) {
        return custom(context, context.getString(message), duration, NORMAL);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, INFO);
    }

    public static Toast info(@NonNull Context context, @StringRes int message) {
        return custom(context, context.getString(message), Toast.LENGTH_SHORT, INFO);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return custom(context, message, duration, INFO);
    }

    public static Toast info(@NonNull Context context, @StringRes int message, int duration) {
        return custom(context, context.getString(message), duration, INFO);
    }

    public static Toast success(@NonNull Context context, @NonNull CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, SUCCESS);
    }

    public static Toast success(@NonNull Context context, @StringRes int message) {
        return custom(context, context.getString(message), Toast.LENGTH_SHORT, SUCCESS);
    }

    public static Toast success(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return custom(context, message, duration, SUCCESS);
    }

    public static Toast success(@NonNull Context context, @StringRes int message, int duration) {
        return custom(context, context.getString(message), duration, SUCCESS);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, WARNING);
    }

    public static Toast warning(@NonNull Context context, @StringRes int message) {
        return custom(context, context.getString(message), Toast.LENGTH_SHORT, WARNING);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return custom(context, message, duration, WARNING);
    }

    public static Toast warning(@NonNull Context context, @StringRes int message, int duration) {
        return custom(context, context.getString(message), duration, WARNING);
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, ERROR);
    }

    public static Toast error(@NonNull Context context, @StringRes int message) {
        return custom(context, context.getString(message), Toast.LENGTH_SHORT, ERROR);
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return custom(context, message, duration, ERROR);
    }

    public static Toast error(@NonNull Context context, @StringRes int message, int duration) {
        return custom(context, context.getString(message), duration, ERROR);
    }

    private static Toast custom(Context context, CharSequence message, int duration, int color) {
        Config config = Config.get();
        if (!config.allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable band = new GradientDrawable();
        band.setColor(color);
        band.setCornerRadius(8 * density);
        band.setAlpha(config.alpha);
        // The toast holds only text on a coloured band, unlike XUI's XToast, which also shows an
        // icon for each kind by default.
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackground(band);
        int pad = (int) (12 * density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        if (config.gravity != -1) {
            toast.setGravity(config.gravity, 0, 0);
        }
        lastToast = toast;
        return toast;
    }

    /** Settings shared by every toast. */
    public static final class Config {

        private static final Config INSTANCE = new Config();

        private int alpha = 255;
        private int gravity = -1;
        private boolean allowQueue = true;

        private Config() {
        }

        public static Config get() {
            return INSTANCE;
        }

        public Config setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public Config setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }
    }
}
