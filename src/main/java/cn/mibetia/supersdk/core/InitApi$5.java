/*
 * Runnable that, when run, reports a stored error code and message to a stored callback's onError.
 */
package cn.mibetia.supersdk.core;

import android.text.TextUtils;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.errorcode.ResultCodes;
import cn.mibetia.supersdk.util.ContextHolder;

final class InitApi$5 implements Runnable {
        final ResultCallback val$callback;
        final int val$errorCode;
        final String val$msg;

        InitApi$5(ResultCallback callback, int errorCode, String msg) {
            this.val$callback = callback;
            this.val$errorCode = errorCode;
            this.val$msg = msg;
        }

        @Override
        public void run() {
            // TextUtils.isEmpty is true for null or "", and then the text comes from
            // ResultCodes.getErrorMessage with ContextHolder's context. For example, code 103 with
            // message "" is delivered as 103 plus the looked-up text, while "timeout" is passed
            // through unchanged.
            this.val$callback.onError(this.val$errorCode, TextUtils.isEmpty(this.val$msg) ? ResultCodes.getErrorMessage(ContextHolder.getContext(), this.val$errorCode) : this.val$msg);
        }
    }
