// Stand-in for Umeng's analytics SDK (not served here): it keeps what the app gives it, so a run
// can read it back; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static boolean logEnabled;
    public static Context preInitContext;
    public static String appKey;
    public static String channel;

    private UMConfigure() {}

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Only records its arguments here; Umeng's SDK actually starts pre-initialising.
     */
    public static void preInit(Context context, String key, String channelName) {
        preInitContext = context;
        appKey = key;
        channel = channelName;
    }
}
