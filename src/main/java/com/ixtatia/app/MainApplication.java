/*
 * Sets up the UMConfigure SDK once at process start, before any activity or engine exists, with
 * its logging on only in debuggable builds.
 */
package com.ixtatia.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.umeng.commonsdk.UMConfigure;

public final class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.setLogEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "official");
    }
}
