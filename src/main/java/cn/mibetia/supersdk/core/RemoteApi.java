/*
 * Static remote calls whose bodies only box their arguments, plus a trailing integer, into an
 * Object array for JniLib1565082448. Every request method takes a Context, a device id and a
 * package name first, with the ResultCallback last. getCurrentSession and checkReady return values
 * from cL and cZ directly.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.bean.AccountData;
import cn.mibetia.supersdk.bean.ProductData;
import cn.mibetia.supersdk.bean.SessionData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

public class RemoteApi {

    /**
     * The version string is passed third, after the package name; the callback receives
     * AccountData.
     */
    public static void fetchAccount(Context context, String deviceId, String packageName,
                                                String version, ResultCallback<AccountData> callback) {
        JniLib1565082448.cV(new Object[]{context, deviceId, packageName, version, callback, 627});
    }
    
    /**
     * Takes both an osVersion and a userId; success carries no payload, matching a Void callback.
     */
    public static void submitReport(Context context, String deviceId, String packageName,
                                    String osVersion, String userId, ResultCallback<Void> callback) {
        JniLib1565082448.cV(new Object[]{context, deviceId, packageName, osVersion, userId, callback, 628});
    }
    
    /**
     * Has the same argument shape as the RemoteApi$7 runnable, just as notifySuccess matches
     * RemoteApi$6.
     */
    private static void notifyError(ResultCallback callback, int code, String message) {
        JniLib1565082448.cV(new Object[]{callback, code, message, 629});
    }
    
    private static <T> void notifySuccess(ResultCallback<T> callback, T result) {
        JniLib1565082448.cV(new Object[]{callback, result, 630});
    }

    
    /**
     * The only call here with an int argument, showForm, which is boxed to Integer in the array.
     */
    public static void fetchProducts(Context context, String deviceId, String packageName,
                                              String osVersion, int showForm, ResultCallback<ProductData> callback) {
        JniLib1565082448.cV(new Object[]{context, deviceId, packageName, osVersion, showForm, callback, 631});
    }
    
    
    /**
     * Returns AccountData through the callback even though the name mentions a session;
     * getCurrentSession is the only method here typed with SessionData.
     */
    public static void fetchSession(Context context, String deviceId, String packageName,
                                    String userId, ResultCallback<AccountData> callback) {
        JniLib1565082448.cV(new Object[]{context, deviceId, packageName, userId, callback, 632});
    }
    
    public static void postEvent(Context context, String deviceId, String packageName,
                                 String eventData, ResultCallback<Void> callback) {
        JniLib1565082448.cV(new Object[]{context, deviceId, packageName, eventData, callback, 633});
    }
    
    
    /**
     * The array holds only the trailing integer. The cast to SessionData lets null through and
     * throws ClassCastException for any other type.
     */
    public static SessionData getCurrentSession() {
        return (SessionData) JniLib1565082448.cL(new Object[]{634});
    }
    
    
    /**
     * Takes only a Context and returns cZ's boolean.
     */
    public static boolean checkReady(Context context) {
        return JniLib1565082448.cZ(new Object[]{context, 635});
    }
}
