/*
 * Handles app update checks, with the Java side only boxing arguments for native code. getInstance
 * returns the shared UpdateManager, and the private constructor keeps construction inside the
 * class. checkUpdate takes an Activity, a boolean and a completion SimpleCallback.
 * DownloadCallback carries the manager, activity, path and mode through a download and forwards
 * the outcome to native code when it finishes.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.LogUtil2;
import cn.mibetia.supersdk.util.net.download.DownloadListener;

import com.bangcle.andJni.JniLib1565082448;

import java.io.File;

// Method bodies run in native code, selected by the trailing index.
public class UpdateManager {
    private static UpdateManager instance;
    /**
     * Package-visible and static, so a callback stored here is shared across this package.
     */
    static SimpleCallback<Void> pendingCallback;
    private static final String TAG = LogUtil2.makeLogTag("UpdateManager");

    /**
     * The final fields fix the context of one download; native code reads them from the instance
     * it receives.
     */
    static class DownloadCallback implements DownloadListener {
        final Activity activity;
        final UpdateManager manager;
        final int mode;
        final String path;

        DownloadCallback(UpdateManager manager, Activity activity, String path, int mode) {
            this.manager = manager;
            this.activity = activity;
            this.path = path;
            this.mode = mode;
        }

        @Override
        public void onDownloadFinished(boolean result, File file, long size) {
            // The success flag, the file and its size are boxed in that order after the callback
            // itself.
            JniLib1565082448.cV(new Object[]{this, Boolean.valueOf(result), file, Long.valueOf(size), Integer.valueOf(808)});
        }
    }

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return (UpdateManager) JniLib1565082448.cL(new Object[]{Integer.valueOf(811)});
    }

    /**
     * The boolean is passed as a boxed Boolean; completion is reported only through
     * simpleCallback.
     */
    public void checkUpdate(Activity activity, boolean z, SimpleCallback<Void> simpleCallback) {
        JniLib1565082448.cV(new Object[]{this, activity, Boolean.valueOf(z), simpleCallback, Integer.valueOf(809)});
    }

    public void onFinish() {
        JniLib1565082448.cV(new Object[]{this, Integer.valueOf(810)});
    }
}
