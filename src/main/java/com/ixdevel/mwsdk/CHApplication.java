/*
 * Application subclass that initializes JLibrary and builds an AppLifeCycleManager, but only in
 * the process whose name equals the package name, then forwards onCreate, onConfigurationChanged
 * and onTerminate to that manager. The process name comes from /proc/<pid>/cmdline. In any other
 * process lifeMgr stays null, so every forwarded callback is skipped there.
 */
package com.ixdevel.mwsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.ixdevel.mwsdk.internal.AppLifeCycleManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CHApplication extends Application {
    private AppLifeCycleManager lifeMgr = null;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // getProcessName returns null if reading fails, and equals(null) is false, so setup is
        // then skipped rather than failing.
        if (base.getPackageName().equals(getProcessName(android.os.Process.myPid()))) {
            // A failure in InitEntry is only logged, so the lifecycle manager is still created
            // afterwards.
            try{
                JLibrary.InitEntry(base);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            lifeMgr = new AppLifeCycleManager(this);
            lifeMgr.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (lifeMgr != null) {
            lifeMgr.onCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (lifeMgr != null) {
            lifeMgr.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (lifeMgr != null) {
            lifeMgr.onTerminate();
        }
    }

    /**
     * 获取当前进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim removes every character up to U+0020 at both ends, which includes any
                // trailing NUL separators from cmdline.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception, so callers get null.
        return null;
    }

}
