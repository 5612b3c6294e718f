package com.ixdevel.mwsdk.internal;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ixdevel.mwsdk.YSdk;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.utils.LogUtil;

/**
 * Receives the app's lifecycle in the main process and sets the SDK up there.
 */
public class AppLifeCycleManager {
    private final Application application;

    public AppLifeCycleManager(Application application) {
        this.application = application;
    }

    public void attachBaseContext(Context base) {
        LogUtil.debugLog("attachBaseContext is called");
    }

    /**
     * Reads the settings and registers the channel, so that the game's first activity create
     * initialises it.
     */
    public void onCreate() {
        InternalConfig.getInstance().load(application);
        YSdk.getInstance().setActivityCallback();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        LogUtil.debugLog("onConfigurationChanged is called");
    }

    public void onTerminate() {
        LogUtil.debugLog("onTerminate is called");
    }
}
