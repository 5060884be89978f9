/* Stand-in for the JD Kepler SDK's callbacks (service). */
package com.kepler.jd;

public class Listener {

    public interface AsyncInitListener {
        void onSuccess();

        void onFailure();
    }

    public interface OpenAppAction {
        void onStatus(int status);
    }
}
