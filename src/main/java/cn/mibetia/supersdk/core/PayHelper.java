/*
 * Handles payment, with each body run natively by way of JniLib1565082448. pay boxes its
 * arguments, including the int i, and passes them to native code. PayCallback wraps the caller's
 * ResultCallback, casts a success result to PayOrder and forwards the order with itself. The
 * Runnable pair delivers a stored success or error to a callback later. The error Runnable fills
 * in a missing message from ResultCodes. A private static string holds channel pay information,
 * and three static methods get, set and clear it.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;
import android.text.TextUtils;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.errorcode.ResultCodes;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.util.ContextHolder;

import com.bangcle.andJni.JniLib1565082448;

// Method bodies run in native code, selected by the trailing index.
public class PayHelper {
    /**
     * Private and static, so a single value is shared by every PayHelper caller in the process.
     */
    private static String channelPayInfo;

    static final class PayCallback implements ResultCallback {
        /**
         * Holds the caller's callback for the native handlers, which receive this wrapper as their
         * first array element.
         */
        final ResultCallback callback;

        PayCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override
        public void onSuccess(Object result) {
            // Throws ClassCastException for any result that is not a PayOrder; null passes through
            // to onPaySuccess.
            onPaySuccess((PayOrder) result);
        }

        public void onPaySuccess(PayOrder payOrder) {
            JniLib1565082448.cV(new Object[]{this, payOrder, Integer.valueOf(787)});
        }

        @Override
        public void onError(int errorCode, String message) {
            JniLib1565082448.cV(new Object[]{this, Integer.valueOf(errorCode), message, Integer.valueOf(788)});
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
            // Delivers the captured result as it is, on whatever thread runs this Runnable.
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
            // An empty message such as "" is treated like null. With code 3, for example, the text
            // comes from ResultCodes.getErrorMessage for 3, and a non-empty message is passed
            // through untouched.
            if (TextUtils.isEmpty(this.message)) {
                message = ResultCodes.getErrorMessage(ContextHolder.getContext(), this.errorCode);
            } else {
                message = this.message;
            }
            this.callback.onError(this.errorCode, message);
        }
    }

    /**
     * str, str2 and i are passed in that order, with i boxed to Integer; resultCallback is the
     * only way a PayOrder or an error comes back.
     */
    public static void pay(Context context, PayInfo payInfo, String str, String str2, int i, ResultCallback<PayOrder> resultCallback) {
        JniLib1565082448.cV(new Object[]{context, payInfo, str, str2, Integer.valueOf(i), resultCallback, Integer.valueOf(789)});
    }

    private static void notifyError(ResultCallback resultCallback, int code, String message) {
        JniLib1565082448.cV(new Object[]{resultCallback, Integer.valueOf(code), message, Integer.valueOf(790)});
    }

    private static <T> void notifySuccess(ResultCallback<T> resultCallback, T result) {
        JniLib1565082448.cV(new Object[]{resultCallback, result, Integer.valueOf(791)});
    }

    public static void clearChannelPayInfo() {
        JniLib1565082448.cV(new Object[]{Integer.valueOf(792)});
    }

    /**
     * The native call returns an Object, and it is cast to String here; a non-String value would
     * throw ClassCastException.
     */
    public static String getChannelPayInfo() {
        return (String) JniLib1565082448.cL(new Object[]{Integer.valueOf(793)});
    }

    /**
     * The parameter shadows the static field of the same name; storing it is left to the native
     * call.
     */
    public static void setChannelPayInfo(String channelPayInfo) {
        JniLib1565082448.cV(new Object[]{channelPayInfo, Integer.valueOf(794)});
    }
}
