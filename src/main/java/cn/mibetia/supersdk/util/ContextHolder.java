package cn.mibetia.supersdk.util;

import android.content.Context;

/**
 * Holds the application context. The SDK's hidden init fills it.
 */
public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
