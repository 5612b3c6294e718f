/*
 * Builds log tags that all share one prefix, and writes debug lines through Android's Log.
 */
package cn.mibetia.supersdk.util;

import android.util.Log;

public class LogUtil2 {
    private static final String PREFIX = "SuperSDK_";

    /**
     * For example, the name "Pay" gives the tag "SuperSDK_Pay".
     */
    public static String makeLogTag(String name) {
        return PREFIX + name;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
