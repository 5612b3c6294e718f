/*
 * Wraps a caller's ResultCallback and a Context for PayListData results. onSuccess forwards to
 * deliverPayList, and deliverPayList and onError pass this wrapper, their arguments and a trailing
 * integer to JniLib1565082448.cV.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

final class PayManager$1 implements ResultCallback<PayListData> {
        final ResultCallback val$callback;
        /**
         * Kept next to the callback because PayManager$1$2 reads it to look up error text when a
         * message is empty.
         */
        final Context val$context;

        PayManager$1(ResultCallback resultCallback, Context context) {
            this.val$callback = resultCallback;
            this.val$context = context;
        }

        @Override
        public void onSuccess(PayListData data) {
            deliverPayList(data);
        }

        public void deliverPayList(PayListData data) {
            JniLib1565082448.cV(new Object[]{this, data, 761});
        }

        @Override
        public void onError(final int errorCode, final String message) {
            JniLib1565082448.cV(new Object[]{this, errorCode, message, 762});
        }
    }
