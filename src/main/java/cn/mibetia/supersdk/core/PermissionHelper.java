/*
 * Handles runtime permissions through native code. The two request methods box their boolean flags
 * and a SimpleCallback<Boolean>, and checkPermissions asks for a SimpleCallback over a list of
 * PermissionResult. The two nested classes implement the permission library's multi-request
 * callback. When a request finishes, each one sends the results list and itself to its own native
 * index, so the stored SimpleCallback can be reached there.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import com.bangcle.andJni.JniLib1565082448;

import java.util.List;

// Method bodies run in native code, selected by the trailing index.
public class PermissionHelper {

    /**
     * Keeps the caller's SimpleCallback, and native code reaches it through this object when
     * onFinished fires.
     */
    static final class FirstPermissionCallback implements IMultiplePermissionsRequestCallback {
        final SimpleCallback callback;

        FirstPermissionCallback(SimpleCallback simpleCallback) {
            this.callback = simpleCallback;
        }

        @Override
        public void onFinished(List<PermissionResult> results) {
            // The results list is passed as received, together with this wrapper, in one Object[].
            JniLib1565082448.cV(new Object[]{this, results, Integer.valueOf(795)});
        }
    }

    /**
     * Has the same shape as FirstPermissionCallback but sends a different index, so a separate
     * native routine handles its results.
     */
    static final class SecondPermissionCallback implements IMultiplePermissionsRequestCallback {
        final SimpleCallback callback;

        SecondPermissionCallback(SimpleCallback simpleCallback) {
            this.callback = simpleCallback;
        }

        @Override
        public void onFinished(List<PermissionResult> results) {
            JniLib1565082448.cV(new Object[]{this, results, Integer.valueOf(796)});
        }
    }

    public static void requestPermissions(Context context, boolean z, boolean z2, SimpleCallback<Boolean> simpleCallback) {
        JniLib1565082448.cV(new Object[]{context, Boolean.valueOf(z), Boolean.valueOf(z2), simpleCallback, Integer.valueOf(797)});
    }

    /**
     * The four flags are boxed in order z, z2, z3, z4, ahead of the callback.
     */
    public static void requestAllPermissions(Context context, boolean z, boolean z2, boolean z3, boolean z4, SimpleCallback<Boolean> simpleCallback) {
        JniLib1565082448.cV(new Object[]{context, Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.valueOf(z3), Boolean.valueOf(z4), simpleCallback, Integer.valueOf(798)});
    }

    private static <T> void notifySuccess(SimpleCallback<T> simpleCallback, T result) {
        JniLib1565082448.cV(new Object[]{simpleCallback, result, Integer.valueOf(799)});
    }

    /**
     * Unlike the request methods, this hands back a list of per-permission results instead of a
     * single Boolean.
     */
    public static void checkPermissions(Context context, SimpleCallback<List<PermissionResult>> simpleCallback) {
        JniLib1565082448.cV(new Object[]{context, simpleCallback, Integer.valueOf(800)});
    }
}
