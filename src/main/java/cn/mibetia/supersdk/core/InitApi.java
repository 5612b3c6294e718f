/*
 * Static entry points whose bodies only box their arguments, plus a trailing integer, for
 * JniLib1565082448.cV. fetchConfig takes a ResultCallback of ConfigData, and initSdk takes a
 * resume flag and a ResultCallback of InitData.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.bean.ConfigData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

public class InitApi {
    

    public static void fetchConfig(Context context, ResultCallback<ConfigData> callback) {
        JniLib1565082448.cV(new Object[]{context, callback, 757});
    }
    

    public static void initSdk(Context context, boolean isResume,
                                                ResultCallback<InitData> callback) {
        JniLib1565082448.cV(new Object[]{context, isResume, callback, 758});
    }
    
    /**
     * Has the same argument shape as the InitApi$5 runnable (callback, code, message), just as
     * notifySuccess matches InitApi$4 (callback, result).
     */
    private static void notifyError(ResultCallback callback, int code, String msg) {
        JniLib1565082448.cV(new Object[]{callback, code, msg, 759});
    }
    
    private static <T> void notifySuccess(ResultCallback<T> callback, T data) {
        JniLib1565082448.cV(new Object[]{callback, data, 760});
    }
}
