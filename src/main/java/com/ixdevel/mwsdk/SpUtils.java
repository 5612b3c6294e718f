/*
 * Reads and writes int values in the app-private shared preferences file named "mwsdk".
 */
package com.ixdevel.mwsdk;

import android.content.Context;

public class SpUtils {
    private static final String PREFS_NAME = "mwsdk";

    /**
     * Returns defValue when the key was never written. The tests rely on this when they pass 0 or
     * 1 as the default.
     */
    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes to disk in the background, but a getInt call made right after already
        // sees the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
