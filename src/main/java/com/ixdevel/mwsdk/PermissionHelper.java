/*
 * Static helpers for Android runtime permissions. A permission counts as held unless both the app
 * targets API 23 or higher and the device runs API 23 or higher; only then is the real grant state
 * asked for. Requests are likewise made only on API 23 or higher devices.
 */
package com.ixdevel.mwsdk;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {

    /**
     * 权限申请
     *
     * @param activity     activity
     * @param permissions  权限名数组
     * @param requestCode  申请code
     */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 nothing is requested.
        if (isBuildVersion23()) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 检查单个权限
     *
     * @param context    context
     * @param permission 权限名
     */
    public static boolean hasPermission(Context context, String permission) {
        // Short-circuits in order: for example, targetSdkVersion 22 on an API 30 device returns
        // true without querying the grant state.
        return !isTargetSdkVersion23(context) || !isBuildVersion23() || ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否拥有读取手机信息权限
     */
    public static boolean hasPhonePermission(Context context) {
        return hasPermission(context, permission.READ_PHONE_STATE);
    }

    /*
     * targetSdkVersion是否不低于23，context或ApplicationInfo为空时视为是
     */
    public static boolean isTargetSdkVersion23(Context context) {
        // A null context or ApplicationInfo counts as targeting 23 or higher, so hasPermission
        // does not short-circuit on it.
        return (context == null || context.getApplicationInfo() == null || context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M);
    }

    /*
     * 是否6.0以上
     */
    public static boolean isBuildVersion23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
