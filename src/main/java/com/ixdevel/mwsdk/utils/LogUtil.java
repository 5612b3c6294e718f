/*
 * Writes debug and error lines through Android's Log, by default under the tag "MWSDK".
 */
package com.ixdevel.mwsdk.utils;

import android.util.Log;

public class LogUtil {
    /**
     * The tests collect log lines by this tag to check which channel hooks ran.
     */
    private static final String TAG = "MWSDK";

    public static void debugLog(String msg) {
        debugLog(TAG, msg);
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void errorLog(String msg) {
        errorLog(TAG, msg);
    }

    public static void errorLog(String tag, String msg) {
        Log.e(tag, msg);
    }
}
