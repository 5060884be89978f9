/* Stand-in for the Umeng share SDK's platform keys (service): the keys are accepted and kept. */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
    }
}
