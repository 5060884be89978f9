/* Stand-in for the unserved BToast library: the app calls only its global config (success colour
 * and the application context the toasts would use). */
package com.bravin.btoast;

import android.app.Application;
import android.content.Context;

public class BToast {

    public static class Config {
        private static final Config INSTANCE = new Config();
        private int successColor;
        private Context appContext;

        public static Config getInstance() {
            return INSTANCE;
        }

        public Config setSuccessColor(int color) {
            successColor = color;
            return this;
        }

        public void apply(Application application) {
            appContext = application.getApplicationContext();
        }
    }
}
