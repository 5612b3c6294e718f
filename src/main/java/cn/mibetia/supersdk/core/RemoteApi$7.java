/*
 * Runnable that, when run, reports a stored error code and message to a stored callback's onError.
 */
package cn.mibetia.supersdk.core;

import android.text.TextUtils;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.errorcode.ResultCodes;
import cn.mibetia.supersdk.util.ContextHolder;

final class RemoteApi$7 implements Runnable {
        final ResultCallback val$callback;
        final int val$errorCode;
        final String val$message;

        RemoteApi$7(ResultCallback callback, int errorCode, String message) {
            this.val$callback = callback;
            this.val$errorCode = errorCode;
            this.val$message = message;
        }

        @Override
        public void run() {
            // A null or "" message is replaced by ResultCodes.getErrorMessage for the code, using
            // ContextHolder's context. For example, code 109 with a null message gets the
            // looked-up text, while a non-empty message passes unchanged.
            this.val$callback.onError(this.val$errorCode, TextUtils.isEmpty(this.val$message) ? ResultCodes.getErrorMessage(ContextHolder.getContext(), this.val$errorCode) : this.val$message);
        }
    }
