/* Stand-in for the Umeng share SDK's platform keys (service): the keys are accepted. */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String secret) {
    }
}
