/*
 * Handles login and data collection, with the work done in native code: each static method boxes
 * its arguments into an Object array, appends its index and passes the array to
 * JniLib1565082448.cV. The nested callbacks wrap a caller's ResultCallback. Their onSuccess casts
 * the untyped result to the expected bean and hands it to native code along with the wrapper
 * itself, so the native side can reach the stored caller callback. SuccessRunnable and
 * ErrorRunnable capture a callback and its outcome, so the final delivery happens on whichever
 * thread runs them.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;
import android.text.TextUtils;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.CollectResult;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.errorcode.ResultCodes;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.util.ContextHolder;

import com.bangcle.andJni.JniLib1565082448;

// Method bodies run in native code, selected by the trailing index.
public class AccountHelper {

    /**
     * Adapts an untyped ResultCallback to UserData and keeps the caller's callback in a field, so
     * the native handler that receives this wrapper can reach it.
     */
    static final class UserDataCallback implements ResultCallback {
        final ResultCallback callback;

        UserDataCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override
        public void onSuccess(Object result) {
            // The cast throws ClassCastException if any object other than a UserData arrives; null
            // passes the cast and reaches handleUserData as null.
            handleUserData((UserData) result);
        }

        public void handleUserData(UserData userData) {
            JniLib1565082448.cV(new Object[]{this, userData, Integer.valueOf(812)});
        }

        @Override
        public void onError(int errorCode, String message) {
            // The error code is boxed to Integer because the array is Object[]; the message goes
            // through as given, even if it is null or empty.
            JniLib1565082448.cV(new Object[]{this, Integer.valueOf(errorCode), message, Integer.valueOf(813)});
        }
    }

    /**
     * Has the same shape as UserDataCallback, but casts to CollectResult and uses its own pair of
     * native indexes.
     */
    static final class CollectCallback implements ResultCallback {
        final ResultCallback callback;

        CollectCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override
        public void onSuccess(Object result) {
            handleCollectResult((CollectResult) result);
        }

        public void handleCollectResult(CollectResult collectResult) {
            JniLib1565082448.cV(new Object[]{this, collectResult, Integer.valueOf(814)});
        }

        @Override
        public void onError(int errorCode, String message) {
            JniLib1565082448.cV(new Object[]{this, Integer.valueOf(errorCode), message, Integer.valueOf(815)});
        }
    }

    static final class SuccessRunnable implements Runnable {
        final ResultCallback callback;
        final Object result;

        SuccessRunnable(ResultCallback callback, Object result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void run() {
            this.callback.onSuccess(this.result);
        }
    }

    static final class ErrorRunnable implements Runnable {
        final ResultCallback callback;
        final int errorCode;
        final String message;

        ErrorRunnable(ResultCallback callback, int errorCode, String message) {
            this.callback = callback;
            this.errorCode = errorCode;
            this.message = message;
        }

        @Override
        public void run() {
            String message;
            // TextUtils.isEmpty is true for both null and "", so either one falls back to the text
            // ResultCodes gives for the code. For example, (cb, 5, null) delivers that lookup for
            // 5, while (cb, 5, "timeout") delivers "timeout" unchanged.
            if (TextUtils.isEmpty(this.message)) {
                // Uses the process-wide context from ContextHolder, because this Runnable holds no
                // Context of its own.
                message = ResultCodes.getErrorMessage(ContextHolder.getContext(), this.errorCode);
            } else {
                message = this.message;
            }
            this.callback.onError(this.errorCode, message);
        }
    }

    /**
     * The boolean is boxed to Boolean along with the other arguments. Any result reaches
     * resultCallback only through the native code.
     */
    public static void collect(Context context, CollectInfo collectInfo, boolean z, ResultCallback<CollectResult> resultCallback) {
        JniLib1565082448.cV(new Object[]{context, collectInfo, Boolean.valueOf(z), resultCallback, Integer.valueOf(816)});
    }

    public static void login(Context context, SuperLogin superLogin, ResultCallback<UserData> resultCallback) {
        JniLib1565082448.cV(new Object[]{context, superLogin, resultCallback, Integer.valueOf(817)});
    }

    /**
     * The callback parameter is a raw ResultCallback, so one helper can report failures for login
     * and collect alike.
     */
    private static void notifyError(ResultCallback resultCallback, int code, String message) {
        JniLib1565082448.cV(new Object[]{resultCallback, Integer.valueOf(code), message, Integer.valueOf(818)});
    }

    /**
     * The generic T ties the result's type to the callback's type at the Java call site; the value
     * is still boxed into Object[] for native use.
     */
    private static <T> void notifySuccess(ResultCallback<T> resultCallback, T result) {
        JniLib1565082448.cV(new Object[]{resultCallback, result, Integer.valueOf(819)});
    }
}
