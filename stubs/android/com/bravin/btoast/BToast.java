/* Stand-in for the unserved BToast library: the app calls only its global config and shows no
 * BToast, so the config keeps nothing. */
package com.bravin.btoast;

import android.app.Application;

public class BToast {

    public static class Config {
        private static final Config INSTANCE = new Config();

        public static Config getInstance() {
            return INSTANCE;
        }

        public Config setSuccessColor(int color) {
            return this;
        }

        public void apply(Application application) {
        }
    }
}
