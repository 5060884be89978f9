/* Stand-in for the JD Kepler SDK's global settings (service): values are accepted. */
package com.kepler.jd.sdk.bean;

public class KeplerGlobalParameter {

    private static final KeplerGlobalParameter INSTANCE = new KeplerGlobalParameter();

    public static KeplerGlobalParameter getSingleton() {
        return INSTANCE;
    }

    public void setJDappBackTagID(String tagId) {
    }
}
